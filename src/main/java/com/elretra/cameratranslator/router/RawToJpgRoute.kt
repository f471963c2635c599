package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class RawToJpgRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        AlbumHelper.clear(pickerActivity)
        // Single-image route: paths needs at least one path or paths[0] throws, and any extra paths are
        // dropped.
        AppRouter.build("/app/singleImageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(9))
            .withString("paramTwo", paths[0])
            .navigation(scope.activity)
    }
}
