package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class FunctionRoute6(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(p1: Activity, p2: ArrayList<String>) {
        AlbumHelper.clear(p1)
        AppRouter.build("/app/singleImageConvert")
            .withParcelable(
                "paramOne",
                UIDataProvider.getImageConvertTypeInfo(if (scope.homeMenu.id == R.id.ll_image_restore) 4 else 2)
            )
            .withString("paramTwo", p2[0])
            .navigation(scope.activity)
    }
}
