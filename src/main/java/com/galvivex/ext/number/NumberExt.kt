/*
 * Formats a Float to two fixed decimals, going through its shortest decimal text before rounding.
 */
package com.galvivex.ext.number

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Going through toString makes 0.1f format from "0.1", not its binary value. NaN and infinity
 * throw.
 */
fun Float.m2(): String {
    val format = DecimalFormat("0.00")
    return format.format(BigDecimal(this.toString()))
}
