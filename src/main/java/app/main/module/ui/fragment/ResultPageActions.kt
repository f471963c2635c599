package app.main.module.ui.fragment

/** The quick-transform result page's actions, the handler its binding calls (named by the page only). */
interface ResultPageActions {
    fun openFile()
    fun openResultPage()
    fun saveToAlbum()
    fun openRecordList()
    fun backToHome()
    fun editName()
    fun onClose()
}
