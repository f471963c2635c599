/*
 * Retrofit interface with two suspend POST endpoints that send raw bytes as an
 * application/octet-stream body and pass every other value as a URL query parameter. quickOcr
 * returns the parsed RCOcrBean directly. uploadFile sends one body per call, tagged by task tag,
 * timestamp, token and the chunk, chunks and fileindex numbers, and returns an RCApiData.
 */
package app.network.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import com.elretra.cameratranslator.model.bean.RCApiData
import com.elretra.cameratranslator.model.bean.RCOcrBean

interface OcrApi {

    /**
     * usertoken is nullable; Retrofit leaves a null query parameter out of the URL rather than
     * sending an empty value.
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/quickocr")
    suspend fun quickOcr(
        @Query("ocrtype") ocrtype: String,
        @Query("langtype") langtype: String,
        @Query("filename") filename: String,
        @Query("isoutfile") isoutfile: Int,
        @Query("isparagraph") isparagraph: Int,
        @Query("isposition") isposition: Int,
        @Query("verticallayout") verticallayout: Int,
        @Query("none") none: String,
        @Query("usertoken") usertoken: String?,
        @Body file: RequestBody
    ): RCOcrBean

    /**
     * The caller builds the RequestBody, so how the file is split and which bytes go with each
     * chunk number are decided outside this interface.
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/uploadfile")
    suspend fun uploadFile(
        @Query("tasktag") tasktag: String,
        @Query("timestamp") timestamp: String,
        @Query("tasktoken") tasktoken: String,
        @Query("chunk") chunk: Int,
        @Query("chunks") chunks: Int,
        @Query("fileindex") fileindex: Int,
        @Body file: RequestBody
    ): RCApiData


}
