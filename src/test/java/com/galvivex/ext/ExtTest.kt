/*
 * Robolectric unit tests for the extensions: the null dispatch, the boolean branch helpers chained
 * with otherwise, the app accessor before and after Ext.init, and the m2 formatters for String,
 * BigDecimal and Float. Each test records which lambdas ran, or derives its expected text from the
 * default locale, so the results hold whatever environment runs them.
 */
package com.galvivex.ext

import com.galvivex.ext.number.m2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

@RunWith(RobolectricTestRunner::class)
class ExtTest {

    @Test
    fun notNullRunsOnlyTheLambdaOfItsCase() {
        // The ran list records every lambda that fires. The final list proves that exactly one of
        // each pair ran, and that leaving out nullAction runs nothing for null.
        val ran = mutableListOf<String>()
        "a".notNull({ ran += "value $it" }, { ran += "null" })
        (null as String?).notNull({ ran += "value $it" }, { ran += "null" })
        (null as String?).notNull({ ran += "value $it" })
        assertEquals(listOf("value a", "null"), ran)
    }

    @Test
    fun booleanBranchesRunOnlyTheBlockTaken() {
        // Each call's return value shows which block was chosen, and the recorded numbers prove
        // the other block never ran.
        val ran = mutableListOf<Int>()
        assertEquals(1, true.yes { ran += 1; 1 }.otherwise { ran += 2; 2 })
        assertEquals(4, false.yes { ran += 3; 3 }.otherwise { ran += 4; 4 })
        assertEquals(6, true.no { ran += 5; 5 }.otherwise { ran += 6; 6 })
        assertEquals(7, false.no { ran += 7; 7 }.otherwise { ran += 8; 8 })
        assertEquals(9, true { ran += 9; 9 }.otherwise { ran += 10; 10 })
        assertEquals(12, false { ran += 11; 11 }.otherwise { ran += 12; 12 })
        assertEquals(listOf(1, 4, 6, 7, 9, 12), ran)
    }

    @Test
    fun appThrowsBeforeInitAndIsTheApplicationAfter() {
        // Clearing Ext.app first means the failure case does not depend on whether init ran
        // earlier.
        Ext.app = null
        assertThrows(NullPointerException::class.java) { app }
        val application = RuntimeEnvironment.getApplication()
        Ext.init(application)
        assertSame(application, app)
    }

    @Test
    fun m2RoundsHalfEvenToTwoDecimals() {
        // The expected strings use the default locale's decimal separator because DecimalFormat
        // uses it. A locale that writes a comma would fail against a hard-coded dot.
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        assertEquals("2${separator}34", "2.345".m2())
        assertEquals("1${separator}00", BigDecimal.ONE.m2())
        // The Float case gives "2.34" because m2 formats from the float's text "2.345" rather than
        // from its binary value.
        assertEquals("2${separator}34", 2.345f.m2())
    }

    @Test
    fun m2ThrowsOnTextThatIsNoNumberAndOnNaN() {
        // Both texts fail in the BigDecimal constructor with NumberFormatException.
        for (text in listOf("", "abc")) assertThrows(NumberFormatException::class.java) { text.m2() }
        // NaN's text "NaN" is rejected by BigDecimal with NumberFormatException.
        assertThrows(NumberFormatException::class.java) { Float.NaN.m2() }
    }
}
