/*
 * Builds the JSON body for a merge request. The bean is serialized into a key-sorted map, and the
 * file URLs are joined into a `url` field. Every field except `fileinfo` is then signed into
 * `datasign`.
 */
package com.elretra.cameratranslator.model.bean

import android.text.TextUtils
import app.analytics.MapTypeToken
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.MergeRequestBeanUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

/**
 * `usertoken` defaults to the session token only for a VIP user with a non-empty token, and to
 * null otherwise.
 */
data class RCMergeWordBody(val tasktype: String, val fileinfo: ArrayList<RCFileInfoBean>,
                           val outputfileextension: String = "docx",
                           val parainfo: String = "output",
                           var usertoken: String? = if (UserSessionManager.user.isVip() && !TextUtils.isEmpty(UserSessionManager.user.usertoken)) UserSessionManager.user.usertoken else null
) : RCBaseRequestBean() {
    override fun toRequestBody(): RequestBody {
        // The JSON round trip into a TreeMap orders the keys alphabetically, so the signed string
        // has a fixed field order.
        val urlMap: TreeMap<String, Any?> = MergeRequestBeanUtil.gson.fromJson(
            MergeRequestBeanUtil.gson.toJson(this),
            MapTypeToken().type
        )
        val builder = StringBuilder()
        // URLs are joined with no separator; an empty list gives an empty `url`.
        for (fileInfo in fileinfo) {
            builder.append(fileInfo.url)
        }
        urlMap["url"] = builder.toString()
        // Sign every field except the file list, joined as a query string plus the salt
        val sb = StringBuilder()
        for (entry in urlMap.entries) {
            if (entry.key != "fileinfo") {
                sb.append("&")
                sb.append(entry.key)
                sb.append("=")
                // Whole numbers that come back as Double are written as Int (3.0 becomes 3), and
                // nested values are written as JSON.
                sb.append(when (entry.value) {
                    is Long, is String, is Int, is Boolean -> entry.value
                    is Float -> (entry.value as Float).toInt()
                    is Double -> (entry.value as Double).toInt()
                    else -> MergeRequestBeanUtil.gson.toJson(entry.value)
                })
            }
        }
        // Removes the leading `&`; `url` is always present, so `sb` is never empty here.
        sb.deleteCharAt(0)
        sb.append("SIGN_SALT_PLACEHOLDER")
        // `datasign` is added after signing, so it is not part of its own signed string.
        urlMap["datasign"] = ContextProvider.sign(sb.toString())
        val s = MergeRequestBeanUtil.gson.toJson(urlMap)
        return s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

}
