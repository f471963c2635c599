package com.hd.trans.network.component

/** The course of a text translation through the new translation service (trans_text). */
interface TextTranslateCallback {
    fun startTranslate()

    fun onTranslateCompleted(originText: String?, targetText: String?, message: String?, replaceResult: Boolean)

    fun onTranslateFailed(code: Int, message: String?)
}
