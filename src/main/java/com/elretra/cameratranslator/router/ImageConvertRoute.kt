/*
 * Sends a picker's selected paths to a conversion screen. The picker's AlbumHelper state is
 * cleared first, a conversion type is then chosen from the home menu view's id, and finally
 * /app/imageConvert opens from scope.activity with that type's info and every path.
 */
package com.elretra.cameratranslator.router

import android.app.Activity
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import common.router.AppRouter
import java.util.ArrayList

class ImageConvertRoute(private val scope: RouterToFunctionAction) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(pickerActivity: Activity, paths: ArrayList<String>) {
        AlbumHelper.clear(pickerActivity)
        // The conversion type depends on which home menu entry was tapped
        val type: Int = when (scope.homeMenu.id) {
            R.id.ll_pic_photo -> {
                6
            }
            R.id.ll_pic_scale -> {
                3
            }
            R.id.ll_indoor -> {
                1
            }
            else -> {
                5
            }
        }

        // For example, tapping ll_indoor gives type 1, so getImageConvertTypeInfo(1) goes out as
        // paramOne.
        AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(type))
            .withStringArrayList("paramTwo", paths)
            .navigation(scope.activity)
    }
}
