/*
 * Gates a feature behind membership. A non-VIP user on a type that Config marks as needing
 * purchase is sent to the cashier. Every other case spends a free use through Config and then runs
 * block.
 */
package com.elretra.cameratranslator.router

import android.content.Context
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType

class VipInterceptRoute(
    private val ocrType: RCOcrType,
    private val context: Context,
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!UserSessionManager.getInstance().isVip() && Config.needsPurchase(ocrType)){
            val typeName = when(val n =  ocrType.des){
                "拍照翻译" -> "拍照翻译"
                else -> n
            }
            RouterUtils.startCashier(context,  typeName)
        }else{
            // VIP users also reach this branch, so the free use is consumed for them too, always
            // before block runs.
            Config.consumeFreeTime(ocrType)
            block.invoke()
        }
    }

}
