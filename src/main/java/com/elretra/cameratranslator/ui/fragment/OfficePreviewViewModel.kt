/*
 * A view model that reads and writes plain-text files, turns text into a Word document and loads
 * or updates OCR records through its base class. Each public method starts its own coroutine with
 * launch, and most run their body inside handleRequest. File access runs in the IO context,
 * through runIo or withContext. The Word conversion publishes its output path through resultPath,
 * while a text read hands its content to a callback.
 */
package com.elretra.cameratranslator.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.library.common.core.util.ext.coroutine.withIO as runIo
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("StaticFieldLeak")
class OfficePreviewViewModel(
    context: Context,
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository
) :
    OcrViewModel(mLocalRepository, mOcrRepository) {

    /**
     * Within this class only txtToWord writes this, and resultPath exposes the same object
     * read-only.
     */
    val mutableResultPath = MutableLiveData<String>()
    val resultPath: LiveData<String> = mutableResultPath

    /**
     * 读取文本文件内容
     */
    fun getTextFromFile(filePath: String, block: (String) -> Unit) {
        launch {
            handleRequest(true) {
                // Declared outside runIo so that the text read in the IO block is still in scope
                // afterwards, when block receives it.
                var content = ""
                runIo {
                    //从文件中读取数据存储在content字符串中
                    content = FileUtils.readString(FileInputStream(File(filePath)))
                }
                block(content)
            }
        }
    }

    fun loadData(bean: RCOcrRecordBean) {
        launch {
            handleRequest(false) {
                getRecordById(bean.id)
            }
        }
    }

    /**
     * 将字符串写入到txt文件中
     *
     * @param destPath txt文件路径
     * @param content 写入的内容
     */
    fun saveStr2Txt(destPath: String, content: String) {
        launch {
            handleRequest(true) {
                runIo {
                    FileUtils.writeStringToFile(File(destPath), content, false)
                }
            }
        }
    }

    fun txtToWord(content: String, originFilePath: String) {
        launch {
            withContext(Dispatchers.IO) {
                // The whole content string becomes the text of the document's single run.
                val fileNameOrigin: String = content
                // java.io.File collapses the repeated separators, so this resolves to
                // HDOCRFiles/Word inside the files directory.
                val targetDir = File(FileUtils.getFilesDirectory(), "//HDOCRFiles/Word")
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }
                val targetFilePath = targetDir.absolutePath

                // The output is named after the origin file, so converting the same origin twice
                // overwrites the earlier document, because FileOutputStream truncates the file.
                val resultPath = "$targetFilePath/${FileUtils.getFileName(originFilePath)}"

                // These JVM-wide properties point POI's StAX lookups at the Aalto factories, and
                // they are set before XWPFDocument is created.
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLInputFactory",
                    "com.fasterxml.aalto.stax.InputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLOutputFactory",
                    "com.fasterxml.aalto.stax.OutputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLEventFactory",
                    "com.fasterxml.aalto.stax.EventFactoryImpl"
                )

                try {
                    // The nested use blocks close the output stream first and the document after
                    // it.
                    XWPFDocument().use { document ->
                        val paragraph = document.createParagraph()
                        val run = paragraph.createRun()
                        run.setText(fileNameOrigin)
                        FileOutputStream(resultPath).use { fos ->
                            document.write(fos)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Only IOException is caught here, so any other exception leaves withContext
                    // and reaches the launched coroutine.
                    return@withContext
                }
                // postValue is used because this runs on the IO dispatcher; the path is posted
                // only when the file was written.
                mutableResultPath.postValue(resultPath)
            }
        }
    }

    fun updateRecordReadBean(bean: RCOcrRecordBean, ocrResultBean : RCOcrResultBean, block : () -> Unit) {
        launch {
            handleRequest(false) {
                // The callback is handed straight to updateRecordRead, which decides when to call
                // it.
                updateRecordRead(bean, ocrResultBean, block = block)
            }
        }
    }
}
