package app.common.utils.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers for full-screen pages such as the splash.
 */
object DimenUtils {
    /** The screen width in pixels. */
    @JvmStatic
    var screenWidth = 0
        // Before any screen has called setup, the display's width.
        get() = if (field != 0) field else Resources.getSystem().displayMetrics.widthPixels

    /** The width of one page picture in the six-column page grids (`SignItemBinder`): a sixth of the screen. */
    @JvmStatic
    val defaultWidth: Int
        get() = screenWidth / 6

    /** The screen height in pixels (the keyboard listeners compare the visible frame with it). */
    @JvmStatic
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /** The system status bar's height in pixels (0 where the system has none). */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    /** How far a bottom sheet is dragged down to close, in pixels (a third of the screen height). */
    @JvmStatic
    var dragDistance = 0f

    /** Reads the screen size of [activity] for the sheets' drag distances. */
    @JvmStatic
    fun setup(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        screenWidth = metrics.widthPixels
        dragDistance = metrics.heightPixels / 3f
    }

    /** A dimension in pixels, rounded to whole pixels. */
    @JvmStatic
    fun toIntSize(size: Float): Int = (size + 0.5f).toInt()

    /** [dp] in pixels on this device. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Draws the page under a transparent status bar. */
    @JvmStatic
    fun setStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** With [dark], the status bar icons and text are drawn dark, for light pages. */
    @JvmStatic
    fun setStatusBarDark(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** dp in pixels of the device's display, as a float. */
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    /** dp in whole pixels of the device's display. */
    fun dp2px(value: Float): Int = (dp(value) + 0.5f).toInt()
}
