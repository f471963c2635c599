/*
 * Callbacks for a VIP payment screen: pay with a chosen way and package, or close.
 */
package app.ui.dialog2

import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCPayWay

interface VipPayListener {

    fun onPay(type: RCPayWay, vipPackage: VipPackage)

    fun close()

}
