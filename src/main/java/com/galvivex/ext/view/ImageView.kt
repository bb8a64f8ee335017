/*
 * Resizes an ImageView to a given width, with its height scaled by the w:h ratio.
 */
package com.galvivex.ext.view

import android.view.ViewGroup
import android.widget.ImageView

fun ImageView.setSize(
        width:Int,
        w:Float,
        h:Float){
    // Int / Float stays Float: width 300, w 4, h 3 gives 225.
    val vHeight:Float = (width / w) * h;
    // layoutParams must be MarginLayoutParams, or this cast throws.
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams;
    marginLayoutParams.height = vHeight.toInt();
    marginLayoutParams.width = width;
    layoutParams = marginLayoutParams;
}
