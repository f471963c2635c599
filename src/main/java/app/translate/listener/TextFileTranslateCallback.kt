/*
 * Drives a file re-translation on the result screen: it shows a loading dialog on start and hides
 * it on failure or completion.
 */
package app.translate.listener

import com.hd.trans.db.DataBaseMgr
import com.hd.trans.framework.rom.IOUtils
import com.hd.trans.network.component.TextTranslateCallback
import com.hd.trans.ui.activity.TextFileTranResultActivity.TranslateManagerFactory
import com.hd.trans.utils.ToastUtils
import java.io.FileOutputStream

class TextFileTranslateCallback(private val holder: TranslateManagerFactory) : TextTranslateCallback {
    /**
     * On completion it displays the text, stamps the record with the current languages, saves the
     * record and writes the text to its file.
     */
    override fun onTranslateCompleted(originText: String?, targetText: String?, message: String?, replaceResult: Boolean) {
        holder.activity.hideLoading()
        // Setting the text is posted to the view's message queue, so it runs on the UI thread
        // after this call.
        holder.activity.dataBinding.etResult.post {
            holder.activity.dataBinding.etResult.text = originText
        }
        // The record's languages are taken from the data model as it stands now.
        holder.activity.fileTranslateRecord.textLanguageFrom = holder.activity.dataModel.languageFrom.value
        holder.activity.fileTranslateRecord.textLanguageTo = holder.activity.dataModel.languageTo.value
        DataBaseMgr.getInstance().updateFileTranslateRecord(holder.activity.fileTranslateRecord)
        // translateText is the result file's path, and a new stream opens it for writing.
        IOUtils.write(originText, FileOutputStream(holder.activity.fileTranslateRecord.translateText))
    }

    /**
     * A failure shows a fixed toast and hides the loading dialog, leaving the record and files
     * untouched.
     */
    override fun onTranslateFailed(i: Int, message: String?) {
        ToastUtils.showNormal("翻译失败")
        holder.activity.hideLoading()
    }

    override fun startTranslate() {
        holder.activity.showLoading("翻译中...", null, null)
    }
}
