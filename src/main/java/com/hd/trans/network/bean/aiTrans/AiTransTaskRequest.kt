/*
 * Packs a prompt with optional system text, history and strict flag into a request body built by
 * ParamUtils with the user info.
 */
package com.hd.trans.network.bean.aiTrans

import okhttp3.RequestBody
import android.util.ArrayMap
import com.hd.trans.network.ParamUtils
import com.hd.trans.network.bean.UserInfoBean

data class AiTransTaskRequest(
    /**
     * 必须的
     */
    val prompt: String,
    /**
     * 可选
     */
    val system: String? = null,
    /**
     * 可选
     */
    val history: List<String>? = null,
    /**
     * 可选
     */
    val strict: Int = 0
) {


    fun makeRequestBody(userinfoBean: UserInfoBean?): RequestBody {

        return ParamUtils.createAiTransParams(ArrayMap<String, Any>().apply {
            // A null or empty history is sent as the text "[]", so the key is always present.
            if (!history.isNullOrEmpty()) {
                put("history", ParamUtils.toJson(history))
            } else {
                put("history", "[]")
            }
            // The system key is left out when null.
            if (system != null) {

                put("system", system)

            }
            put("prompt", prompt)
            put("strict", strict)
        }, userinfoBean)
    }
}
