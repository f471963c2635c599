/*
 * Runs the VIP checkout. startPay checks login and lifetime status, creates an order on the
 * server, reports it to analytics, then hands it to WeChat Pay or Alipay. Payment outcomes arrive
 * as KEY_PAY_RESULT events. The observer registered in init handles them only while
 * awaitingPayResult is true: it reports the payment, then either confirms success with the server
 * or shows the unpaid prompt. selectedPackage and titleType are written by startPay and read by
 * the observer when the result arrives, so they always describe the latest startPay call.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.hudun.sensors.SensorsTrackerFactory
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdCurrency
import com.hudun.sensors.bean.HdEvent
import com.hudun.sensors.bean.HdOrder
import com.hudun.sensors.bean.HdPaidPlatform
import com.hudun.sensors.bean.HdPayment
import com.hudun.sensors.bean.HdPaymentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.PackageNotPayForever
import com.elretra.cameratranslator.global.PackageNotPayForeverCPC
import com.elretra.cameratranslator.global.PackageNotPayForeverOther
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCPayResult
import com.elretra.cameratranslator.model.bean.RCPayStatus
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.frame.base.BaseViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Vector
import kotlinx.coroutines.launch
import app.analytics.ConfigStrings
import app.data.remote.UserRepository2 as UserRepository
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import app.common.ktx.base.core.lib.ext.observeEvent
import com.elretra.cameratranslator.utils.runOnIO as runInBackground

/**
 * The view model keeps the passed Context in a field and uses it for navigation, the WeChat API
 * and the Alipay task; the annotation silences lint's warning about holding it.
 */
