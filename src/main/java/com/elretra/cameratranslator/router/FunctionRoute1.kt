package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class FunctionRoute1(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(p1: Activity, p2: ArrayList<String>) {
        // AlbumHelper state for p1 is cleared before navigating; p2 is still forwarded unchanged.
        AlbumHelper.clear(p1)
        // The navigation context is scope.activity, not the picker activity p1.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(6))
            .withStringArrayList("paramTwo", p2)
            .navigation(scope.activity)
    }
}
