/*
 * Robolectric tests for the View extensions. They check that check and unCheck return the same box
 * for chaining, that openKeyBoard shows the keyboard and moves the cursor only after a delay
 * through the main looper, and that hideKeyBoard hides it again. They also check that setSize
 * derives the height from a width and a ratio.
 */
package com.galvivex.ext.view

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun checkAndUnCheckSetTheStateAndChain() {
        val box = CheckBox(activity)
        assertSame(box, box.check())
        assertTrue(box.isChecked)
        assertFalse(box.unCheck().isChecked)
    }

    @Test
    fun openKeyBoardMovesTheCursorAndShowsTheKeyboardOnTheUiThreadAfterItsDelay() {
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val mainLooper = shadowOf(Looper.getMainLooper())
        val editText = EditText(activity)
        // Setting the EditText as content attaches it to a window, which focus and the keyboard
        // depend on.
        activity.setContentView(editText)
        editText.setText("abc")
        editText.requestFocus()
        // The cursor starts at 0, so a later move to the end of the text can be seen.
        editText.setSelection(0)
        val start = System.nanoTime()
        editText.openKeyBoard(activity)
        // Idling right away runs everything already queued. The keyboard still being hidden and
        // the cursor still at 0 show the work has not been posted yet.
        mainLooper.idle()
        assertFalse(keyboard.isSoftInputVisible)
        assertEquals(0, editText.selectionStart)
        // Polls every 10 ms until something lands in the main looper's queue, giving up after 5
        // seconds. The next assert requires that wait to take at least 200 ms.
        while (mainLooper.isIdle && System.nanoTime() - start < 5_000_000_000) Thread.sleep(10)
        assertTrue(System.nanoTime() - start >= 200_000_000)
        // Nothing has changed yet off the UI thread: the work waits in the main looper's queue.
        assertFalse(keyboard.isSoftInputVisible)
        assertEquals(0, editText.selectionStart)
        // Running the queued task shows the keyboard and moves the cursor to the end of "abc",
        // index 3.
        mainLooper.idle()
        assertTrue(keyboard.isSoftInputVisible)
        assertEquals(3, editText.selectionStart)
        editText.hideKeyBoard(activity)
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun setSizeKeepsTheRatio() {
        val image = ImageView(activity)
        // The view starts with 1 by 1 params, so the asserted values can only come from setSize.
        image.layoutParams = ViewGroup.MarginLayoutParams(1, 1)
        image.setSize(300, 4f, 3f)
        assertEquals(300, image.layoutParams.width)
        // 300 times 3 divided by 4 gives 225, so the height follows the 4:3 ratio of width to
        // height.
        assertEquals(225, image.layoutParams.height)
    }
}
