/*
 * Holds the translation screen's state: share results, translated text and the chosen source and
 * target languages are published as LiveData for the UI to observe. Each action launches a
 * coroutine and runs its work through the inherited request helper. The success value then goes to
 * LiveData, and any error message goes to showMessage. translate calls the OCR repository for a
 * translation. For a record with a single result it writes the texts to files or stores them on
 * the result bean, then updates the stored record through the local repository.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.main.util.OcrTypeChecks
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.hd.trans.ui.bean.HomeTextModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch

class TranslationViewModel(
    mLocalRepository: LocalRepository,
    val mOcrRepository: OcrRepository,
) :
    RecordViewModel(mLocalRepository) {
    /**
     * Written only by translate's success branch; observers read it through translatedText.
     */
    private val _translatedText = MutableLiveData<String>()
    val translatedText: LiveData<String> = _translatedText

    /**
     * Public and mutable, and set by shareToPath when the local repository returns a share bean.
     */
    val _shareBean = MutableLiveData<RCShareBean>()
    val shareBean: LiveData<RCShareBean> = _shareBean

    /**
     * Neither language holder is set in this class; callers write them directly.
     */
    val sourceLangTypeData = MutableLiveData<RCTranLangType>()
    val targetLangTypeData = MutableLiveData<RCTranLangType>()

    //分享文件设置
    fun shareToPath(name: String, type: RCShareType, content: String, fileType: String) {
        viewModelScope.launch {
            request(true) {
                mLocalRepository.shareToPath(name, type, content, fileType)
            }.onSuccess {
                _shareBean.value = it
            }.onError {
                showMessage(it.message)
            }
        }
    }

    /**
     * Reads a text file and hands its contents to block. An empty path, or one that FileUtils does
     * not treat as text, returns without calling block.
     */
    fun getTextFromFile(filePath: String, block: (content: String) -> Unit) {
        if (TextUtils.isEmpty(filePath)) {
            //空的
            return
        }
        if (!FileUtils.isTextFile(filePath)) {
            return
        }
        launch {
            request(true) {
                // Reading runs on the IO dispatcher, so block is also invoked on that dispatcher
                // rather than the main thread.
                withContext(Dispatchers.IO) {
                    var content: String
                    try {
                        content = FileUtils.readStreamToString(FileInputStream(File(filePath)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception is printed and then rethrown, so request sees the failure
                        // and block is never called.
                        throw e
                    }
                    block.invoke(content)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun saveStr2Txt(model: TranslationViewModel, content: String, destPath: String) {
            if (TextUtils.isEmpty(content)) {
                //空的
                return
            }
            model.launch {
                model.request(true) {
                    withContext(Dispatchers.IO) {
                        FileUtils.write(File(destPath), content, false)
                    }
                }
            }

        }
    }
    //翻译
    fun translate(mDataModel: HomeTextModel, content: String, ocrRecordBean: RCOcrRecordBean) {
        launch {
            request(true) {
                val string = mOcrRepository.translate(
                    mDataModel.languageFrom.value!!.translateCode,
                    mDataModel.languageTo.value!!.translateCode,
                    content
                )
                // Only records with exactly one OCR result are changed and saved; with zero or
                // several results the translation is returned as is.
                if (ocrRecordBean.ocrResult.size != 1) {
                    return@request string
                }
                val midBean = ocrRecordBean.firstResult
                midBean?.let {
                    // For special OCR types the texts go to files: the source goes to the result's
                    // downloadFile and the translation goes to the translateContent path.
                    if (OcrTypeChecks.isSpecialType(ocrRecordBean.ocrType)) {
                        withContext(Dispatchers.IO) {
                            saveStr2Txt(this@TranslationViewModel, content, it.downloadFile!!)
                            // With no path set, a record named scan gets scan_翻译结果.txt in the
                            // download directory. The path stays on the bean and is saved with the
                            // record.
                            if (TextUtils.isEmpty(it.translateContent)) {
                                //没有翻译结果路径时 使用下载目录下的默认文件
                                it.translateContent =
                                    FileUtils.getDownloadDirectory().absolutePath + "/" + ocrRecordBean.recordName + "_翻译结果.txt"
                            }
                            saveStr2Txt(this@TranslationViewModel, string, it.translateContent)
                        }
                    } else {
                        // Otherwise the isLine flag chooses whether the source text is stored in
                        // the line field or the smart field, and the translation text itself goes
                        // into translateContent.
                        if (it.isLine) {
                            it.txtContentLine = content
                        } else {
                            it.txtContentSmart = content
                        }
                        it.translateContent = string
                    }
                }
                // firstResult was modified in place by the let block above, so the update persists
                // those changes.
                mLocalRepository.updateRecord(
                    ocrRecordBean, true, true,
                    arrayOf(ocrRecordBean.firstResult!!)
                )
                string
            }.onSuccess {
                // Runs only when request succeeds, with the translated string returned by the
                // block.
                _translatedText.value = it
            }.onError {
                showMessage(it.message)
            }
        }
    }
}
