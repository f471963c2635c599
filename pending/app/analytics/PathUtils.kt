/*
 * Returns fallbackDir alone when baseDir is empty, else both joined with a dash.
 */
package app.analytics

import android.text.TextUtils

fun defaultPath(): String {
    return if (TextUtils.isEmpty(ActivityErrorReporter.baseDir)) {
        ActivityErrorReporter.fallbackDir
    } else {
        joinWithDash(arrayListOf(ActivityErrorReporter.fallbackDir, ActivityErrorReporter.baseDir))
    }
}

/**
 * For ["a", "b"] the result is "a-b"; an empty list makes substring(0, -1) throw.
 */
fun joinWithDash(paths: List<String>): String {
    val sb = StringBuilder()
    for (path in paths) {
        sb.append(path).append("-")
    }
    // drop the trailing separator
    return sb.toString().substring(0, sb.length - 1)
}
