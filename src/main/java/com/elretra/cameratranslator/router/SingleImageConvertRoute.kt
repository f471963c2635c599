/*
 * Called with the picker activity and the chosen paths. It clears the album state and then opens
 * the single-image convert screen with a type info and the first path.
 */
package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class SingleImageConvertRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    /**
     * Only paths[0] is used; an empty list throws.
     */
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        AlbumHelper.clear(pickerActivity)
        // Navigation starts from scope.activity, not from the picker.
        AppRouter.build("/app/singleImageConvert")
            .withParcelable(
                "paramOne",
                UIDataProvider.getImageConvertTypeInfo(if (scope.homeMenu.id == R.id.ll_image_restore) 4 else 2)
            )
            .withString("paramTwo", paths[0])
            .navigation(scope.activity)
    }
}
