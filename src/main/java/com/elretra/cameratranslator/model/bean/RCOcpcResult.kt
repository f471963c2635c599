package com.elretra.cameratranslator.model.bean

data class RCOcpcResult (
    val code: Int,
    var msg: String,
    var data: RCOcpcBean
) {
    val source: String
        get() {
        // data may still be null when the instance was filled in by Gson
        if (code == 0 && data != null) return data.hd_utm_source
        // A nonzero code or missing data yields an empty string, never null.
        return ""
    }
}
