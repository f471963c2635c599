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
     * second and onProgress may be null; a null onProgress means no progress is reported.
     */
    suspend fun recognize(
        language: RCOcrType,
        first: String,
        second: String?,
        imagePath: String,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean>?

    /** 收藏 / 取消收藏 */
    suspend fun markFavorite(result: RCOcrResultBean)
    /**
     * Separate from deleteResult below; both take a single result and return nothing.
     */
    suspend fun removeResult(result: RCOcrResultBean)
    /** 对识别结果设置评分 */
    suspend fun setRating(amount: Int, result: RCOcrResultBean)
    /**
     * The image is passed as a String, not raw bytes, so the caller must encode it first.
     */
    suspend fun recognizeText(sourceLang: String, targetLang: String, imageBytes: String): String?
    suspend fun saveResult(result: RCOcrResultBean)
    /**
     * Names stand as declared: apiKey and secretKey are language types, and timeoutSeconds is a
     * String. indexes and file may be null.
     */
    suspend fun batchRecognize(
        baseUrl: String,
        timestamp: String?,
        language: RCOcrType,
        timeoutSeconds: String,
        apiKey: RCTranLangType?,
        secretKey: RCTranLangType?,
        indexes: List<Int>?,
        file: List<PdfOptions>?,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean>?
    suspend fun searchImages(path: String): List<PixabayImage>?

    suspend fun translateText(type: String, v: String): String?
    suspend fun deleteResult(result: RCOcrResultBean)
    /**
     * A null response means nothing was saved, so callers must check it before using the result.
     */
    suspend fun saveChat(category: String, message: String): ChatSaveRestfulResponse?
    suspend fun convertToPdf(name: String, quality: RCToPDFFileType, imagePaths: ArrayList<String>): RCOcrRecordBean?
    suspend fun updateResult(result: RCOcrResultBean, cameraType: Boolean, errors: String, updateCount: Boolean): RCOcrResultBean?
    suspend fun fetchChatHistory(page: Int, pageSize: Int): ChatAiHistoryListBean?
    suspend fun chat(text: String): ChatRestfulResponse?
    suspend fun saveResults(resultArray: ArrayList<RCOcrResultBean>, format: String): Boolean?
    suspend fun correct(result: RCOcrResultBean): RCCorrectionResponse?
}
