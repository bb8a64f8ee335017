package com.galvivex.ext

/**
 * Result of yes/no. Being sealed lets otherwise's when cover both subclasses without an else
 * branch.
 */
sealed class BooleanExt<out T : Any>
