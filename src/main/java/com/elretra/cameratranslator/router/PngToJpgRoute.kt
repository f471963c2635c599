package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class PngToJpgRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        // AlbumHelper state for pickerActivity is cleared before navigating; paths is still forwarded unchanged.
        AlbumHelper.clear(pickerActivity)
        // The navigation context is scope.activity, not pickerActivity.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(6))
            .withStringArrayList("paramTwo", paths)
            .navigation(scope.activity)
    }
}
