package com.hd.trans.network

import com.google.gson.Gson
import com.hd.trans.network.bean.UserInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Bodies of the v4 task requests (text to voice, wav to lip, task results, AI chat): a JSON object
 * of the request's own params, the user's token when one is given, and the common params signed
 * over all of them as [ParamJson.CommonParam] signs its own.
 */
object ParamUtils {

    @JvmStatic
    fun createText2VoiceParams(params: Map<String, Any>, userinfoBean: UserInfoBean?): RequestBody {
        val signed = TaskParam(params, userinfoBean)
        val body = signed.buildParams()
        body["datasign"] = signed.datasign
        return toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    @JvmStatic
    fun createAiTransParams(params: Map<String, Any>, userinfoBean: UserInfoBean?): RequestBody =
        createText2VoiceParams(params, userinfoBean)

    @JvmStatic
    fun toJson(value: Any?): String = Gson().toJson(value)

    private class TaskParam(params: Map<String, Any>, userinfoBean: UserInfoBean?) : ParamJson.CommonParam() {
        // Null while the base constructor signs; set below, then signed again.
        private var extra: Map<String, Any>? = null

        init {
            val map = HashMap<String, Any>(params)
            userinfoBean?.usertoken?.let { map["usertoken"] = it }
            extra = map
            init()
            makeSign()
        }

        override fun buildParams(): MutableMap<String, Any> {
            val map = super.buildParams()
            extra?.let { map.putAll(it) }
            return map
        }
    }
}
