/*
 * Callback contract reporting OCR result strings, an error message, or progress.
 */
package app.prefs

interface OcrCallback {
    fun onSuccess(results: ArrayList<String>)
    fun onError(msg: String?)
    fun onProgress(progress: Int)
}
