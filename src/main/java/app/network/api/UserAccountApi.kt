/*
 * Declares Retrofit suspend form posts for login, verification, account binding, profile lookup
 * and payment. Some paths start with "/" and so resolve from the host root, dropping any path in
 * the base URL. The others resolve relative to that base path. Nullable token or account
 * parameters are left out of the body when null.
 */
package app.network.api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

import com.elretra.cameratranslator.model.bean.PkgResponse
import com.elretra.cameratranslator.model.bean.RCApiData
import com.elretra.cameratranslator.model.bean.RCApiUser
import com.elretra.cameratranslator.model.bean.RCOcpcResult
import com.elretra.cameratranslator.model.bean.RCPayParamBean
import com.elretra.cameratranslator.model.bean.RCPayTypeBean
import com.elretra.cameratranslator.model.bean.RCWeChatAppId
import com.elretra.cameratranslator.model.bean.RcBasicUserInfo

/**
 * Description:获取用户属性接口
 */
interface UserAccountApi {

    /**
     * All four dimensions are typed as strings, so the caller formats them.
     */
    @POST("api/v4/imgverify")
    @FormUrlEncoded
    suspend fun imageCode(
        @Field("width") width: String,
        @Field("height") height: String,
        @Field("length") length: String,
        @Field("fontsize") fontsize: String
    ): RCApiData

    /**
     * This is the variant that requires a typed image code. sendSmsCode below sends the same
     * fields without imgcode to a different path.
     */
    @POST("api/v4/smsverify")
    @FormUrlEncoded
    suspend fun sendSmsCodeWithImage(
        @Field("account") account: String,
        @Field("imgcode") imgCode: String,
        @Field("verifytype") verifyType: String,
        @Field("usertoken") userToken: String?
    ): RCApiData


    /**
     * The account itself may be null, and in that case only verifytype and any token are posted.
     */
    @POST("api/v4/safsmsverify")
    @FormUrlEncoded
    suspend fun sendSmsCode(
        @Field("account") account: String?,
        @Field("verifytype") verifyType: String,
        @Field("usertoken") userToken: String?
    ): RCApiData


    /**
     * This login carries the image code. phoneLogin is the same call without it. Both send showvip
     * as an Int converted to a decimal string.
     */
    @POST("api/v4/loginquick")
    @FormUrlEncoded
    suspend fun phoneLoginWithImage(
        @Field("account") account: String,
        @Field("smscode") smscode: String,
        @Field("imgcode") imgcode: String,
        @Field("showvip") showvip: Int
    ): RCApiUser

    @POST("api/v4/safloginquick")
    @FormUrlEncoded
    suspend fun phoneLogin(
        @Field("account") account: String,
        @Field("smscode") smscode: String,
        @Field("showvip") showvip: Int
    ): RCApiUser

    /**
     * 模拟登录，用于获取账号和TOKEN信息
     */
    @POST("/api/v4/virtualactregister")
    @FormUrlEncoded
    suspend fun virtualRegister(
        @Field("devicetype") deviceType: String,
        @Field("andriodid") androidId: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 绑定openid
     */
    @POST("api/v4/virtualactbindopenid")
    @FormUrlEncoded
    suspend fun virtualBindOpenId(
        @Field("usertoken") userToken: String?,
        @Field("openid") openid: String,
        @Field("accounttype") accounttype: Int
    ): RCApiUser

    /**
     * 绑定手机号
     */
    @POST("api/v4/virtualactbind")
    @FormUrlEncoded
    suspend fun virtualBindPhone(
        @Field("usertoken") userToken: String?,
        @Field("bindaccount") bindAccount: String,
        @Field("smscode") smsCode: String,
        @Field("imgcode") imgCode: String?
    ): RCApiUser


    @POST("/api/v4/getappid")
    @FormUrlEncoded
    suspend fun appId(
        @Field("none") none: String
    ): RCWeChatAppId

    /**
     * Exchanges the code returned by a third-party app login, together with a client type string,
     * for a user record.
     */
    @POST("api/v4/loginappwechat")
    @FormUrlEncoded
    suspend fun weChatLogin(
        @Field("wechatcode") wechatcode: String,
        @Field("clienttype") clienttype: String,
        @Field("showvip") showvip: Int
    ): RCApiUser

    /**
     * Both account and usertoken are non-null here, so callers must have a logged-in session.
     */
    @POST("api/v4/memprofile")
    @FormUrlEncoded
    suspend fun memberProfile(
        @Field("account") account: String,
        @Field("usertoken") usertoken: String
    ): RCApiUser


    /**
     * 获取用户基本信息
     */
    @POST("api/v4/membasicinfo")
    @FormUrlEncoded
    suspend fun basicInfo(
        @Field("usertoken") usertoken: String
    ): RcBasicUserInfo


    /**
     * The Float price goes through toString, so 10f is posted as "10.0" and 9.9f as "9.9".
     */
    @POST("/api/v4/payorderparm")
    @FormUrlEncoded
    suspend fun payParam(
        @Field("orderprice") orderprice: Float,
        @Field("productid") productid: Int,
        @Field("packageid") packageid: Int
    ): RCPayParamBean

    /**
     * Looks up the state of an order by its number and the owning account.
     */
    @POST("api/v4/payorderstate")
    @FormUrlEncoded
    suspend fun queryOrder(
        @Field("orderno") orderno: String,
        @Field("account") account: String
    ): RCApiData

    @POST
    suspend fun postUtmSource(
        @Url url: String,
        @Body mOcpcRequestBeanBody: RequestBody
    ): RCOcpcResult

    /**
     * Binds a one-key login access token to the current session. A null usertoken omits that
     * field.
     */
    @POST("api/v4/bindaccelerate")
    @FormUrlEncoded
    suspend fun virtualBindOneKeyLogin(
        @Field("usertoken") userToken: String?,
        @Field("accesstoken") accessToken: String
    ): RCApiUser

    /**
     * Unlike the bind call above, this path has a leading slash and so resolves from the host
     * root.
     */
    @POST("/api/v4/loginaccelerate")
    @FormUrlEncoded
    suspend fun oneKeyLogin(
        @Field("accesstoken") token: String,
        @Field("showvip") showVip: Int
    ): RCApiUser


    /**
     * Sends both the account and its token, and returns the generic data wrapper rather than a
     * user record.
     */
    @POST("/api/v4/checktoken")
    @FormUrlEncoded
    suspend fun checkToken(
        @Field("account") account: String,
        @Field("usertoken") usertoken: String
    ): RCApiData


    //-------------------核心接口 start--------------------------

    /**
     * 生成订单
     */
    @POST("/api/v4/payapporder")
    suspend fun postPay(@Body mPostPayBean: RequestBody): RCPayTypeBean

    /**
     * 获取价格
     */
    @POST("/api/v4/getpackageprice")
    @FormUrlEncoded
    suspend fun packageInfo(
        @Field("packageid")
        pkgId: Int
    ): PkgResponse

    //-------------------核心接口 end--------------------------

}
