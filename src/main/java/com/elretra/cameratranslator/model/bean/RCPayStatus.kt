/*
 * Payment outcomes, each holding a display message in its mutable message field.
 */
package com.elretra.cameratranslator.model.bean

enum class RCPayStatus(var message:String){
    SUCCESS("支付成功"),
    FAIL("支付失败"),
    CANCEL("支付取消")
}
