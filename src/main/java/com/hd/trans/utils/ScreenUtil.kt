package com.hd.trans.utils

import android.content.Context
import android.content.res.Resources

/**
 * The screen size in pixels, read from a page's display by [init]; the bottom dialogs size and
 * drag themselves by it.
 */
object ScreenUtil {
    @JvmStatic
    var screenWidth = 0

    /** Before [init], the system display's height. */
    @JvmStatic
    var screenHeight = 0
        get() = if (field != 0) field else Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun init(context: Context?) {
        val metrics = (context ?: return).resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
