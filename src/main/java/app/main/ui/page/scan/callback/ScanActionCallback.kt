package app.main.ui.page.scan.callback

/** The AI chat page's actions, bound to its back arrow, three suggested questions and send button. */
interface ScanActionCallback {
    fun goBack()
    fun onIssueOneClick()
    fun onIssueTwoClick()
    fun onIssueThreeClick()
    fun sendMessage()
}
