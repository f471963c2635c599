/*
 * Builds a lip-sync request body with the same map-and-ParamUtils path as the text-to-voice
 * request.
 */
package com.hd.trans.network.bean.wavToLip

import android.util.ArrayMap
import com.hd.trans.network.ParamUtils
import com.hd.trans.network.bean.UserInfoBean
import okhttp3.RequestBody

/**
 * anchor & file_url 二选一，file_url 优先
 */
data class Wav2LipRequest(
    val audio_url: String? = null,
    val file_url:String ?= null,
    val anchor : String? = null,
    val opensr: Int =0,
    val template_id: String? = null,
    val type: Int = 0
){
    fun makeRequestBody(userinfoBean: UserInfoBean?): RequestBody {
        val tmpMap = ArrayMap<String, Any>()
        audio_url?.let { tmpMap.put("audio_url",it) }
        anchor?.let { tmpMap.put("anchor",it) }
        // Any non-null file_url, even an empty one, drops anchor.
        file_url?.let { tmpMap.remove("anchor"); tmpMap.put("file_url",it) }
        // Only 0 or 1 is sent, so for example opensr 2 leaves the key out.
        if(opensr == 0 || opensr == 1)  tmpMap.put("opensr", opensr)
        template_id?.let { tmpMap.put("template_id", it) }
        // The default 0 is left out.
        if (type != 0) tmpMap.put("type", type)

        return ParamUtils.createText2VoiceParams(tmpMap,userinfoBean=userinfoBean)
    }
}
