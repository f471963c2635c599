/*
 * Adapts an (activity, paths) callback to helper.startOcr, which takes the same two arguments in
 * the reverse order: paths first, then the activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity

class StartOcrAction(
    private val helper: PageHelper
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(context: Activity, paths: ArrayList<String>) {
        helper.startOcr(paths, context)
    }
}
