/*
 * Lets a Boolean choose between two computed values: yes or no wraps one block's result, and
 * otherwise returns it or runs the fallback.
 */
package com.galvivex.ext

sealed class BooleanExt<out T : Any>

inline fun <T : Any> Boolean.yes(block: () -> T): BooleanExt<T> = when {
    this -> WithData(block())
    else -> Otherwise
}

inline fun <T : Any> Boolean.no(block: () -> T): BooleanExt<T> = when {
    this -> Otherwise
    else -> WithData(block())
}

inline fun <T : Any> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is Otherwise -> block()
    is WithData -> this.data
}

inline operator fun <T : Any> Boolean.invoke(block: () -> T): BooleanExt<T> = yes(block)
