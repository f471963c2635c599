package com.elretra.cameratranslator.model.repository.impl

import android.util.Log
import app.network.api.ImageProcessApi
import app.network.api.OcrService
import app.prefs.OcrRecordDao
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.PixabayImage
import com.elretra.cameratranslator.model.repository.BaseRepository

class OcrRepositoryImpl(
    val fileApi: OcrService,
    val ocrApi: OcrRecordDao,
    val chatHistoryApi: ImageProcessApi
) : BaseRepository(), OcrRepository {
    // Searches Pixabay for photos matching the query; any failure yields an empty list.
    override suspend fun queryImageList(query: String): List<PixabayImage> {
        return try {
            // Only the hits of the response are passed on, so a search with no matches and a
            // failed request look the same to callers: both give an empty list.
            fileApi.searchImages(
                "https://pixabay.com/api/",
                "YOUR_PIXABAY_API_KEY",
                "zh",
                "photo",
                4,
                query
            ).hits
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("OcrRepositoryImpl", "queryImageList: ", e)
            // Returned instead of rethrowing, so callers never need their own error handling for
            // this search.
            emptyList()
        }
    }

}
