/*
 * Robolectric tests for the Activity extensions, each run on a plain Activity that setup has
 * driven through creation to the resumed state. JUnit creates a new test instance for every test,
 * so the shared activity field is fresh each time. Tests that change qualifiers build a new
 * activity afterwards, so that the activity is created under the new configuration. Expected
 * values come from the same sources the extensions read, such as the display size and the status
 * bar dimension, rather than from fixed device numbers.
 */
package com.galvivex.ext.controller

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityExtTest {

    private fun newActivity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val activity = newActivity()

    @Test
    fun widthAndHeightAreTheDisplaySize() {
        // At Robolectric's default medium density one dp equals one pixel, so 300 by 500 dp gives
        // the 300 and 500 pixel values asserted below.
        RuntimeEnvironment.setQualifiers("w300dp-h500dp")
        val activity = newActivity()
        assertEquals(300, activity.width)
        assertEquals(500, activity.height)
    }

    @Test
    fun screenShotDropsTheStatusBarRowsUnlessAskedNotTo() {
        val resources = activity.resources
        // The status bar height is read the same way screenShot reads it, so the expected cut
        // height is derived rather than hard-coded.
        val statusBar = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android"))
        // The uncut shot must equal the display size, because both crops take their width and
        // height from the display metrics.
        val full = activity.screenShot(activity, isDeleteStatusBar = false)
        assertEquals(activity.width, full.width)
        assertEquals(activity.height, full.height)
        val cut = activity.screenShot(activity)
        assertEquals(activity.width, cut.width)
        assertEquals(activity.height - statusBar, cut.height)
    }

    @Test
    fun orientationIsReadFromTheConfigurationAndRequested() {
        // The default configuration is portrait, as these first asserts require.
        assertTrue(activity.isPortrait)
        assertFalse(activity.isLandscape)
        // Requesting landscape changes only requestedOrientation. The existing activity keeps its
        // configuration, which is why a new activity is built under "+land" to check isLandscape.
        activity.setLandscape()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.setPortrait()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // The leading "+" adds landscape to the current qualifiers instead of replacing them.
        RuntimeEnvironment.setQualifiers("+land")
        val turned = newActivity()
        assertTrue(turned.isLandscape)
        assertFalse(turned.isPortrait)
    }

    @Test
    fun setFullScreenAddsTheFullScreenFlags() {
        activity.setFullScreen()
        val flags = activity.window.attributes.flags
        // Masking with both flags checks that they are set while ignoring any other flags the
        // window already carries.
        assertEquals(FLAG_FULLSCREEN or FLAG_LAYOUT_NO_LIMITS, flags and (FLAG_FULLSCREEN or FLAG_LAYOUT_NO_LIMITS))
    }

    @Test
    fun showKeyboardAndHideKeyboardWithNoViewFocused() {
        // The shadow tracks soft input visibility, so no real input method is needed.
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Nothing is focused in this bare activity, so both calls take the path that falls back to
        // a new View.
        activity.showKeyboard()
        assertTrue(keyboard.isSoftInputVisible)
        activity.hideKeyboard()
        assertFalse(keyboard.isSoftInputVisible)
    }
}
