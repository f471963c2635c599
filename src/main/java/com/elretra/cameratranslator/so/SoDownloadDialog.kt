/*
 * Progress dialog tied to the shared SoDownloadManager singleton. show either attaches this
 * dialog's listener to a download already running or starts one from the stored
 * AppSettings.soDownloadResp. dismiss detaches the listener again, so updates stop reaching a
 * closed dialog. The listener is a DownloadCallback built from this dialog and the caller's
 * callback.
 */
package com.elretra.cameratranslator.so

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.prefs.AppSettings
import app.core.download.progress.DownloadCallback
import app.ui.binding2.BaseLoadingBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.so.SoDownloadManager

/**
 * If bit 2 of mask is set, canceledOnTouchOutside is forced to true; otherwise the passed value is
 * used.
 */
class SoDownloadDialog(
    context: Context,
    canceledOnTouchOutside: Boolean,
    callback: (() -> Unit)?,
    mask: Int
) : BaseBindingDialog<BaseLoadingBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_so_download_progress, null), if ((mask and 2) != 0) true else canceledOnTouchOutside) {


    /**
     * Main-looper handler, so the delayed check in show runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val downloadListener: DownloadListener = DownloadCallback(this, callback)

    /** The dialog's view, which the download callback posts its updates on. */
    val rootView get() = binding.root

    /** Closes the dialog once loading has ended. */
    fun finishLoading() = dismiss()

    /**
     * Clears the manager's listener before closing, even if another dialog set it.
     */
    override fun dismiss() {
        SoDownloadManager.instance.setListener(null)
        super.dismiss()
    }

    override fun show() {
        // 已经启动下载后其他界面调用该弹框
        if (SoDownloadManager.instance.isDownloading) { // 如果调用时 手机未下载完,则显示下载弹框
            SoDownloadManager.instance.setListener(downloadListener)
            super.show()
        } else {
            val soDownloadResp = AppSettings.soDownloadResp
            SoDownloadManager.instance.startDownload(soDownloadResp)
            //等待500ms再校验
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Re-checked after 500 ms: if the download has already ended or failed to
                    // start, the dialog is never shown.
                    if (!SoDownloadManager.instance.isDownloading) return
                    SoDownloadManager.instance.setListener(downloadListener)
                    super@SoDownloadDialog.show()
                }
            }, 500)
        }
    }
}
