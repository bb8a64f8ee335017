/*
 * Adds a null check that runs one callback for a value and another for null.
 */
package com.galvivex.ext

/**
 * Runs exactly one of the two lambdas. nullAction defaults to doing nothing.
 */
inline fun <T: Any> T?.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    when(this){
        null -> nullAction()
        else -> notNullAction(this)
    }
}
