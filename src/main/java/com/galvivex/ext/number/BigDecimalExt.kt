/*
 * Formats a BigDecimal with two fixed decimals through DecimalFormat in the default locale.
 */
package com.galvivex.ext.number

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Two decimals with half-even rounding, e.g. 3.145 gives "3.14" and 1 gives "1.00".
 */
fun BigDecimal.m2(): String {
    val format = DecimalFormat("0.00")
    return format.format(this)
}
