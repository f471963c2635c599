package app.prefs

import android.graphics.Bitmap
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.SpecInfo
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import okhttp3.ResponseBody
import java.io.IOException

/**
 * All members suspend and return nullable results, so callers must run them in a coroutine and
 * treat null as no result, not as an exception.
 */
interface LocalService{
    /**
     * 保存图片
     */
    suspend fun saveBitmap(bitmap: Bitmap, prefix: String, isSquare: Boolean): File?

    suspend fun listImageFiles(dir: File): ArrayList<File>?

    /**
     * 构造参数
     */
    suspend fun buildSpecParams(imagePath: String, specInfo: SpecInfo): LinkedHashMap<String, String>?

    suspend fun readCache(fileName: String): String?

    suspend fun buildOcrPair(imagePath: String, script: RCOcrResultBean, configModel: ModelManager.ModelBean): Pair<String, String?>?


    /**
     * 保存到指定目录下的文件
     */
    suspend fun saveResponseBody(body: ResponseBody, saveDir: String, fileName: String): File?

    /** Saves the bitmap as an image file in the app's files; throws when it can't be written. */
    suspend fun saveBitmapToFile(bitmap: Bitmap): File =
        saveBitmap(bitmap, "", false) ?: throw IOException("bitmap not saved")

    /** Cuts the file into pieces of at most 1 MiB, in order, for a chunked upload. */
    suspend fun splitFile(file: File): ArrayList<File>

    /** Writes the text as a PDF document at outPath and returns that path. */
    suspend fun textToPDF(text: String, outPath: String): String

    /** Writes the text as a Word (.docx) document at outPath and returns that path. */
    suspend fun textToWord(text: String, outPath: String): String
}
