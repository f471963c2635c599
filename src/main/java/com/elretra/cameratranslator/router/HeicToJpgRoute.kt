package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class HeicToJpgRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        // AlbumHelper state for pickerActivity is cleared before paths is handed on.
        AlbumHelper.clear(pickerActivity)
        // scope.activity, not pickerActivity, is used as the navigation context here.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(8))
            .withStringArrayList("paramTwo", paths)
            .navigation(scope.activity)
    }
}
