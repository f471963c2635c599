package com.elretra.cameratranslator.utils

import app.service.error.ContextProvider
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

/**
 * Turns a request bean into the signed JSON body the backend takes: the bean's fields sorted by name,
 * joined as "k=v&..." with the salt, and the MD5 of that added as datasign.
 */
object ConvertObjectToMap {

    fun toSignedRequestBody(bean: Any): RequestBody {
        val gson = MergeRequestBeanUtil.gson
        val map: TreeMap<String, Any?> = gson.fromJson(gson.toJson(bean), object : TypeToken<TreeMap<String, Any?>>() {}.type)
        val sb = StringBuilder()
        for ((key, value) in map) {
            if (value == null) continue
            sb.append("&").append(key).append("=").append(
                when (value) {
                    is Double -> if (value == Math.floor(value)) value.toLong() else value
                    is String, is Boolean -> value
                    else -> gson.toJson(value)
                }
            )
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(0)
        sb.append("SIGN_SALT_PLACEHOLDER")
        map["datasign"] = ContextProvider.sign(sb.toString())
        return gson.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
