package app.core.common.ui.fragment

/** The text translation page's actions, bound to its buttons by FragmentTextTranslateBinding. */
interface TextTranslateHandler {
    fun swapLanguages()
    fun showPreLanguageDialog()
    fun showPostLanguageDialog()
    fun clearInputText()
    fun startTranslate()
    fun copyResult()
    fun shareResult()
    fun finishPage()
}
