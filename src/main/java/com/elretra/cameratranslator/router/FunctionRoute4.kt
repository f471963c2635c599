package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class FunctionRoute4(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(p1: Activity, p2: ArrayList<String>) {
        AlbumHelper.clear(p1)
        // Single-image route: p2 needs at least one path or p2[0] throws, and any extra paths are
        // dropped.
        AppRouter.build("/app/singleImageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(9))
            .withString("paramTwo", p2[0])
            .navigation(scope.activity)
    }
}
