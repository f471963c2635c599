/*
 * Shows a stored recognition record as an HTML page in a web view, with renaming, sharing and a
 * way back to the camera home. initView takes the record id from the arguments and asks the
 * activity-scoped view model for the full record. That result sets the title and requests the HTML
 * path, and the path result is loaded as a file URL. ocrRecord is replaced whenever a fetched or
 * renamed record arrives.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import app.ui.binding2.WebPageBinding
import app.service.error.ContextProvider as KeyboardUtils
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as CameraMenuDialog
import app.core.common.di.fragment.Pdf2HtmlPreviewFragmentBase
import app.main.ui.fragment.callback.DialogCallback
import app.camera.translator.ui.fragment.Pdf2HtmlWebClient
import app.di.fragment.ProgressWebChromeClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

/**
 * 文件预览
 */
@Route(path = "/app/pdf2HtmlPreview")
class Pdf2HtmlPreviewFragment :
    Pdf2HtmlPreviewFragmentBase<WebPageBinding>(),
    DialogCallback {

    /**
     * Null until arguments are read; while it stays null, the first fetch, renaming and sharing do
     * nothing.
     */
    @JvmField
    var ocrRecord: RCOcrRecordBean? = null

    val viewModel: Pdf2HtmlPreviewViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_pdf2html_preview

    override fun readArguments(args: Bundle) {
        // Read under the key paramOne; a missing key leaves the record null.
        ocrRecord = args.getParcelable("paramOne")
    }

    override fun initView(dataBinding: WebPageBinding) {
        dataBinding.handler = this
        mDataBinding.run {
            // Translucent format and hardware acceleration are set on the whole host window, not
            // only on the web view.
            requireBetterActivity().window.setFormat(PixelFormat.TRANSLUCENT)
            requireBetterActivity().window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            webView.settings.run {
                allowFileAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                setSupportZoom(true)
                builtInZoomControls = true
                useWideViewPort = true
                setSupportMultipleWindows(false)
                setAppCacheEnabled(true)
                domStorageEnabled = true
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
                pluginState = WebSettings.PluginState.ON_DEMAND
                mediaPlaybackRequiresUserGesture = false
                loadWithOverviewMode = true
                displayZoomControls = false
            }
            webView.webChromeClient = ProgressWebChromeClient()
            webView.webViewClient = Pdf2HtmlWebClient(this@Pdf2HtmlPreviewFragment)
        }
        observeViewModel(viewModel)
        // Both observers are registered before getRecordById is called below, so the record and
        // path results have a receiver.
        observeLiveData(viewModel.recordResult) {
            ocrRecord = it
            mDataBinding.tvTitle.text = it.recordName
            viewModel.getHtmlPath(it)
        }
        observeLiveData(viewModel.htmlPath) {
            it.run {
                viewModel.resetState()
                dataBinding.webView.loadUrl("file://$this")
            }
        }
        ocrRecord?.run {
            viewModel.getRecordById(id)
        }
    }

    override fun editName() {
        ocrRecord?.run {
            // When the dialog calls back, the stored record and the title switch to the record's
            // current name.
            CameraMenuDialog(requireBetterActivity(), this, viewModel) {
                ocrRecord = this
                mDataBinding.tvTitle.text = recordName
            }.show()
        }
    }

    override fun share() {
        ocrRecord?.run {
            // shareFile hands its result to the callback, which passes it with the activity to the
            // share helper.
            viewModel.shareFile(this) {
                KeyboardUtils.share(requireBetterActivity(), it)
            }
        }
    }

    /**
     * 打开相机首页
     */
    override fun toCamera() {
        val context = requireBetterActivity()
        // The listener is set on the companion before the start, so it is in place when the
        // activity opens.
        CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
        context.startActivity(Intent(context, CameraHomeNewActivity::class.java), null)
        context.overridePendingTransition(2130771980, 2130771984)
    }

    /**
     * 返回时回到相机首页
     */
    override fun onBackPressed(): Boolean {
        // Back never leaves through the default path: it opens the camera home and always returns
        // true.
        toCamera()
        return true
    }

    /** A page that fails to load: its description shown as a message. */
    fun showWebError(errorCode: Int, description: String) = viewModel.showMessage(description)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
