package app.camera.translator.ui.fragment

/**
 * The PDF-to-image preview's actions (Pdf2ImagePreviewFragment implements them): share the pages,
 * rename the record, close the page.
 */
interface ItemModel {
    fun share()
    fun editName()
    fun closePage()
}
