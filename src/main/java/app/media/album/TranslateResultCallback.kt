/*
 * Handles the loading dialog and the result of a text translation for
 * TextFileTranResultNewActivity. startTranslate schedules dismissDialogTask for two minutes later
 * and shows the activity's loading dialog. On completion, the callback posts cancelDialogTask and
 * shows the text in etResult. It also stores the current language pair on the record, updates the
 * record in the database and writes the text to the record's translation file. On failure, it
 * shows a toast and posts cancelDialogTask.
 */
package app.media.album

import app.translate.core.ui.common.dialog.LoadingDialog
import app.analytics.StreamTextReader
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.network.component.TextTranslateCallback
import com.hd.trans.utils.ToastUtils
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity
import java.io.FileOutputStream

class TranslateResultCallback(private val activity: TextFileTranResultNewActivity) :
    TextTranslateCallback {
    override fun startTranslate() {
        // Dismiss the loading dialog after two minutes at the latest
        activity.handler3
            .postDelayed(activity.dismissDialogTask, 120000)
        // The dialog is created once and kept on the activity, so later translations reuse it.
        var loadingDialog: LoadingDialog? = activity.loadingDialog
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
            activity.loadingDialog = loadingDialog
        }
        println("showLoadDialog-----")
        loadingDialog.messageView?.setText("翻译中...")
        activity.loadingDialog?.show()
    }

    override fun onTranslateCompleted(
        translateText: String?,
        from: String?,
        to: String?,
        status: Boolean
    ) {
        activity.handler3
            .post(activity.cancelDialogTask)
        // post queues the setText on the view's UI thread.
        activity.getDataBinding().etResult
            .post { activity.getDataBinding().etResult.setText(translateText) }
        // The languages are set on the record before the database update so the saved record holds
        // them.
        activity.fileTranslateRecord
            .setTextLanguageFrom(activity.getDataModel().getLanguageFrom().getValue())
        activity.fileTranslateRecord
            .setTextLanguageTo(activity.getDataModel().getLanguageTo().getValue())
        DataBaseMgr.getInstance()
            .updateFileTranslateRecord(activity.fileTranslateRecord)
        // Opening a FileOutputStream on the path from getTranslateText replaces that file's
        // contents.
        StreamTextReader.write(
            translateText, FileOutputStream(
                activity.fileTranslateRecord
                    .getTranslateText()
            )
        )
    }

    override fun onTranslateFailed(code: Int, message: String?) {
        println("executeTrans 06")
        ToastUtils.showNormal("翻译失败")
        activity.handler3.post(activity.cancelDialogTask)
    }
}
