/*
 * Implements the user account repository on top of UserAccountApi, covering login, virtual
 * registration, profile and token checks, SMS and image codes, payment and binding accounts to a
 * virtual user. Most methods wrap one API call in apiCall, inherited from BaseRepository. getOcpc
 * and payOrder call the API directly, and payOrder checks isSuccess itself. getSmsCode, payOrder
 * and the virtualBind methods read the shared UserSessionManager.currentUser to decide which
 * username or token to send.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import android.text.TextUtils
import app.network.api.TimeService
import app.network.api.UserAccountApi
import app.data.remote.UserRepository2
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.BasicUserInfo
import com.elretra.cameratranslator.model.bean.RCApiData
import com.elretra.cameratranslator.model.bean.RCApiUser
import com.elretra.cameratranslator.model.bean.RCOcpcRequestBean
import com.elretra.cameratranslator.model.bean.RCPayTypeBean
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.RCPostPayBean
import com.elretra.cameratranslator.model.bean.RCWeChatAppId
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import kotlinx.coroutines.delay

internal class UserRepositoryImpl(
    private val userApi: UserAccountApi,
    timeService: TimeService
) : BaseRepository(timeService), UserRepository2 {
    override suspend fun getAppId(): RCWeChatAppId {
        return apiCall {
            userApi.appId("")
        }
    }

    override suspend fun phoneLogin(
        account: String,
        smsCode: String,
        imageCode: String?
    ): RCApiUser {
        return apiCall {
            // TextUtils.isEmpty is true for both null and "", so the !! below runs only when
            // imageCode is non-null and non-empty.
            if (TextUtils.isEmpty(imageCode)) userApi.phoneLogin(
                account,
                smsCode,
                1
            ) else userApi.phoneLoginWithImage(account, smsCode, imageCode!!, 1)
        }
    }

    override suspend fun weChatLogin(code: String, clienttype: String, showvip: Int): RCApiUser {
        return apiCall {
            userApi.weChatLogin(code, clienttype, showvip)
        }
    }

    override suspend fun oneKeyLogin(token: String, showVip: Int): RCApiUser {
        return apiCall {
            userApi.oneKeyLogin(token, showVip)
        }
    }

    override suspend fun virtualRegister(androidId: String): RCApiUser {
        return apiCall {
            userApi.virtualRegister("andriod", androidId, 1)
        }
    }

    /**
     * Never throws: a null basicinfo in the response and any exception from apiCall both yield a
     * default BasicUserInfo.
     */
    override suspend fun getBasicinfo(usertoken: String): BasicUserInfo {
        try {
            val response = apiCall {
                userApi.basicInfo(usertoken)
            }.basicinfo ?: BasicUserInfo()
            return response
        } catch (e: Exception) {
            return BasicUserInfo()
        }
    }

    override suspend fun getForeverPkgInfo(): VipPackage {
        val pkgResponse = apiCall {
            userApi.packageInfo(PackageForever.id)
        }

        // The package id comes from PackageForever rather than from the response, and the other
        // fields are copied from the response's package object.
        return VipPackage(
            PackageForever.id,
            pkgResponse.`package`.price,
            pkgResponse.`package`.priceoriginal,
            pkgResponse.`package`.monthspend,
            pkgResponse.`package`.packagetitle,
            pkgResponse.`package`.pricedes,
            pkgResponse.`package`.priceoriginaldesc,
            pkgResponse.`package`.discountdesc
        )
    }

    override suspend fun memprofile(account: String, usertoken: String): RCApiUser {
        return apiCall {
            userApi.memberProfile(account, usertoken)
        }
    }

    override suspend fun getSmsCode(account: String, imageCode: String, verifytype: String): RCApiData {
        return apiCall {
            val user = UserSessionManager.currentUser
            // The current token is sent only when needBindVirtual() is true and the token is
            // non-empty; otherwise null is passed.
            val token =
                if (user.needBindVirtual() && !TextUtils.isEmpty(user.usertoken))
                    user.usertoken
                else
                    null

            // Chooses the endpoint that takes an image code only when one was given; an empty
            // string counts as none.
            if (TextUtils.isEmpty(imageCode))
                userApi.sendSmsCode(account, verifytype, token)
            else
                userApi.sendSmsCodeWithImage(account, imageCode, verifytype, token)
        }
    }

    override suspend fun startPay(amount: Float, packageId: Int, payWay: RCPayWay, pp: String): RCPayTypeBean {
        // A non-empty pp is used as the pay pack as given, which skips the payParam request.
        val paypack = if (!TextUtils.isEmpty(pp)) {
            pp
        } else {
            apiCall {
                userApi.payParam(amount, 558, packageId)
            }.paypack
        }

        val response = apiCall {
            userApi.postPay(RCPostPayBean(paypack, payWay.value).toRequestBody())
        }
        return response
    }

    /**
     * Not wrapped in apiCall, so any failure from postUtmSource propagates and only the source
     * field of the response is returned.
     */
    override suspend fun getOcpc(): String {
        return userApi.postUtmSource(
            "${AppUrl.kuaishouApiUrl}common/get_utm_source",
            RCOcpcRequestBean().toRequestBody()
        ).source
    }

    /**
     * These calls are not wrapped in apiCall; failures are detected through isSuccess and rethrown
     * as ApiException.
     */
    override suspend fun payOrder(packageId: String): RCApiUser {
        val user = UserSessionManager.currentUser
        val username = user.username
        val usertoken = user.usertoken

        // The first order query waits 2 s, and each retry waits another 2 s.
        delay(2000)
        var trySquId = 0
        // 查询pkg id
        run {
            var order = userApi.queryOrder(packageId, username)
            // The pre-increment allows at most 5 queries in total: trySquId takes the values 1 to
            // 4 on the retries, and at 5 the loop stops. At most about 10 s is spent waiting
            // before the order check gives up.
            while (order.isSuccess.not() && ++trySquId < 5) {
                delay(2000)
                order = userApi.queryOrder(packageId, username)
            }
            if (order.isSuccess.not())
                throw ApiException(order.requestUrl, order.code, order.message)
        }

        // 查询token
        run {
            // The profile is polled the same way, with at most 5 calls spaced 1 s apart.
            var trySuToken = 0
            delay(1000)
            // This local user shadows the session user read above. It holds a profile response,
            // not the session object.
            var user = userApi.memberProfile(username, usertoken)
            while (user.isSuccess.not() && ++trySuToken < 5) {
                delay(1000)
                user = userApi.memberProfile(username, usertoken)
            }
            if (user.isSuccess.not())
                throw ApiException(user.requestUrl, user.code, user.message)

            // run is inline, so this return exits payOrder with the profile fetched after the
            // order was confirmed.
            return user
        }
    }

    override suspend fun checkToken(account: String, usertoken: String): RCApiData {
        return apiCall {
            userApi.checkToken(account, usertoken)
        }
    }

    override suspend fun getImageCode(): Bitmap {
        val response = apiCall {
            userApi.imageCode("80", "45", "4", "15")
        }
        // The image arrives in the response's message string, and BitmapUtils turns it into a
        // Bitmap.
        return BitmapUtils.getImageCodeBitmapFromString(response.message)
    }

    override suspend fun virtualBindOpenId(openid: String, accountType: Int): RCApiUser {
        return apiCall {
            val user = UserSessionManager.currentUser
            // The token is sent only for a VIP user with a non-empty token; otherwise null is
            // sent. virtualBindOneKeyLogin and virtualBindPhone use the same rule.
            val utoken =
                if (user.isVip() && !TextUtils.isEmpty(user.usertoken))
                    user.usertoken
                else
                    null
            userApi.virtualBindOpenId(utoken, openid, accountType)
        }
    }


    override suspend fun virtualBindOneKeyLogin(accessToken: String): RCApiUser {
        return apiCall {
            val user = UserSessionManager.currentUser
            val utoken =
                if (user.isVip() && !TextUtils.isEmpty(user.usertoken))
                    user.usertoken
                else
                    null
            userApi.virtualBindOneKeyLogin(utoken, accessToken)
        }
    }

    override suspend fun virtualBindPhone(
        bindAccount: String,
        smsCode: String,
        imageCode: String?
    ): RCApiUser {
        return apiCall {
            val user = UserSessionManager.currentUser
            val utoken =
                if (user.isVip() && !TextUtils.isEmpty(user.usertoken))
                    user.usertoken
                else
                    null
            // An empty image code is sent as null, so the API never receives "".
            userApi.virtualBindPhone(utoken, bindAccount, smsCode, (if (TextUtils.isEmpty(imageCode)) null else imageCode))
        }
    }

    /**
     * updateDiffTime is inherited from BaseRepository, which received timeService in the
     * constructor.
     */
    override suspend fun updateServeTime() {
        try {
            updateDiffTime()
        } catch (_: Exception) {
            // a failed update is ignored
        }
    }
}
