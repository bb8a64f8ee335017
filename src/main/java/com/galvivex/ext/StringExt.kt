/*
 * Formats numeric text with exactly two decimals, parsing it into an exact BigDecimal before
 * DecimalFormat rounds it.
 */
package com.galvivex.ext

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Non-numeric text throws NumberFormatException. Rounds half-even, e.g. "2.345" gives "2.34",
 * using the default locale's separator.
 */
fun String.m2(): String {
    val format = DecimalFormat("0.00")
    return format.format(BigDecimal(this))
}
