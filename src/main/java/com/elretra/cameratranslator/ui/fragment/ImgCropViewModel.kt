/*
 * Holds a bitmap and an array of corner points as LiveData, so observers see each update.
 */
package com.elretra.cameratranslator.ui.fragment

import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.elretra.frame.base.BaseViewModel

class ImgCropViewModel(private val mLocalRepository: LocalRepository) : BaseViewModel() {

    val bitmap = MutableLiveData<Bitmap>()
    /**
     * Both fields start with no value until one is set.
     */
    val corners = MutableLiveData<Array<Point>>()
}
