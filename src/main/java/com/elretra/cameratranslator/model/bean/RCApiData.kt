/*
 * Shared response status fields; isSuccess is true only when code equals 10000.
 */
package com.elretra.cameratranslator.model.bean

open class RCApiData
{
    val isSuccess: Boolean
        get() = code == 10000

    open var requestUrl: String = ""
    open var code: Int = 0
    open var message: String = ""
}
