/*
 * Sends AI chat prompts and pages chat history through the OCR repository, publishing the results
 * to LiveData. A successful chat is passed to historySave, which posts it. A failed chat posts a
 * response built from the caller's error text.
 */
package com.elretra.cameratranslator.ui.fragment.aireanslate

import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.google.gson.Gson
import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.model.bean.ChatSaveRestfulResponse
import com.elretra.frame.base.BaseViewModel

class ChatAiViewModel(
     val mLocalRepository: LocalRepository, val mOcrRepository: OcrRepository
): BaseViewModel() {

    val chatResponseLive = MutableLiveData<ChatRestfulResponse>()


    /**
     * title only labels the saved history entry. errorTip becomes the output observers receive
     * when the request fails.
     */
    fun chatAiRestful(prompt: String,title : String,errorTip: String) {
        launch {
            val result = request<ChatRestfulResponse>(showLoading = false) {
                // The !! makes a null repository reply throw inside the request block, so null
                // never reaches onSuccess.
                mOcrRepository.chatAiRestful(prompt)!!
            }
            result.onSuccess {
                historySave(prompt, it, title)
            }
            if (result.exception != null) {
                chatResponseLive.value = ChatRestfulResponse(errorTip)
            }
        }
    }

    private fun historySave(prompt: String, bean: ChatRestfulResponse, title: String) {
        launch {
            // The save result is ignored.
            request<ChatSaveRestfulResponse?>(showLoading = false) {
                // The prompt and the AI's answer are stored together as a JSON array
                val gson = Gson()
                val array = arrayOf(prompt,bean.output)
                val history = gson.toJson(array)
                mOcrRepository.chatAiSave(history, title)
            }
            // The answer reaches observers once its history save has ended, saved or not.
            chatResponseLive.value = bean
        }
    }

    val historyLive = MutableLiveData<ChatAiHistoryListBean>()

    /**
     * Unlike the chat calls, this request shows the loading indicator. On failure nothing is
     * posted, so historyLive keeps its last page.
     */
    fun historyList(page : Int,size:Int) {
        launch {
            val result = request<ChatAiHistoryListBean?>(showLoading = true) {
                mOcrRepository.chatAiHistoryList(page, size)
            }
            result.onSuccess {
                historyLive.value = it
            }
        }
    }
}
