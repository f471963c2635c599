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
public interface TitleConfig {
    /**
     * Every call suspends and most return nullable values, so callers must handle a null result on
     * each one.
     */
    suspend fun fetchToken(): String?
    suspend fun loadAvatar(): Bitmap?
    suspend fun clearSession()
    /**
     * totalFee is a Float amount; a null return means no payment object was produced.
     */
    suspend fun createPayment(totalFee: Float, rcPayType: Int, weChatPayWay: RCPayWay, tradeNo: String): RCPayTypeBean?
    suspend fun register(phoneNum: String, password: String, inviter: String?): RCApiUser?
    suspend fun bindPhone(id: String, phoneNum: String, code: Int): RCApiUser?
    suspend fun fetchUser(token: String): RCApiUser?
    suspend fun fetchVipPackage(): VipPackage?
    suspend fun updateUser(id: String, force: Int): RCApiUser?
    suspend fun verifyCode(phone: String, type: Int): RCApiUser?
    suspend fun refreshUser(id: String): RCApiUser?
    suspend fun fetchUserByName(name: String): RCApiUser?
    suspend fun fetchBasicInfo(id: String): BasicUserInfo?
    suspend fun authenticate(captchaKey: String, captchaValue: String): RCApiUser?
    suspend fun login(account: String, code: String, inviter: String?): RCApiUser?
    suspend fun submitFeedback(content: String, phoneNum: String, appCode: String): RCApiData?
    suspend fun requestData(timestamp: String, activator: String): RCApiData?
    suspend fun fetchWeChatAppId(): RCWeChatAppId?
}
