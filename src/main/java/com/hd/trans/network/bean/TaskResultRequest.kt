package com.hd.trans.network.bean

import okhttp3.RequestBody
import android.util.ArrayMap
import com.hd.trans.network.ParamUtils

data class TaskResultRequest(
    val task_id: String
){

    /**
     * task_id is non-null, so the map always carries task_id.
     */
    fun makeRequestBody(userinfoBean: UserInfoBean?):RequestBody{
        val map = ArrayMap<String, Any>()
        map["task_id"] = task_id
        return ParamUtils.createText2VoiceParams(map,userinfoBean)
    }

}
