/*
 * Holds a signed-in user's account fields and derives login, VIP status and display text from
 * them. The VIP checks read only the first RCVip entry's auth_value as an end time in seconds.
 * They compare it with the device clock shifted by AppSettings.UserSessionManager's server time
 * offset in milliseconds. Parcelable support writes each field and then the vip list, and
 * createFromParcel reads them back in the same order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import app.prefs.AppSettings
import com.elretra.cameratranslator.utils.DateUtils
import java.util.Calendar
import java.util.Date

data class RCUser(
    var usertoken: String = "",
    var nickname: String = "",
    var head_portrait: String = "",
    var username: String = "",
    var lastloginip: String = "",
    var lastlogintime: String = "0",
    var createtime: String = "0",
    var bindmobile: String = "",
    var bindemail: String = "",
    var ispwd: String = "",
    var uid: String = "",
    var accounttype: String = "1",
    var nowtime: Long = 0,
    var vip: MutableList<RCVip> = mutableListOf()
) : Parcelable {

    fun isLogin(): Boolean {
        return usertoken.isNotEmpty()
    }

    fun isVip(): Boolean {
        if (vip.isEmpty()) {
            return false
        }

        // The offset is added in milliseconds before dividing by 1000, so with 1,700,000,000,000
        // ms and an offset of 2,000 ms, now is 1,700,000,002 s; the VIP counts only while
        // auth_value is strictly greater.
        return vip.get(0).auth_value > (System.currentTimeMillis() + AppSettings.UserSessionManager.getServerTimeOffset()) / 1000
    }

    fun isForEver(): Boolean {
        if (vip.isEmpty()) {
            return false
        }
        // Needs more than 946,080,000 s (30 years of 365 days) left, a stricter bar than
        // getVipType's 10 years.
        return vip.get(0).auth_value - ((System.currentTimeMillis() + AppSettings.UserSessionManager.getServerTimeOffset()) / 1000) > 60 * 60 * 24 * 365 * 30L
    }

    fun getVipEndTime(): Long {
        if (vip.isEmpty()) {
            return 0
        }
        return vip[0].auth_value
    }

    fun getVipType(): VipType {
        val sysTime = System.currentTimeMillis()
        val nowTime = (sysTime + AppSettings.UserSessionManager.getServerTimeOffset()) / 1000
        val vipEnd = getVipEndTime()
        // With no vip entry, vipEnd is 0, so vipTime is negative and the result is NoVip.
        val vipTime = vipEnd - nowTime
        if (vipTime < 0) {
            return VipType.NoVip
        }
        // A remaining time from 0 up to 2,678,400 s (31 days) is Month; above 315,360,000 s (10
        // years) is Forever; anything between is Year.
        if (vipTime < 60 * 60 * 24 * 31) {
            return VipType.Month
        }
        if (vipTime > 60 * 60 * 24 * 365 * 10L) {
            return VipType.Forever
        }
        return VipType.Year
    }

    fun getHeadPortrait(): String {
        if (head_portrait.isNotEmpty()) {
            return head_portrait
        }
        return this.head_portrait
    }

    fun getNickName(): String {
        return if (nickname.isEmpty()) {
            username
        } else {
            nickname
        }
    }

    fun getVipDate(): String {
        if (vip.isEmpty()) {
            return ""
        }
        val vip = vip[0]
        // This clock value stays in milliseconds, unlike the other checks, so auth_value is scaled
        // by 1000 below to match.
        val nowTime: Long = (System.currentTimeMillis()) + AppSettings.UserSessionManager.getServerTimeOffset()
        val nowDate = Calendar.getInstance().apply {
            time = Date(nowTime)
        }

        val endTime: Long = vip.auth_value * 1000
        val endDate = Calendar.getInstance().apply {
            time = Date(endTime)
        }

        // Returns the empty string once the end time is reached, so isForEverNew is then false.
        if (nowTime >= endTime) {
            return ""
        }
        val nYear = nowDate.get(Calendar.YEAR)
        val nMonth = nowDate.get(Calendar.MONTH)
        val nDay = nowDate.get(Calendar.DAY_OF_MONTH)

        val endYear = endDate.get(Calendar.YEAR)
        val endMonth = endDate.get(Calendar.MONTH)
        val endDay = endDate.get(Calendar.DAY_OF_MONTH)
        var diffMonth = endMonth - nMonth
        var diffYear = endYear - nYear
        val diffDay = endDay - nDay
        // Calendar differences borrow like subtraction: now on day 20 and end ten years later on
        // day 10 of the same month gives diffDay -10, diffMonth -1, then diffYear 9, so the
        // formatted date is shown instead of 终身.
        if (diffDay < 0) {
            diffMonth--
            endDate.add(Calendar.MONTH, -1)
            endDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        if (diffMonth < 0) {
            diffYear--
        }
        return if (diffYear >= 10) {
            "到期时间：终身"
        } else {
            "到期时间：" + DateUtils.formatYmd(vip.auth_value * 1000)
        }
    }

    fun getNickNameByPolicy(): String {
        if (!nickname.isNullOrEmpty()) {
            return nickname
        }
        // Matches exactly 11 digits that start with 1 followed by 3 to 9.
        if (!username.isNullOrEmpty() && username.matches("^1[3-9]\\d{9}$".toRegex())) {
            val mobile = username
            // By position: replacing the digits' text hid an earlier or a second copy of them too
            // (13812341234 showed as 138********).
            return mobile.replaceRange(3, 7, "****")
        }
        return username!!
    }

    /**
     * 已登录且账号类型不为 "5"
     */
    fun isRealLogin(): Boolean {
        return usertoken.isNotEmpty() && accounttype != "5"
    }

    /**
     * 账号类型为 "5" 的已登录会员
     */
    fun needBindVirtual(): Boolean {
        return usertoken.isNotEmpty() && accounttype == "5" && isVip()
    }

    /**
     * Requires an unexpired VIP and a login whose accounttype is not "5".
     */
    fun isRealVip(): Boolean {
        return isVip() && isRealLogin()
    }

    fun isForEverNew(): Boolean {
        // Depends on getVipDate's 10-year calendar rule, not on getVipType's seconds thresholds.
        return getVipDate().contains("终身")
    }

    companion object CREATOR : Parcelable.Creator<RCUser> {
        override fun createFromParcel(parcel: Parcel): RCUser {
            // Arguments follow the constructor order, which must match the write order in
            // writeToParcel; each !! throws if a null string was read.
            return RCUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                mutableListOf<RCVip>().apply {
                    // The count written by writeToParcel says how many RCVip records follow in the
                    // parcel.
                    val count = parcel.readInt()
                    repeat(count) {
                        add(RCVip.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RCUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usertoken)
        parcel.writeString(nickname)
        parcel.writeString(head_portrait)
        parcel.writeString(username)
        parcel.writeString(lastloginip)
        parcel.writeString(lastlogintime)
        parcel.writeString(createtime)
        parcel.writeString(bindmobile)
        parcel.writeString(bindemail)
        parcel.writeString(ispwd)
        parcel.writeString(uid)
        parcel.writeString(accounttype)
        parcel.writeLong(nowtime)
        // The list size goes before the entries so createFromParcel knows how many RCVip records
        // to read.
        parcel.writeInt(vip.size)
        vip.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

}
