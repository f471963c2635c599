package app.main.ui.fragment.callback

/**
 * The HTML preview's actions (Pdf2HtmlPreviewFragment implements them, its binding WebPageBinding calls them).
 */
interface DialogCallback {
  fun editName()

  fun share()

  fun toCamera()
}
