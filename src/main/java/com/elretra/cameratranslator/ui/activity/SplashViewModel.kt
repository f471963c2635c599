/*
 * Runs a one-time database migration on a background coroutine: it reads all OCR records, fills
 * each record's first-letter field from its name, and writes the list back, guarded by a persisted
 * settings flag.
 */
package com.elretra.cameratranslator.ui.activity

import app.prefs.AppSettings
import app.prefs.OcrRecordDao
import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.runOnIO
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType
import kotlinx.coroutines.Dispatchers

class SplashViewModel constructor(private val ocrRecordDao: OcrRecordDao) : BaseViewModel() {
    /**
     * 仅执行一次：为所有记录补全首字母字段
     */
    fun handlerDbUpdate() {
        if (AppSettings.isDbUpdated) {
            return
        }
        // The flag is set before the coroutine starts, so a repeat call returns at once even while
        // the first update is still running.
        AppSettings.isDbUpdated = true
        launchCoroutine(SilentExceptionHandler(), Dispatchers.IO) {
            request(toastType = ToastType.NONE) {
                val track: List<RCOcrRecordBean> = ocrRecordDao.queryAll()
                runOnIO {
                    for (recordBean in track) {
                        recordBean.firstLetter = ContextProvider.getFirstSpell(recordBean.recordName)
                    }
                }
                ocrRecordDao.insertAll(*track.toTypedArray())
            }
        }
    }
}
