/*
 * Builds the list of image paths to preview for an OCR record and exposes it read-only as
 * LiveData; callers run getImagesList and then observe images.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import java.io.File

class Pdf2ImagePreviewViewModel(mLocalRepository: LocalRepository) : RecordViewModel(mLocalRepository) {
    /**
     * Only getImagesList writes this, so images stays unset until that method has run.
     */
    private val mutableImages = MutableLiveData<List<String>>()

    val images: LiveData<List<String>>
        get() = mutableImages

    /**
     * 加载预览图片：有解压目录时列出目录中的文件，否则取各识别结果的展示图
     */
    fun getImagesList(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            this@Pdf2ImagePreviewViewModel.launch {
                // If the first result is null, or its unzip directory is null or empty, the list
                // falls back to each OCR result's display image in result order.
                if (TextUtils.isEmpty(ocrRecordBean.firstResult?.unZipDir)) {
                    mutableImages.value = ocrRecordBean.ocrResult.map { it.displayImage }
                } else {
                    // The emptiness check above ensures the non-null assertion holds; listFiles
                    // returns null when the path is not a readable directory, which sets the value
                    // to null, and it does not guarantee file order.
                    mutableImages.value = File(ocrRecordBean.firstResult?.unZipDir!!).listFiles()?.map { it.absolutePath }
                }
            }
        }
    }
}
