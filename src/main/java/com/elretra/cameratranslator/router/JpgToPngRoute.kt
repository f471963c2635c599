package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class JpgToPngRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        // Clears AlbumHelper state for pickerActivity first; the full path list is forwarded afterwards.
        AlbumHelper.clear(pickerActivity)
        // Navigates from scope.activity rather than pickerActivity, the activity passed in.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(7))
            .withStringArrayList("paramTwo", paths)
            .navigation(scope.activity)
    }
}
