/*
 * Picks the resultStatus, result and memo entries out of a raw string map into fields. Other keys
 * are ignored, and a missing or null entry leaves its field empty.
 */
package com.elretra.cameratranslator.model.bean

import android.text.TextUtils

class RCPayResult(rawResult:Map<String,String>) {
    var resultStatus = ""
    var result = ""
    var memo = ""
    init {
        val keys = rawResult.keys
        for (key in keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]?:""
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]?:""
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]?:""
            }
        }
    }
}
