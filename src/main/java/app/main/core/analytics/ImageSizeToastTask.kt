/*
 * Runnable that shows a fixed too-small-or-damaged image toast.
 */
package app.main.core.analytics

import app.service.error.ContextProvider

/** 图片尺寸过小 Toast */
object ImageSizeToastTask : Runnable {
    override fun run() {
        ContextProvider.showToast("图片尺寸太小或已损坏")
    }
}
