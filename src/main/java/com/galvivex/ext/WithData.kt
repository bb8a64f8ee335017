/*
 * Carries the value that a yes or no block produced.
 */
package com.galvivex.ext

class WithData<T : Any>(val data: T) : BooleanExt<T>()
