/*
 * Builds a request for a list of texts on the shared base fields; usertoken defaults to the
 * current user's token only if that user is VIP and the token is non-empty, otherwise null.
 */
package com.elretra.cameratranslator.model.bean

import okhttp3.RequestBody
import android.text.TextUtils
import app.prefs.AppState
import com.elretra.cameratranslator.utils.ConvertObjectToMap

data class RCCorrectionRequestBody(
    val textlist: java.util.ArrayList<String>,
    var usertoken: String? = (if (AppState.userSessionManager.currentUser().isVip()
        && !TextUtils.isEmpty(AppState.userSessionManager.currentUser().usertoken)
    ) AppState.userSessionManager.currentUser().usertoken else null)
) : RCBaseRequestBean() {

    override fun toRequestBody(): RequestBody = ConvertObjectToMap.toSignedRequestBody(this@RCCorrectionRequestBody)
}
