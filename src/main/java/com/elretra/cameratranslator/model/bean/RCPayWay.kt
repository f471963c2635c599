/*
 * Payment methods, each paired with the string held in value.
 */
package com.elretra.cameratranslator.model.bean

enum class RCPayWay(var value:String){
    WECHAT("weixinpay"),
    ALI("alipay")
}
