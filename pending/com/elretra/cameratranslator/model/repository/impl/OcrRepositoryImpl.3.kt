package com.elretra.cameratranslator.model.repository.impl

import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.prefs.OcrRecordDao
import app.prefs.UserSessionManager
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.ChatSaveRestfulResponse
import com.elretra.cameratranslator.model.repository.BaseRepository

// Repository for OCR and AI chat requests. The chat-save call
// sends the history and title together with the signed-in user's credentials.
class OcrRepositoryImpl(
    @JvmField val localCache: OcrRecordDao,
    @JvmField val ocrApi: OcrApi,
    @JvmField val chatHistoryApi: ImageProcessApi
) : OcrRepository, BaseRepository() {

    /**
     * Saves the history and its title in one request.
     */
    override suspend fun chatAiSave(history: String, title: String): ChatSaveRestfulResponse {
        return safeApiCall {
            // Credentials are read from UserSessionManager each time a save is built rather than
            // held here, so the next save uses whichever session is current. currentUser() is
            // called separately for each field.
            chatHistoryApi.saveChat(
                saveChatContent =  history,
                title = title,
                userName = UserSessionManager.currentUser().username,
                userKey = UserSessionManager.currentUser().usertoken
            )
        }
    }

}
