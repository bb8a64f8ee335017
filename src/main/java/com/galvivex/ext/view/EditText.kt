/*
 * Moves the caret and hides or shows the soft keyboard for an EditText; openKeyBoard makes the
 * field focusable first and calls toEnd once the keyboard is shown.
 */
package com.galvivex.ext.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Timer
import java.util.TimerTask

fun EditText.toEnd(){
    // Empty text gives 0, which puts the caret at the start.
    val length:Int = text.toString().length
    setSelection(length)
}

fun EditText.hideKeyBoard(ctx:Context) {
    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.openKeyBoard(ctx:Context){
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val timer = Timer()
    // Shows the keyboard on the UI thread 200 ms after the focus request, then moves the cursor to the end.
    timer.schedule(object : TimerTask() {
        override fun run() {
            // Cancelling inside run stops the one-shot Timer's thread, and post runs the keyboard
            // call on the view's UI thread.
            timer.cancel()
            post {
                val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(this@openKeyBoard, 0)
                toEnd()
            }
        }
    }, 200)
}
