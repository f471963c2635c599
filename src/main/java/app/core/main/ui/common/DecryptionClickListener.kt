package app.core.main.ui.common

/**
 * The actions of the decryption result page (`fragment_pdf_transform_result_decryption`), wired to its views by
 * `FragmentPdfTransformResultDecryptionBinding` (which views call which: `DecryptionNames.kt`). Written: it stood
 * nowhere; the members are the ones `QuickTransformResultDecryptionFragment` implements.
 */
interface DecryptionClickListener {
    fun share()
    fun openFile()
    fun startDecryptionProgress()
    fun editName()
    fun save()
    fun close()
}
