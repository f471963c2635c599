/*
 * Handles the outcome of a file translation download for the PictureTransResultNewActivity reached
 * through owner.activity. On success it cancels the activity's timeout, hides the loading view and
 * checks that every returned file exists. If they do, it creates or updates a FileTranslateRecord
 * in DataBaseMgr from five returned paths, posts the follow-up ActivityUiRunnable steps, builds
 * ocrResult and ocrRecord from the session and the data model, and starts saveOcrRecord. On
 * failure it cancels the timeout, hides loading and shows the failed dialog, and the view updates
 * are posted to handler2.
 */
package com.elretra.cameratranslator.ui.activity

import app.analytics.StreamTextReader
import app.prefs.UserSessionManager
import app.service.error.ExampleFilePaths
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.share.DownloadArg
import com.hd.trans.share.UrlDownloadRequest
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.local.LocalHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream

/**
 * owner is only used to reach its activity, so this callback reads and writes that activity's
 * state directly.
 */
class FileTranslateDownloadCallback(val owner: FileTranslateManagerFactory) : UrlDownloadRequest.DownloadCallback {
    override fun onDownloadComplete(arg: DownloadArg?) {
        arg.toString()
        if (arg != null) {
            // If XClickUtil treats this call as a fast repeat on the root view, the whole result
            // is dropped here, before the timeout is removed.
            if (XClickUtil.isFastDoubleClick(owner.activity.mDataBinding.root, XClickUtil.INTERVAL_MILLIS)) {
                return
            }
            // Removing the pending timeoutRunnable first keeps the timeout path from firing after
            // a result has arrived.
            this@FileTranslateDownloadCallback.owner.activity.handler2.removeCallbacks(
                this@FileTranslateDownloadCallback.owner.activity.timeoutRunnable
            )
            this@FileTranslateDownloadCallback.owner.activity.handler2.post(this@FileTranslateDownloadCallback.owner.activity.hideLoadingRunnable)
            // every downloaded file has to exist on disk
            var allFilesExist = 1
            val paths = arg.targetFileAbsPaths
            val count = paths.size

            for (index in 0 until count) {
                val path = paths[index]
                if (path != null && !File(path).exists()) {
                    allFilesExist = 0
                }
            }

            // A missing file posts ActivityUiRunnable code 0 and stops there; no record is written
            // and ocrResult is left untouched.
            if (allFilesExist == 0) {
                this@FileTranslateDownloadCallback.owner.activity.handler2.post(
                    ActivityUiRunnable(0, this@FileTranslateDownloadCallback)
                )
            } else {
                val record = this@FileTranslateDownloadCallback.owner.activity.fileTranslateRecord
                // With no record on the activity yet, a new one is created, stored on the activity
                // and then inserted. Otherwise the existing record is updated in place.
                if (record == null) {
                    val fileTranslateRecord = FileTranslateRecord()
                    this@FileTranslateDownloadCallback.owner.activity.fileTranslateRecord = fileTranslateRecord
                    // Update time starts equal to create time, and the file name is the fixed
                    // prefix plus the creation time formatted by ExampleFilePaths.
                    fileTranslateRecord.setCreateTime(System.currentTimeMillis())
                    fileTranslateRecord.setUpdateTime(fileTranslateRecord.getCreateTime())
                    fileTranslateRecord.setFileName(
                        "拍照翻译_" + ExampleFilePaths.formatTime(
                            fileTranslateRecord.getCreateTime()))
                    // Text and file languages are both read from the same languageFrom and
                    // languageTo values, so they match.
                    fileTranslateRecord.setTextLanguageFrom(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageFrom.getValue())
                    fileTranslateRecord.setTextLanguageTo(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageTo.getValue())
                    fileTranslateRecord.setFileLanguageFrom(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageFrom.getValue())
                    fileTranslateRecord.setFileLanguageTo(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageTo.getValue())
                    fileTranslateRecord.setOriginalFilePath(this@FileTranslateDownloadCallback.owner.activity.filePath)
                    // Index order is fixed: 0 translated file, 1 original text file, 2 translated
                    // text file, 3 inpainted file, 4 meta file. The array needs at least five
                    // entries or this throws.
                    fileTranslateRecord.setTranslateFilePath(arg.targetFileAbsPaths[0])
                    fileTranslateRecord.setOriginalText(arg.targetFileAbsPaths[1])
                    fileTranslateRecord.setTranslateText(arg.targetFileAbsPaths[2])
                    fileTranslateRecord.setInpaintedFilePath(arg.targetFileAbsPaths[3])
                    fileTranslateRecord.setMetaFilePath(arg.targetFileAbsPaths[4])
                    val logMessage =
                        "fileTranslateRecord translateFilePath = " + fileTranslateRecord.getTranslateFilePath() + " ,originalText = " + fileTranslateRecord.getOriginalText() + " ,translateText = " + fileTranslateRecord.getTranslateText() + " ,inpaintedFilePath = " + fileTranslateRecord.getInpaintedFilePath() + " ,metaFilePath = " + fileTranslateRecord.getMetaFilePath()
                    System.out.println(logMessage)
                    // Insert, because the record was just created; the branch below calls update
                    // instead.
                    DataBaseMgr.getInstance().addFileTranslateRecord(this@FileTranslateDownloadCallback.owner.activity.fileTranslateRecord)
                } else {
                    record.setUpdateTime(System.currentTimeMillis())
                    record.setTextLanguageFrom(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageFrom.getValue())
                    record.setTextLanguageTo(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageTo.getValue())
                    record.setFileLanguageFrom(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageFrom.getValue())
                    record.setFileLanguageTo(this@FileTranslateDownloadCallback.owner.activity.mDataModel.languageTo.getValue())
                    record.setOriginalFilePath(this@FileTranslateDownloadCallback.owner.activity.filePath)
                    record.setTranslateFilePath(arg.targetFileAbsPaths[0])
                    record.setOriginalText(arg.targetFileAbsPaths[1])
                    record.setTranslateText(arg.targetFileAbsPaths[2])
                    record.setInpaintedFilePath(arg.targetFileAbsPaths[3])
                    record.setMetaFilePath(arg.targetFileAbsPaths[4])
                    val logMessage =
                        "fileTranslateRecord translateFilePath = " + record.getTranslateFilePath() + " ,originalText = " + record.getOriginalText() + " ,translateText = " + record.getTranslateText() + " ,inpaintedFilePath = " + record.getInpaintedFilePath() + " ,metaFilePath = " + record.getMetaFilePath()
                    System.out.println(logMessage)
                    // activity.fileTranslateRecord is the same object as record here, so the
                    // update saves the fields just set.
                    DataBaseMgr.getInstance().updateFileTranslateRecord(this@FileTranslateDownloadCallback.owner.activity.fileTranslateRecord)
                    val updatedMessage = "fileTranslateRecord 02= " + this@FileTranslateDownloadCallback.owner.activity.fileTranslateRecord
                    System.out.println(updatedMessage)
                }
                // translatedPath takes the same index 0 path stored as the translate file path.
                this@FileTranslateDownloadCallback.owner.activity.translatedPath = arg.targetFileAbsPaths[0]
                this@FileTranslateDownloadCallback.owner.activity.handler2.post(ActivityUiRunnable(1, this@FileTranslateDownloadCallback))
                // isFlagEnabled makes code 2 a one-shot step: the flag is cleared before posting,
                // so later results skip it until the flag is set again.
                if (this@FileTranslateDownloadCallback.owner.activity.isFlagEnabled) {
                    this@FileTranslateDownloadCallback.owner.activity.isFlagEnabled = false
                    this@FileTranslateDownloadCallback.owner.activity.handler2.post(ActivityUiRunnable(2, this@FileTranslateDownloadCallback))
                }

                // Codes 1, the optional 2, and 3 are posted to the same handler in that order, so
                // they run in that order.
                this@FileTranslateDownloadCallback.owner.activity.handler2.post(ActivityUiRunnable(3, this@FileTranslateDownloadCallback))
                val activity = this@FileTranslateDownloadCallback.owner.activity
                // The source and translate language types come from UserSessionManager, not from
                // the data model used for the record.
                val sourceLangType = UserSessionManager.getLangType()
                val langFrom = UserSessionManager.getTranLangType()
                // The target type is looked up by the session language type, falling back to ZH
                // when the map has no entry for it.
                val languageToTranType = UIDataProvider.langToTranLangMap()[UserSessionManager.getLangType()] ?: RCTranLangType.ZH
                val ocrType = activity.ocrType ?: RCOcrType.CameraTranslate
                // filePath must be set by now; a null throws here.
                val rawImagePath = activity.filePath!!
                // Missing language values become empty names rather than failing.
                val languageFromName = activity.mDataModel.languageFrom.getValue()?.name ?: ""
                val languageTo = activity.mDataModel.languageTo
                val languageToValue = languageTo.getValue()
                val languageToName = languageToValue?.name ?: ""
                activity.ocrResult = RCOcrResultBean(
                    ocrType = ocrType,
                    langType = sourceLangType,
                    recordId = "",
                    originalFile = rawImagePath,
                    tranLangType = languageToTranType,
                    translateLangType = langFrom,
                    fromLanguage = languageFromName,
                    toLanguage = languageToName)
                // Both text paths are read back from the record just written, that is from indexes
                // 1 and 2; an empty fallback path would make FileInputStream throw.
                val originalTextPath = activity.fileTranslateRecord?.originalText ?: ""
                val originalTextFiles = FileInputStream(originalTextPath)
                val translateTextPath = activity.fileTranslateRecord?.translateText ?: ""
                val translateTextFiles = FileInputStream(translateTextPath)
                val originalText = StreamTextReader.readText(originalTextFiles)
                val translateText = StreamTextReader.readText(translateTextFiles)
                // Only the original text is stored on ocrResult.
                activity.ocrResult?.txtContentLine = originalText
                // Unlike ocrResult above, there is no CameraTranslate fallback here.
                val recordTitle = LocalHelper.dateFormatTime(activity.ocrType.des)
                val recordOcrType = activity.ocrType
                // langType is the session language type just put into ocrResult, so ocrResult has
                // to be built before this line.
                val langType = activity.ocrResult!!.langType
                val recordLanguageFromName = activity.mDataModel.languageFrom.getValue()?.name ?: ""
                val recordLanguageTo = activity.mDataModel.languageTo
                val recordLanguageToValue = recordLanguageTo.getValue()
                val recordLanguageToName = recordLanguageToValue?.name ?: ""
                activity.ocrRecord = RCOcrRecordBean(
                    recordName = recordTitle,
                    ocrType = recordOcrType,
                    langtype = langType,
                    formLang = recordLanguageFromName,
                    toLang = recordLanguageToName
                )
                // saveOcrRecord runs in GlobalScope, so it is not tied to the activity's lifecycle
                // and may finish after this method returns.
                GlobalScope.launch { saveOcrRecord() }
            }
        }
    }

    /**
     * On error nothing is written to the database. The timeout is cancelled and loading hidden as
     * on success, then the failed dialog is posted.
     */
    override fun onDownloadError(arg: DownloadArg?) {
        this@FileTranslateDownloadCallback.owner.activity.handler2.removeCallbacks(
            this@FileTranslateDownloadCallback.owner.activity.timeoutRunnable
        )
        this@FileTranslateDownloadCallback.owner.activity.handler2.post(this@FileTranslateDownloadCallback.owner.activity.hideLoadingRunnable)
        arg.toString()
        this@FileTranslateDownloadCallback.owner.activity.handler2.post(
            Runnable { PictureTransResultNewActivity.showFailedDialog(this@FileTranslateDownloadCallback.owner.activity) }
        )
    }

    override fun onDownloadProgress(arg: DownloadArg?, i: Int) {
        i.toString()
    }

    override fun onDownloadStart(arg: DownloadArg?) {
        arg.toString()
    }
}
