package com.elretra.cameratranslator.ui.viewmodel

// Members of RecordViewModel (src/main/java/.../RecordViewModel.kt) that wait for LocalPicToPDF and the
// share helpers; they join the class when those are in the build.
class RecordViewModel {
    fun image2Pdf(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>? = null,
        block: ((RCOcrRecordBean) -> Unit)? = null
    ) {
        launch {
            image2PdfBlock(this, record, ocrResultList, block)
        }
    }

    fun shareFile(ocrRecordBean: RCOcrRecordBean, block: (String?) -> Unit) {
        viewModelScope.launch {
            shareFileBlock(
                this,
                ocrRecordBean,
                block
            )
        }
    }

    fun saveCorpFile2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            saveCorpFile2AlbumBlock(
                this,
                ocrRecordBean
            )
        }
    }

    fun shareOriginFile(
        ocrRecordBean: RCOcrRecordBean?,
        block: ((String) -> Unit)?
    ) {
        val a4LocalUrl = ocrRecordBean?.ocrResult
        // Returns without launching when the record is null or has no ocrResult. In that case the
        // block is never called.
        if (a4LocalUrl.isNullOrEmpty()) return
        launch {
            shareOriginFileBlock(this, ocrRecordBean, block)
        }
    }

    fun picToPDF(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            picToPdfBlock(
                this, record, block
            )
        }
    }
}
