/*
 * Adds extensions to Activity that read the display size and orientation, request an orientation
 * or full screen, capture the window as a bitmap, and show or hide the soft keyboard. Each size
 * and orientation getter queries the window manager or the configuration again on every access, so
 * nothing is cached between calls. Both keyboard functions act on the focused view, or on a
 * freshly created View when nothing has focus. The screenshot builds the decor view's drawing
 * cache, crops a copy to the display metrics, and then releases the cache.
 */
package com.galvivex.ext.controller

import android.app.Activity
import android.app.Service
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Pixel width of the default display, read fresh on every access.
 */
val Activity.width: Int
    get() {
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        return metric.widthPixels
    }

/**
 * Pixel height of the default display, read fresh on every access in the same way as width.
 */
val Activity.height: Int
    get() {
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        return metric.heightPixels
    }

/**
 * Crops the decor view's drawing cache to the display size. Rows from the top are cut off when
 * isDeleteStatusBar is set.
 */
fun Activity.screenShot(activity: Activity, isDeleteStatusBar: Boolean = true): Bitmap {
    val decorView = activity.window.decorView
    // Enabling and then building the cache makes drawingCache hold a rendering of the whole decor
    // view, which is the source for both crops below.
    decorView.isDrawingCacheEnabled = true
    decorView.buildDrawingCache()
    val bmp = decorView.drawingCache
    val dm = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(dm)
    val ret = when {
        isDeleteStatusBar -> {
            val resources = activity.resources
            // Looks up the platform's status bar height by resource name, so the same lookup
            // serves any device.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            // e.g. with a 1920 display height and a 72 status bar, the result is 1848 pixels tall,
            // starting at row 72.
            Bitmap.createBitmap(bmp, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight)
        }
        else -> Bitmap.createBitmap(bmp, 0, 0, dm.widthPixels, dm.heightPixels)
    }
    // Must come after createBitmap, because bmp is the cache being released.
    decorView.destroyDrawingCache()
    return ret
}

/**
 * Reads the current configuration, so it reflects the orientation the activity runs in now, not an
 * orientation requested through setLandscape or setPortrait.
 */
val Activity.isPortrait
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

val Activity.isLandscape
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Activity.setPortrait() {
    // This only records a request. The configuration, and with it isPortrait, changes only once
    // the system applies the request.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
}

fun Activity.setLandscape() {
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
}

fun Activity.setFullScreen() {
    // Hides the status bar and lets the window extend beyond the screen bounds.
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun Activity.showKeyboard() {
    // When nothing has focus, a new focusable View is created and asked for focus, and
    // showSoftInput then targets that view with SHOW_FORCED.
    val imm = getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    (currentFocus ?: View(this).apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }).run {
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }
}

fun Activity.hideKeyboard() {
    // Hiding goes by window token, which is taken from the focused view, or from a new View when
    // nothing has focus.
    val imm = getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    (currentFocus ?: View(this)).run {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
