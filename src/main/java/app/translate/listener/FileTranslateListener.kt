/*
 * Relays file-translation callbacks to the activity held by the factory host, turning task status
 * strings into loading-dialog messages. onTaskId stores the task id, and the failure,
 * download-error and completion paths compare against it. Failures and download errors cancel the
 * activity's tasks before any failure tip is shown. A completed download for the current task is
 * checked on disk and recorded. Its first target file then becomes the translated result, and the
 * UI updates are posted through the activity's handler.
 */
package app.translate.listener

import android.util.Log
import app.text.concat.TextConcat
import app.util.CommonUtils
import com.hd.trans.R
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.network.component.FileTranslateCallback
import com.hd.trans.share.DownloadArg
import com.hd.trans.ui.activity.PictureTransResultActivity.FileTranslateManagerFactory
import com.hd.trans.utils.ToastUtils

class FileTranslateListener(private val host: FileTranslateManagerFactory) : FileTranslateCallback {

    override fun startTranslate() {
        host.activity.showLoadingDialog("创建任务")
    }

    override fun onTaskId(taskId: String?) {
        host.activity.currentTaskId = taskId
    }

    override fun onTaskStatus(status: String?, startTime: Long, waitingCount: Int, progress: Int) {
        when {
            "pending" == status -> {
                // A positive startTime (milliseconds) is shown as an estimate: 150000 gives 150
                // seconds and 2 minutes, so minutes are shown. 45000 gives 0 minutes, so 45
                // seconds are shown. Values under 1000 leave the suffix empty.
                if (startTime > 0) {
                    val seconds = startTime / 1000
                    val minutes = seconds / 60
                    host.activity.showMessage(TextConcat.newBuilder("预估:")
                            .append(if (minutes > 0L) {
                                "${minutes}分钟"
                            } else if (seconds > 0L) {
                                "${seconds}秒钟"
                            } else {
                                ""
                            })
                            .toString())
                } else if (waitingCount > 0) {
                    host.activity.showMessage("等待中...")
                }
            }
            "running" == status || "success" == status -> {
                host.activity.showMessage("翻译 $progress%")
            }
            "downloading" == status -> {
                host.activity.showMessage("下载中...")
            }
        }
    }

    override fun onDownloadStart(arg: DownloadArg?) {
    }

    override fun onDownloadProgress(arg: DownloadArg?, progress: Int) {
    }

    override fun onTranslateCompleted(taskId: String?, fileUrl: String?, fileName: String?, languageFrom: String?, isPdf: Boolean) {
    }

    override fun onTranslateFailed(code: Int, message: String?) {
        host.activity.cancelTasks()
        // The failure tip appears only if a task id was recorded; the tasks are cancelled either
        // way.
        if(host.activity.currentTaskId != null){
            host.activity.showFailureTips()
        }
    }

    override fun onDownloadError(error: DownloadArg?) {
        host.activity.cancelTasks()
        // With a null error, this matches only when currentTaskId is also null.
        if (host.activity.currentTaskId == error?.taskId) {
            host.activity.showFailureTips()
        }
    }

    override fun onDownloadComplete(arg: DownloadArg?) {
        // Callbacks for other tasks are ignored. A null arg with a null current id passes here and
        // is stopped by the next check.
        if (host.activity.currentTaskId != arg?.taskId) {
            return
        }
        if (arg != null) {
            // A second completion within XClickUtil.INTERVAL_MILLIS is dropped, using
            // doubleClickView as the throttle key.
            if (XClickUtil.isFastDoubleClick(host.activity.mDataBinding.doubleClickView, XClickUtil.INTERVAL_MILLIS)) {
                return
            }

            host.activity.cancelTasks()
            var isAllTargetExists = true
            // Null paths are skipped; any one missing target file fails the whole result.
            for (targetFileAbsPath in arg.getTargetFileAbsPaths()) {
                if (targetFileAbsPath != null) {
                    if (!TextConcat.fileExists(targetFileAbsPath)) {
                        isAllTargetExists = false
                    }
                }
            }
            if (!isAllTargetExists) {
                host.activity.showFailureTips()
                return
            }
            host.activity.makeRecord(arg)

            // Only the first target path is displayed.
            host.activity.translatedFilePath = arg.targetFileAbsPaths[0]
            Log.i("transFilePath","${host.activity.translatedFilePath}")

            host.activity.handler.post {
                host.activity.translatedDrawable = null
                host.activity.showImage(false)
            }

            // The tips are shown again only when the flag says they were dismissed, and the flag
            // is reset first.
            if (host.activity.tipsDismissed) {
                host.activity.tipsDismissed = false
                host.activity.handler.post {
                    CommonUtils.setVisible(host.activity.mDataBinding.tvTipsChangePic, true)
                    CommonUtils.setVisible(host.activity.mDataBinding.llTipsClose, true)
                    host.activity.doShakeAnimation()
                }
            }
            host.activity.handler.post {
                ToastUtils.showNormal(host.activity.resources.getString(R.string.fanyi_success_tip2))
            }
        }
    }
}
