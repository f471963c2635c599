/*
 * Saves an OCR record's images to the device gallery and reports it through saveSuccessState.
 * save2Album runs in viewModelScope inside the inherited request(true) block. It takes paths from
 * every file in the first result's unZipDir, or from each result's displayImage when that path is
 * empty.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.save2Gallery
import java.io.File
import kotlinx.coroutines.launch

class PdfTransformResultViewModel(
    mLocalRepository: LocalRepository
) : RecordViewModel(mLocalRepository) {

    /**
     * Only true is ever set here; observers read it through saveSuccessState.
     */
    private val saveSuccess = MutableLiveData<Boolean>()
    val saveSuccessState: LiveData<Boolean> = saveSuccess

    /**
     * 将识别结果保存到相册
     */
    fun save2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            request(true) {
                val ocrResultBean = ocrRecordBean.firstResult ?: return@request null

                if (!TextUtils.isEmpty(ocrResultBean.unZipDir)) {
                    // listFiles() is null when the path is not a listable directory, which ends
                    // the block with null and publishes no success.
                    val listFiles =
                        File(ocrResultBean.unZipDir).listFiles() ?: return@request null
                    val ocrImages = ArrayList<String>().apply {
                        listFiles.forEach { file ->
                            add(file.absolutePath)
                        }
                    }.toTypedArray()
                    save2Gallery(ocrImages)
                    // Set only after save2Gallery returns, so a throw there publishes nothing.
                    saveSuccess.value = true
                    listFiles
                } else {
                    val ocrImages = ocrRecordBean.ocrResult.map {
                        it.displayImage
                    }
                    save2Gallery(ocrImages.toTypedArray())
                    saveSuccess.value = true
                    ocrImages
                }
            }
        }
    }
}
