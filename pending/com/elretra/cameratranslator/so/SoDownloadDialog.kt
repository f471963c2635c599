package com.elretra.cameratranslator.so

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.prefs.AppSettings
import app.ui.binding2.BaseLoadingBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.so.SoDownloadManager

class SoDownloadDialog(
    context: Context,
    canceledOnTouchOutside: Boolean,
    callback: (() -> Unit)?,
    mask: Int
) : BaseBindingDialog<BaseLoadingBinding>(context, LayoutInflater.from(context).inflate(R.layout.include_web_loading, null), if ((mask and 2) != 0) true else canceledOnTouchOutside) {


    private val handler = Handler(Looper.getMainLooper())
    private val downloadListener: DownloadListener = DownloadCallback(this)

    override fun dismiss() {
        SoDownloadManager.getInstance().setListener(null)
        super.dismiss()
    }

    override fun show() {
        // 已经启动下载后其他界面调用该弹框
        if (SoDownloadManager.getInstance().isDownloading) { // 如果调用时 手机未下载完,则显示下载弹框
            SoDownloadManager.getInstance().setListener(downloadListener)
            super.show()
        } else {
            val soDownloadResp = AppSettings.instance.soDownloadResp
            SoDownloadManager.getInstance().startDownload(soDownloadResp)
            //等待500ms再校验
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!SoDownloadManager.getInstance().isDownloading) return
                    SoDownloadManager.getInstance().setListener(downloadListener)
                    super@SoDownloadDialog.show()
                }
            }, 500)
        }
    }
}
