/*
 * A shared Runnable that shows a toast saying the image is too small or damaged.
 */
package com.elretra.cameratranslator.ui.activity

import app.service.error.ContextProvider

object ImageErrorToastRunnable : Runnable {
    override fun run() {
        ContextProvider.showToast("图片尺寸太小或已损坏")
    }
}
