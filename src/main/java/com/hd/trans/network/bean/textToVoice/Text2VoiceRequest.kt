/*
 * Builds a text-to-voice request body. Null fields are skipped, the others go into an ArrayMap
 * under snake_case keys, and ParamUtils turns the map and user info into the body.
 */
package com.hd.trans.network.bean.textToVoice

import android.util.ArrayMap
import com.hd.trans.network.ParamUtils
import com.hd.trans.network.bean.UserInfoBean
import okhttp3.RequestBody

data class Text2VoiceRequest(
    val text_url: String? = null,
    val text:String? = null,
    val lang: String? = null,
    val pitch :Float = 1f,
    val volume :Float = 1f,
    val rate :Float = 0.5f,
    val type :String? = null,
    val ttsTaskCode: String? = null,
) {
    fun makeRequestBody(userinfoBean: UserInfoBean?): RequestBody {
        val tmpMap = ArrayMap<String, Any>()
        text_url?.let { tmpMap.put("text_url",it) }
        // A non-empty text removes text_url, so at most one of them is sent. An empty text keeps
        // text_url.
        text?.let { if(it.isNotEmpty()) { tmpMap.remove("text_url"); tmpMap.put("text",it) } }
        lang?.let { tmpMap.put("lang",it) }
        type?.let { tmpMap.put("type",it) }
        ttsTaskCode?.let { tmpMap.put("tts_task_code", it) }
        // Always sent, with defaults 1, 1 and 0.5.
        tmpMap.put("pitch",pitch)
        tmpMap.put("volume",volume)
        tmpMap.put("rate",rate)

        return ParamUtils.createText2VoiceParams(tmpMap,userinfoBean=userinfoBean)
    }
}
