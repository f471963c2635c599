/*
 * Handles the image paths chosen in the album. If the session needs a virtual binding, it goes to
 * /app/login from the owning activity. Otherwise the paths are sent to RouterUtils' crop screens
 * as ImportImageOcr, starting from the album activity.
 */
package com.elretra.cameratranslator.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCOcrType
import common.router.AppRouter
import java.util.ArrayList

class ExportImageForScanRoute(
    private val activity: AppCompatActivity
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, paths: ArrayList<String>) {
        if (AppSettings.sessionManager.currentSession().needBindVirtual()) {
            AppRouter.build("/app/login")
                .navigation(activity)
            return
        }
        RouterUtils.instance.run {
            // Exactly one path goes to openCrop; an empty list or several paths go to openCropMore
            // with false as the last argument.
            if (paths.size == 1) {
                openCrop(albumActivity, paths, RCOcrType.ImportImageOcr)
            } else {
                openCropMore(albumActivity, paths, RCOcrType.ImportImageOcr, false)
            }
        }
    }
}