@SuppressLint("StaticFieldLeak")
class CashierViewModel constructor(
    context: Context,
    userRepository: UserRepository,
    currentUser: RCLiveUser
) : BaseViewModel() {
    // 会员打点来源
    var titleType: Int = 0

    /**
     * Its value is checked for login in startPay and replaced with the server's user info after a
     * confirmed payment.
     */
    var currentUser: RCLiveUser = currentUser

    /**
     * Set to true only after the server confirms a successful order in the result observer;
     * nothing here sets it back to false.
     */
    private val paySucceededData = MutableLiveData<Boolean>()
    val paySucceeded: LiveData<Boolean>
        get() = paySucceededData

    // 是否正在等待支付结果
    var awaitingPayResult: Boolean = false

    /**
     * Backing value for payWay; init sets it to WECHAT, so it is non-null from construction on.
     */
    private val payWayData = MutableLiveData<RCPayWay>()
    val payWay: LiveData<RCPayWay>
        get() = payWayData

    // 选择套餐
    var selectedPackage: VipPackage = PackageForever
        /**
         * Only startPay changes it, and only after the login and lifetime checks pass, so a
         * rejected call leaves the previous package in place.
         */
        private set

    // 上下文
    var context: Context

    // 仓库层
    var userRepository: UserRepository

    init {
        this.context = context
        this.userRepository = userRepository

        // 默认选中微信支付
        payWayData.value = RCPayWay.WECHAT

        // The cast requires the constructor's context to be a LifecycleOwner, otherwise
        // construction throws ClassCastException; the subscription follows that owner's lifecycle.
        // Events arriving while awaitingPayResult is false are ignored, whether no order was
        // started or the result was already handled.
        LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT", RCEvent.EventPayResult::class.java)
            .observeEvent(context as LifecycleOwner) { result ->
                if (awaitingPayResult) {
                    // Package id and amount come from selectedPackage, the package of the latest
                    // startPay, because the event carries only order id, pay way and status.
                    val packageType =  selectedPackage.id.toString()
                    var amount =selectedPackage.amount

                    // titleType maps 0 to 3 to a cashier title; any other value, for example 7,
                    // falls into else and gets the same title as 0.
                    val cashierName: String = ConfigStrings.cashierName
                    // 会员打点来源
                    var cashierTitle: String = when (titleType) {
                        0 -> "页面收银台"
                        1 -> "弹窗收银台"
                        2 -> "福利收银台"
                        3 -> "未支付弹窗"
                        else -> "页面收银台"
                    }
                    var hdPaymentResult: HdPaymentResult
                    // Only SUCCESS is reported as success; FAIL and CANCEL are both reported as
                    // Fail.
                    hdPaymentResult = if (result.status == RCPayStatus.SUCCESS) {
                        HdPaymentResult.Success

                    } else {
                        HdPaymentResult.Fail
                    }

                    // Compares by value, so any pay way other than WECHAT is reported as Alipay.
                    var hdPaidPlatform: HdPaidPlatform =
                        if (result.payWay.value == RCPayWay.WECHAT.value)
                            HdPaidPlatform.WeChatPay
                        else HdPaidPlatform.Alipay
                    // 若渠道标示不为空则发送 subitem_id
                    var subitemValue: String? = if (TextUtils.isEmpty(ConfigStrings.hdSubitem)) {
                        null
                    } else ConfigStrings.hdSubitem

                    // subitemValue is null when the configured string is empty, and hd_subitem is
                    // set only when it is non-empty, so an empty config leaves the field unset.
                    val payment = HdPayment()

                    // order_id
                    payment.hd_order_id=result.orderId
                    // sku
                    payment.hd_sku = selectedPackage.sku
                    payment.hd_suit_id = packageType
                    payment.hd_currency = HdCurrency.CNY
                    payment.hd_paid_platform = hdPaidPlatform
                    // The same amount is sent as both original and paid amount; no discount is
                    // applied here.
                    payment.hd_original_amount = amount
                    payment.hd_paid_amount = amount
                    payment.hd_result = hdPaymentResult
                    // cashier_Name
                    payment.hd_cashier_name = cashierName
                    // cashier_title
                    payment.hd_cashier_title = cashierTitle
                    // 判空处理
                    if (!TextUtils.isEmpty(subitemValue)) {
                        payment.hd_subitem = subitemValue
                    }

                    val message =
                        " trackPayment  orderno:" + result.orderId+ "  packageType:" + packageType + "   cny" + HdCurrency.CNY + "   originalPrice" + amount +

                                "  hd_result:" + hdPaymentResult + "  hd_paid_platform:" + hdPaidPlatform +
                                " paidPrince" + amount
                    // The tracking call is wrapped so an exception from it is only printed, and
                    // the confirmation or failure handling below still runs.
                    try {
                        val contextProperties =
                            HdContextProperties()
                        val vector = Vector<HdEvent>()
                        vector.add(HdEvent.Payment)
                        // Tags the Payment event with the user's pay group under the AB property.
                        contextProperties.setProperty(
                            ContextProperty.AB,
                            vector,
                            UserSessionManager.payGroup()
                        )
                        SensorsTrackerFactory.getSensorsTracker()
                            .trackPayment(payment, contextProperties)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    when (result.status) {
                        RCPayStatus.SUCCESS -> {
                            val orderId = result.orderId

                            // On SUCCESS the order is confirmed with the server through payOrder;
                            // the user, paySucceeded and the session flags are updated only if
                            // that request succeeds.
                            viewModelScope.launch {
                                request(true) {
                                    userRepository.payOrder(orderId)
                                }.onSuccess {
                                    this@CashierViewModel.currentUser.value = it.userinfo
                                    paySucceededData.value = true

                                    UserSessionManager.setPayTipShown(false)
                                    // Saving an empty VipPackage() replaces the unpaid lifetime
                                    // package that startPay may have saved for id 1065.
                                    UserSessionManager.setPackage(VipPackage())

                                }
                            }
                        }

                        // FAIL and CANCEL share one path: show the status message, mark the unpaid
                        // tip as shown, and post DIALOG_NOT_PAY_TIP.
                        RCPayStatus.FAIL,
                        RCPayStatus.CANCEL -> {
                            showMessage(result.status.message)
                            UserSessionManager.setPayTipShown(true)
                            // 通知显示未支付弹窗
                            LiveEventBus
                                .get<Boolean>("DIALOG_NOT_PAY_TIP")
                                .post(true)
                        }
                    }

                    // Reset at the end so a repeated or late event is ignored. For SUCCESS it is
                    // reset as soon as payOrder is launched, before that request completes.
                    awaitingPayResult = false


                }
            }
    }

    /**
     * Returns early without changing any state when the user is not logged in, opening the login
     * route, or already has lifetime VIP. Otherwise it records vipPackage and titleType for the
     * result observer and creates the order with the current pay way. awaitingPayResult is set
     * only once the order request succeeds, so a failed order request leaves incoming events
     * ignored.
     */
    fun startPay(vipPackage: VipPackage, isPage: Boolean, titleType: Int) {
        val currentUser = currentUser.value
        if (!currentUser.isLogin()) {
            // 跳转登录页面
            ARouter.getInstance()
                .build("/app/login")
                .navigation(context)
            return
        }

        if (UserSessionManager.vipInfo().isForEverNew()) {
            ContextProvider.showToast("您已是VIP终身会员,无需再购买。")
            return
        }

        // Set before the order request, so it already points at this package when the result event
        // arrives. For id 1065 the pay group picks which unpaid lifetime package is saved. For
        // example, group "B" saves PackageNotPayForeverCPC with its sku, and any group other than
        // A, B or C falls back to the same choice as "A".
        selectedPackage = vipPackage
        // 按支付分组保存对应的未支付终身套餐
        if (vipPackage.id == 1065) {
            var pgk: VipPackage
            when (UserSessionManager.payGroup()) {
                "A" -> {
                    pgk = PackageNotPayForever
                    pgk.sku = "低价未支付终身68"
                }
                "B" -> {
                    pgk = PackageNotPayForeverCPC
                    pgk.sku = "CPC未支付终身108"
                }
                "C" -> {
                    pgk = PackageNotPayForeverOther
                    pgk.sku = "信息流未支付终身128"
                }
                else -> {
                    pgk = PackageNotPayForever
                    pgk.sku = "低价未支付终身68"
                }
            }
            UserSessionManager.setPackage(pgk)
        }

        // Stored for the result observer; the order tracking below uses the parameter directly.
        this.titleType = titleType
        // Read once, so the same pay way is used for the order request, savePayWay and the payment
        // branch even if setPayWay is called while the request runs.
        val orderPayWay = payWay.value!!
        viewModelScope.launch {
            request(true) {
                // payWay is set to WECHAT in init, and setPayWay takes a non-null value, so the !!
                // on orderPayWay holds.
                userRepository.startPay(vipPackage.amount, vipPackage.id, orderPayWay, vipPackage.payPack)
            }.onSuccess { payTypeBean ->
                awaitingPayResult = true

                // Fields mirror the payment event built in init, so order and payment events for
                // the same package carry the same suit id, amount and titles.
                val packageType =  vipPackage.id.toString()
                val amount =vipPackage.amount
                val sku = vipPackage.sku

                val cashierName: String = ConfigStrings.cashierName
                // 会员打点来源
                var cashierTitle: String = when (titleType) {
                    0 -> "页面收银台"
                    1 -> "弹窗收银台"
                    2 -> "福利收银台"
                    3 -> "未支付弹窗"
                    else -> "页面收银台"
                }

                // 若渠道标示不为空则发送 subitem_id
                var subitemValue: String? = if (TextUtils.isEmpty(ConfigStrings.hdSubitem)) {
                    null
                } else ConfigStrings.hdSubitem

                // The order id is the server's orderno, the same id later carried in the Alipay
                // result events.
                val order = HdOrder()
                order.hd_sku = sku
                order.hd_order_id = payTypeBean.orderno
                order.hd_suit_id = packageType;
                order.hd_currency = HdCurrency.CNY;
                order.hd_original_amount = amount;
                order.hd_paid_amount = amount;
                order.hd_cashier_name = cashierName;
                order.hd_cashier_title = cashierTitle;

                // 判空处理
                if (!TextUtils.isEmpty(subitemValue)) {
                    order.hd_subitem = subitemValue
                }

                val orderMessage = "trackOrder   orderno:" + payTypeBean.orderno +
                        "  packageType:" + packageType + "   cny" + HdCurrency.CNY +
                        "   originalPrice" + amount + "   paidPrince" + amount
                // As with payment tracking, an exception here is printed and does not stop the
                // payment launch below.
                try {
                    // 发送事件：订单
                    val contextProperties = HdContextProperties()
                    val vector = Vector<HdEvent>()
                    vector.add(HdEvent.Order)
                    contextProperties.setProperty(
                        ContextProperty.AB,
                        vector,
                        UserSessionManager.payGroup()
                    )
                    SensorsTrackerFactory.getSensorsTracker().trackOrder(order, contextProperties)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                UserSessionManager.savePayWay(orderPayWay)
                // Only WECHAT and ALI start a payment; for any other pay way nothing happens after
                // tracking, and awaitingPayResult stays true.
                when (orderPayWay) {
                    RCPayWay.WECHAT -> {
                        viewModelScope.launch {
                            request(true) {
                                val req = PayReq()
                                val payappurl = payTypeBean.payappurl

                                val api = WXAPIFactory.createWXAPI(
                                    context,
                                    payappurl.appid
                                )

                                // If WeChat is not installed, a toast is shown and the request
                                // block returns without sending the payment request.
                                if (!api.isWXAppInstalled()) {
                                    ContextProvider
                                        .showToast("没有安装微信")
                                    return@request
                                }
                                // PayReq fields are copied from the server's payappurl, and
                                // extData carries orderno; this branch posts no KEY_PAY_RESULT
                                // event itself.
                                req.appId = payappurl.appid
                                req.partnerId = payappurl.partnerid
                                req.prepayId = payappurl.prepayid
                                req.nonceStr = payappurl.noncestr
                                req.timeStamp = payappurl.timestamp
                                req.packageValue = payappurl.`package`
                                req.sign = payappurl.sign
                                req.extData = payTypeBean.orderno
                                api.sendReq(req)
                            }
                        }

                    }
                    RCPayWay.ALI -> {
                        viewModelScope.launch {
                            request {
                                runInBackground {
                                    // The cast requires context to be an Activity. payV2 blocks
                                    // until the payment flow finishes, so it runs inside
                                    // runInBackground, and its result map is wrapped in
                                    // RCPayResult.
                                    val alipay = PayTask(context as Activity)
                                    // 调用支付接口，获取支付结果
                                    val result: Map<String, String> =
                                        alipay.payV2(payTypeBean.paygateway, true)
                                    // The result status decides the KEY_PAY_RESULT event: "9000"
                                    // becomes SUCCESS, "6001" CANCEL, and any other string FAIL.
                                    // Each event carries orderno and ALI and is handled by the
                                    // init observer.
                                    RCPayResult(result)
                                }
                            }.onSuccess {
                                // 支付宝，订单号为服务端的整个订单号 orderno
                                when (it.resultStatus) {
                                    "9000" -> LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(
                                        RCEvent.EventPayResult(
                                            payTypeBean.orderno,
                                            RCPayWay.ALI,
                                            RCPayStatus.SUCCESS
                                        )
                                    )
                                    "6001" -> LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(
                                        RCEvent.EventPayResult(
                                            payTypeBean.orderno,
                                            RCPayWay.ALI,
                                            RCPayStatus.CANCEL
                                        )
                                    )
                                    else -> LiveEventBus
                                        .get<RCEvent.EventPayResult>("KEY_PAY_RESULT")
                                        .post(
                                            RCEvent.EventPayResult(
                                                payTypeBean.orderno,
                                                RCPayWay.ALI,
                                                RCPayStatus.FAIL
                                            )
                                        )
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Changes the pay way for the next startPay; an order already started keeps the way read at
     * its start.
     */
    fun setPayWay(payWay: RCPayWay) {
        payWayData.value = payWay
    }
}
