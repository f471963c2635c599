package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class FunctionRoute2(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(p1: Activity, p2: ArrayList<String>) {
        // Clears AlbumHelper state for p1 first; the full path list is forwarded afterwards.
        AlbumHelper.clear(p1)
        // Navigates from scope.activity rather than p1, the activity passed in.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(7))
            .withStringArrayList("paramTwo", p2)
            .navigation(scope.activity)
    }
}
