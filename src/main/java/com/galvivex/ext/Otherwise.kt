/*
 * Being BooleanExt<Nothing>, this one object serves every T as the empty result.
 */
package com.galvivex.ext

object Otherwise : BooleanExt<Nothing>()
