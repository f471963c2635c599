/*
 * The default functions at the top each forward, by argument position, to one abstract function
 * below, so an implementation supplies only the abstract set. Their parameter names often differ
 * from the target's, and a few extra aliases (getWeChatAppId, fetchPkgInfo, fetchOcpcType,
 * refreshServeTime) repeat single calls. Returns are widened to nullable, but each target returns
 * a non-null value.
 */
package app.data.remote

import android.graphics.Bitmap
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.BasicUserInfo
import com.elretra.cameratranslator.model.bean.RCApiData
import com.elretra.cameratranslator.model.bean.RCApiUser
import com.elretra.cameratranslator.model.bean.RCPayTypeBean
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.RCWeChatAppId

/** 用户与支付相关远程能力 */
public interface UserRepository2 {
    /**
     * Failures are not turned into null: an exception from the target passes through each wrapper
     * unchanged.
     */
    suspend fun fetchToken(): String? = getOcpc()
    suspend fun loadAvatar(): Bitmap? = getImageCode()
    /**
     * clearSession does nothing but call updateServeTime, and returns Unit.
     */
    suspend fun clearSession() = updateServeTime()
    /**
     * Arguments go across in order: totalFee becomes amount, rcPayType packageId, weChatPayWay
     * payWay, and tradeNo pp.
     */
    suspend fun createPayment(totalFee: Float, rcPayType: Int, weChatPayWay: RCPayWay, tradeNo: String): RCPayTypeBean? = startPay(totalFee, rcPayType, weChatPayWay, tradeNo)
    suspend fun register(phoneNum: String, password: String, inviter: String?): RCApiUser? = virtualBindPhone(phoneNum, password, inviter)
    /**
     * By position, id lands in code, phoneNum in clienttype, and the Int code in showvip.
     */
    suspend fun bindPhone(id: String, phoneNum: String, code: Int): RCApiUser? = weChatLogin(id, phoneNum, code)
    suspend fun fetchUser(token: String): RCApiUser? = virtualBindOneKeyLogin(token)
    suspend fun fetchVipPackage(): VipPackage? = getForeverPkgInfo()
    suspend fun updateUser(id: String, force: Int): RCApiUser? = virtualBindOpenId(id, force)
    /**
     * phone is passed as token and type as showVip.
     */
    suspend fun verifyCode(phone: String, type: Int): RCApiUser? = oneKeyLogin(phone, type)
    suspend fun refreshUser(id: String): RCApiUser? = payOrder(id)
    suspend fun fetchUserByName(name: String): RCApiUser? = virtualRegister(name)
    suspend fun fetchBasicInfo(id: String): BasicUserInfo? = getBasicinfo(id)
    /**
     * captchaKey becomes account and captchaValue becomes usertoken.
     */
    suspend fun authenticate(captchaKey: String, captchaValue: String): RCApiUser? = memprofile(captchaKey, captchaValue)
    suspend fun login(account: String, code: String, inviter: String?): RCApiUser? = phoneLogin(account, code, inviter)
    /**
     * content becomes account, phoneNum imageCode, and appCode verifytype.
     */
    suspend fun submitFeedback(content: String, phoneNum: String, appCode: String): RCApiData? = getSmsCode(content, phoneNum, appCode)
    suspend fun requestData(timestamp: String, activator: String): RCApiData? = checkToken(timestamp, activator)
    suspend fun fetchWeChatAppId(): RCWeChatAppId? = getAppId()

    // The functions UserRepositoryImpl implements; the ones above are the same calls under other names.

    suspend fun getAppId(): RCWeChatAppId
    /**
     * A second name for getAppId; fetchWeChatAppId calls getAppId directly rather than through
     * this.
     */
    suspend fun getWeChatAppId(): RCWeChatAppId = getAppId()
    suspend fun phoneLogin(account: String, smsCode: String, imageCode: String?): RCApiUser
    suspend fun weChatLogin(code: String, clienttype: String, showvip: Int): RCApiUser
    suspend fun oneKeyLogin(token: String, showVip: Int): RCApiUser
    suspend fun virtualRegister(androidId: String): RCApiUser
    suspend fun getBasicinfo(usertoken: String): BasicUserInfo
    suspend fun getForeverPkgInfo(): VipPackage
    suspend fun fetchPkgInfo(): VipPackage = getForeverPkgInfo()
    suspend fun memprofile(account: String, usertoken: String): RCApiUser
    suspend fun getSmsCode(account: String, imageCode: String, verifytype: String): RCApiData
    suspend fun startPay(amount: Float, packageId: Int, payWay: RCPayWay, pp: String): RCPayTypeBean
    suspend fun getOcpc(): String
    suspend fun fetchOcpcType(): String = getOcpc()
    suspend fun payOrder(packageId: String): RCApiUser
    suspend fun checkToken(account: String, usertoken: String): RCApiData
    /**
     * The non-null Bitmap is what loadAvatar widens to Bitmap?.
     */
    suspend fun getImageCode(): Bitmap
    suspend fun virtualBindOpenId(openid: String, accountType: Int): RCApiUser
    suspend fun virtualBindOneKeyLogin(accessToken: String): RCApiUser
    suspend fun virtualBindPhone(bindAccount: String, smsCode: String, imageCode: String?): RCApiUser
    /**
     * Reached from clearSession and refreshServeTime as well as directly.
     */
    suspend fun updateServeTime()
    suspend fun refreshServeTime() = updateServeTime()
}
