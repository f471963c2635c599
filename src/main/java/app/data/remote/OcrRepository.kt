package app.data.remote

import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.model.bean.ChatSaveRestfulResponse
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.PixabayImage
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import java.util.ArrayList

/** OCR、翻译、保存 */
public interface OcrRepository {
    /**
     * pwd and progressCb may be null; a null progressCb means no progress is reported.
     */
    suspend fun pdf2ImagePreview(
        ocrType: RCOcrType,
        pdfPath: String,
        pwd: String?,
        fileStoreID: String,
        progressCb: ((Int) -> Unit)?
    ): List<RCOcrResultBean>?

    suspend fun fuzzyFaceRepair(resultBean: RCOcrResultBean)
    suspend fun oldPhotoRepair(bean: RCOcrResultBean)
    suspend fun enlargedPhoto(index: Int, bean: RCOcrResultBean)
    suspend fun startTran(srcLang: String, dstLang: String, text: String): String?
    suspend fun paintBWPhoto(bean: RCOcrResultBean)
    /**
     * newFilePath, the languages, contrastType and pdfOptions may be null.
     */
    suspend fun quickTransform(
        originalFilePath: String,
        newFilePath: String?,
        ocrType: RCOcrType,
        originalFileId: String,
        originLanguage: RCTranLangType?,
        translateLanguage: RCTranLangType?,
        contrastType: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean>?
    suspend fun queryImageList(query: String): List<PixabayImage>?

    suspend fun convertImageToJpg(path: String, outputExtension: String): String?
    suspend fun saveEnlargedCropFile(bean: RCOcrResultBean)
    suspend fun chatAiSave(history: String, title: String): ChatSaveRestfulResponse?
    suspend fun pdfToOffice(sourcePath: String, type: RCToPDFFileType, imageList: ArrayList<String>): RCOcrRecordBean?
    suspend fun ocrResultCameraScan(bean: RCOcrResultBean, needDown: Boolean, path: String, isLong: Boolean): RCOcrResultBean?
    suspend fun chatAiHistoryList(page: Int, size: Int): ChatAiHistoryListBean?
    suspend fun chatAiRestful(content: String): ChatRestfulResponse?
    suspend fun mergeWord(dataList: ArrayList<RCOcrResultBean>, outFilePath: String): Boolean?
    suspend fun errorCorrection(bean: RCOcrResultBean): RCCorrectionResponse?

    // The members below are the names the screens' view models call; each hands on to the member above.
    /**
     * OCR of one cropped page; the table and Word types also download the file the server made, named by
     * the download's time (not the picture's name, which a later job on the same picture would write over).
     */
    suspend fun recognize(bean: RCOcrResultBean): RCOcrResultBean =
        ocrResultCameraScan(bean, bean.ocrType == RCOcrType.Image2Excel || bean.ocrType == RCOcrType.Image2Word, "", true)!!
    suspend fun recognizeText(bean: RCOcrResultBean): RCOcrResultBean = recognize(bean)
    suspend fun translate(srcLang: String, dstLang: String, text: String): String = startTran(srcLang, dstLang, text).orEmpty()
    suspend fun correctError(bean: RCOcrResultBean): RCCorrectionResponse? = errorCorrection(bean)
    suspend fun repairOldPhoto(bean: RCOcrResultBean) = oldPhotoRepair(bean)
    suspend fun colorizePhoto(bean: RCOcrResultBean) = paintBWPhoto(bean)
    suspend fun enhancePhoto(bean: RCOcrResultBean) = fuzzyFaceRepair(bean)
    /** Crops the picture to be enlarged and checks its size; the scale is chosen on the next screen. */
    suspend fun zoomPhoto(bean: RCOcrResultBean) = saveEnlargedCropFile(bean)
    /** The PDF's pages drawn as images under [fileStoreID], one result per page (the edit tools). */
    suspend fun recognizePdf(ocrType: RCOcrType, pdfPath: String, pwd: String?, fileStoreID: String): List<RCOcrResultBean> =
        pdf2ImagePreview(ocrType, pdfPath, pwd, fileStoreID, null).orEmpty()
}
