package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.data.remote.OcrRepository
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.prefs.OcrRecordDao
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.model.bean.RCFileInfoBean
import com.elretra.cameratranslator.model.bean.RCMergeWordBody
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository

class OcrRepositoryImpl constructor(
    private val mHttpRepo: OcrApi,
    private val hideenRepository: OcrService,
    private val apiService: OcrRecordDao,
    private val mImageProcessApi: ImageProcessApi
): BaseRepository(), OcrRepository {

    override suspend fun chatAiRestful(content: String): ChatRestfulResponse? = safeCall(
        block = {
            mImageProcessApi.chatRestful(
                content = content,
                userId = UserSessionManager.userInfo().username,
                token = UserSessionManager.userInfo().usertoken
            )
        })

    override suspend fun mergeWord(
        dataList: ArrayList<RCOcrResultBean>,
        outFilePath: String
    ): Boolean {
        // An empty list, or one with no usable entry below, returns false and leaves the list
        // untouched.
        if (dataList.isEmpty()) {
            return false
        }
        val gotData = ArrayList<RCFileInfoBean>()
        val validData = ArrayList<RCOcrResultBean>()
        dataList.forEach {
            if (it.isHaveOcr && !TextUtils.isEmpty(it.downloadUrl)){
                validData.add(it)
                gotData.add(RCFileInfoBean(it.downloadUrl!!))
            }
        }
        if (gotData.isEmpty()){
            return false
        }

        var downloadUrl: String? = null
        var taskTag: String?

        if (gotData.size == 1) {
            downloadUrl = validData[0].downloadUrl
            taskTag = validData[0].taskTag
        } else {
            var mergeDoc = RCMergeWordBody(
                input = "urlmerge",
                files = gotData
            )

            var mergeDocResp = safeCall {
                hideenRepository.uploadMerge(mergeDoc.toRequestBody())
            }
            taskTag = mergeDocResp.tasktag

            // 35 polls 1500 ms apart allow about 52.5 seconds for the merge.
            var pollingResult: RCOcrConvert? = pollConvertResult(
                times = 35,
                sleepMilliseconds = 1500,
                taskTag = mergeDocResp.tasktag,
                1
            )

            pollingResult?.let {
                if (it.isSuccess) {
                    var downLoadUrlResp = safeCall {
                        hideenRepository.mergeWordDownLoad(mergeDocResp)
                    }
                    if (downLoadUrlResp != null) {
                        downloadUrl = downLoadUrlResp.downurl
                    }
                }
            }
        }

        // A null or failed poll, or a missing download response, leaves downloadUrl null, so this
        // returns false.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(taskTag)) {
            return false
        } else {
            val outSaveFile = saveMergedFile(downloadUrl, outFilePath)
            // Type, record id and crop file come from dataList[0] even when that entry had no OCR
            // or download URL.
            var newOcrResultBean = RCOcrResultBean(
                taskTag = taskTag,
                ocrType = dataList[0].ocrType,
                recordId = dataList[0].recordId,
                displayImage = outSaveFile,
                cropFile = dataList[0].cropFile,
                downloadUrl = downloadUrl
            )

            val contentSb = StringBuilder()
            // This loop needs only isHaveOcr, so text from entries skipped for lacking a URL is
            // still included, joined with no separator.
            dataList.forEach {
                if (it.isHaveOcr && !TextUtils.isEmpty(it.textContent)){
                    contentSb.append(it.textContent)
                }
            }
            newOcrResultBean.txtContentLine = contentSb.toString()
            newOcrResultBean.txtContentSmart = contentSb.toString()

            // The merged result replaces the first entry in place, so callers read it back from
            // dataList[0]; the other entries stay unchanged.
            dataList[0] = newOcrResultBean
            return true
        }
    }

    /**
     * The crop points are computed on the rotated bitmap, so rotation has to come before cropping.
     */
    suspend fun handleCorpOptions(mimgBeanData: RCOcrResultBean): Bitmap {
        //边框 裁切 滤镜
        val bitmap = BitmapFactory.decodeFile(mimgBeanData.displayImage)
        //处理滤镜
        val filterBitmap = BitmapUtils.filterBitmap(mimgBeanData.filter, bitmap)
        // 使用工具类进行图像旋转
        val bitRotate: Bitmap = BitmapUtils.rotateBitmap(filterBitmap, mimgBeanData.rotate)
        //裁边
        val left = BitmapUtils.getCropPoints(bitRotate, mimgBeanData.isCropAll, mimgBeanData.points)
        //边框
        return BitmapUtils.cropBitmap(bitRotate, left)
    }

}
