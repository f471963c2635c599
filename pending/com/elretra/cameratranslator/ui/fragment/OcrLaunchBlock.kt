/*
 * Runs one OCR job from an OcrBlock: fetches its items in concurrent batches, checks the outcome
 * for some conversion types, saves the record and posts progress to the view model. Any exception
 * from a download, file preparation or the checks ends run before saving, so 100 is never posted.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import app.feature.ocr.data.image.util.download.downloadImage
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.math.max

class OcrLaunchBlock(private val block: QuickTransformFragment.QuickTransformViewModel.OcrBlock, private val scope: CoroutineScope) {

    suspend fun run() {

        block.viewModel.progress.postValue(10)
        //下载
        val fileSize = block.tempList.size
        var completeCount = 0
        var chunkedList = arrayListOf<ArrayList<RCOcrResultBean>>()
        var currentChunk: ArrayList<RCOcrResultBean>? = null

        //每5个一组并发处理
        block.tempList.forEachIndexed { index, rcOcrResultBean ->
            if (index % 5 == 0) {
                currentChunk = arrayListOf()
                chunkedList.add(currentChunk!!)
            }
            currentChunk?.add(rcOcrResultBean)
        }

        var index = 0
        chunkedList.forEach {
            val deferredList = mutableListOf<Deferred<RCOcrResultBean>>()

            it.forEach {
                // A whole group starts at once and is fully awaited before the next starts, so at
                // most five run together; items whose isHaveOcr is true are passed through
                // unchanged.
                val deferred = scope.async {
                    if (it.isHaveOcr()) it
                    else block.viewModel.repository.downloadImage(it, block.needDownload, block.uniqueName)
                }
                index++
                deferredList.add(deferred)
            }

            deferredList.forEach {
                it.await()
                // With 12 items the third completion posts 3*90/12 = 22 and the last posts 90; max
                // keeps early values from dropping below the initial 10, and an empty list never
                // reaches this division.
                block.viewModel.progress.postValue(max(10, ((++completeCount) * 90f / fileSize).toInt()))
            }
        }



        val needParseFile = block.ocrType == RCOcrType.Image2Word
        if (needParseFile) {
            val nextValue = block.viewModel.repository.prepareFiles(block.tempList, block.uniqueName)
            // Only Image2Word prepares files, and a false result aborts with AppException.
            if (!nextValue) {
                throw AppException(10008)
            }
        }


        val checkTypes = listOf(
            RCOcrType.Image2Word,
            RCOcrType.Image2Excel,
            RCOcrType.Pdf2PPT,
            RCOcrType.Pdf2Word,
            RCOcrType.Pdf2Excel,
            RCOcrType.Pdf2Txt,
            RCOcrType.Pdf2Html,
            RCOcrType.Word2Pdf,
            RCOcrType.Ppt2Pdf,
            RCOcrType.Excel2Pdf
        )

        // Only the first item's downloadFile is checked, and TextUtils.isEmpty counts null as
        // empty too.
        if (block.ocrType in checkTypes
            && block.tempList.isNotEmpty()
            && TextUtils.isEmpty(block.tempList[0].downloadFile)
        ) {
            throw OcrException(20012)
        }

        block.viewModel.localRepository.saveOcrRecord(
            block.result,
            saveOcrRecord = true,
            saveToLocalTempTable = true,
            *block.tempList.toTypedArray()
        )

        block.viewModel.progress.postValue(100)
    }
}
