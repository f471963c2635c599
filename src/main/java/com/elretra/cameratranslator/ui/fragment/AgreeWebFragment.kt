/*
 * Web page fragment that drops some page titles and exposes two JavaScript bridge methods: one
 * closes the host activity and one sets the title. JavascriptInterface methods run on a WebView
 * background thread, so each UI change is posted to a Handler bound to the main looper.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/PATH_AGREE_WEB")
class AgreeWebFragment : RCSuggestionFragment() {

    /**
     * Created on first use; every posted task runs on the main thread in the order it was posted.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onReceivedTitle(title: String?) {
        // 1.不显示http开头的Title
        if (title?.startsWith("http") == true) {
            return
        }
        // 2.不显示'工具页面'的Title
        if (title == "工具页面") {
            return
        }
        // A null title passes both checks above and is only dropped here, inside the posted task.
        mHandler.post {
            // Set title into titleConfig to show.
            if (title != null) {
                val titleConfig = titleConfigLazy.value
                titleConfig.updateTitle(title)
            }
        }
    }

    // jsBridge
    @JavascriptInterface
    fun jsCloseWebViewActivity() {
        mHandler.post {
            requireBetterActivity().finish()
        }
    }

    // jsBridge: 异步更新标题
    @JavascriptInterface
    fun updateWebViewActivityTitle(title: String) {
        Log.d("webdebug", "updateWebViewActivityTitle() called with: title = $title")
        mHandler.post {
            // Set title into titleConfig to show.
            val titleConfig = titleConfigLazy.value
            titleConfig.updateTitle(title)
        }
    }
}
