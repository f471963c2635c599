package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class FunctionRoute3(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(p1: Activity, p2: ArrayList<String>) {
        // AlbumHelper state for p1 is cleared before the paths in p2 are handed on.
        AlbumHelper.clear(p1)
        // scope.activity, not p1, is used as the navigation context here.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(8))
            .withStringArrayList("paramTwo", p2)
            .navigation(scope.activity)
    }
}
