/*
 * Sets a Checkable's checked state and returns the same instance for chaining.
 */
package com.galvivex.ext.view

import android.widget.Checkable

fun Checkable.check():Checkable{
    isChecked = true;
    return this;
}

fun Checkable.unCheck():Checkable{
    isChecked = false;
    return this;
}
