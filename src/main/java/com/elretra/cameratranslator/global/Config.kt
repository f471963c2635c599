/*
 * Keeps usage quotas and feature gates in a multi-process MMKV store, opened lazily the first time
 * getPrefs is called. The boolean "is_cloud_control_open" gates the cloud-type and OCR counters:
 * while it is false, their checks report nothing left and their consume calls write nothing.
 * Cloud-type counters count down from a default of 2 per version, OCR counters count down from a
 * default of 0, and the website-translation counter counts up to a cap of 3. LimitRule separately
 * registers per-type rules with the Limit4Use singleton.
 */
package com.elretra.cameratranslator.global

import android.content.SharedPreferences
import app.prefs.AppSettings
import com.hd.trans.limit4Use.Limit4Use
import com.hd.trans.limit4Use.LimitSettingAll
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.tencent.mmkv.MMKV

object Config {

    /**
     * New-user experience of the home screen: 1 shows the photo-translation example (until the
     * user has seen it), 2 hides it.
     */
    const val TAG_NEWUSER_EXPERIENCE = 1

    /**
     * The store is built on first access, and MULTI_PROCESS_MODE lets several app processes share
     * the same file.
     */
    private val prefs by lazy {
        MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV", MMKV.MULTI_PROCESS_MODE)
    }

    fun isVipOrCloudOpen(): Boolean {
        return AppSettings.UserSessionManager.getUser().isVip() || isCloudControlOpen()
    }

    /**
     * Registers one Limit4Use rule for ruleType: the second argument is a time window in
     * milliseconds and the third is the allowed count.
     */
    class LimitRule constructor(private val ruleType: Int, private val limitCount: Int) :
        LimitSettingAll {

        override fun setting() {

            // 1027、1033 按每分钟限制次数，1025 固定为 3 次
            when (ruleType) {
                1027 -> Limit4Use.getInstance()
                    .setLimitRule(
                        ruleType,
                        60 * 1000L,
                        limitCount
                    )
                1033 -> Limit4Use.getInstance()
                    .setLimitRule(
                        ruleType,
                        60 * 1000L,
                        limitCount
                    )
                // Type 1025 ignores limitCount and always gets 3, while unlisted types take
                // limitCount; both use a window of 0.
                1025 -> Limit4Use.getInstance()
                    .setLimitRule(ruleType, 0, 3)
                else -> Limit4Use.getInstance().setLimitRule(ruleType, 0, limitCount)
            }

        }
    }

    /**
     * 是否有云控的剩余次数
     */
    fun hasCloudQuota(type: String): Boolean {
        if (!getPrefs().getBoolean(
                "is_cloud_control_open",
                false
            )
        ) {
            return false
        }
        // The key includes the stored version, so type "ocr" under version 5 reads "ocr-5", or
        // "ocr--1" when no version is stored. A new version starts a fresh counter that defaults
        // to 2.
        val key =
            "$type-${getPrefs().getInt("cloud_control_version", -1)}"
        return getPrefs().getInt(
            key,
            2
        ) > 0
    }

    /**
     * 获取当前云控类型
     */
    fun getCloudType(): Int {
        return getPrefs().getInt(
            "cloud_type",
            1
        )
    }

    /**
     * 消耗一个云控类型的免费次数
     */
    fun consumeCloudQuota(type: String) {
        val canUseCloudType = getPrefs().getBoolean(
            "is_cloud_control_open",
            false
        )
        if (!canUseCloudType) {
            return
        }

        val key =
            "$type-${getPrefs().getInt("cloud_control_version", -1)}"
        val canUseTimes = getPrefs().getInt(
            key,
            2
        )
        if (canUseCloudType && canUseTimes > 0) {
            // commit() writes synchronously. Counts go 2, then 1, then 0 and stop there, so they
            // never become negative.
            getPrefs().edit().putInt(
                key,
                canUseTimes - 1
            ).commit()
        }
    }


    /**
     * 判断OCR的免费次数
     */
    fun hasFreeTimes(type: RCOcrType): Boolean {
        val canUseCloudType = getPrefs().getBoolean(
            "is_cloud_control_open",
            false
        )

        // Keyed by the enum constant's name with a default of 0, so a type has no free uses until
        // a count is stored under that key.
        val key = "${type.name}_free_times"

        val canUseTimes = getPrefs().getInt(
            key,
            0
        )
        return canUseCloudType && canUseTimes > 0
    }


    /**
     * 消耗一个免费次数
     */
    fun consumeFreeTime(type: RCOcrType) {
        val canUseCloudType =
            getPrefs().getBoolean("is_cloud_control_open", false)
        val key = "${type.name}_free_times"
        val canUseTimes = getPrefs().getInt(key, 0)
        if (canUseCloudType && canUseTimes > 0) {
            // apply() writes asynchronously, unlike the commit() in consumeCloudQuota.
            getPrefs().edit().putInt(key, canUseTimes - 1).apply()
        }
    }

    /**
     * Also returns true whenever cloud control is closed, because hasFreeTimes is false then.
     */
    fun needsPurchase(type: RCOcrType): Boolean {
        return hasFreeTimes(type).not()
    }

    fun getPrefs(): SharedPreferences = prefs

    fun isCloudControlOpen() =
        getPrefs().getBoolean("is_cloud_control_open", false)

    /**
     * 检查网站翻译/网站截屏截屏的免费剩余次数
     */
    fun canUseWzfyFree(): Boolean {
        val wzfyUsedTimes = getPrefs().getInt("wzfy_free_times_user", 0)
        println("used  00= $wzfyUsedTimes")
        // Counts uses rather than remaining uses, so 0, 1 or 2 prior uses allow another one.
        return wzfyUsedTimes < 3
    }

    /**
     * 消耗一次网站翻译/网站截屏截屏的免费剩余次数
     * 返回剩余的免费次数
     */
    fun consumeWzfyFreeTime(): Int {
        val wzfyUsedTimes = getPrefs().getInt("wzfy_free_times_user", 0)
        if (wzfyUsedTimes >= 3) {
            return 0
        }
        // Example: 0 uses stores 1 and returns 2, and 2 uses stores 3 and returns 0. A count
        // already at 3 or more returns 0 without writing.
        val freeTimesLeft = 3 - (wzfyUsedTimes + 1)
        getPrefs().edit().putInt("wzfy_free_times_user", wzfyUsedTimes + 1)
            .apply()
        return freeTimesLeft
    }

    fun hasWzfyRemainingTimes(): Boolean {
        val wzfyUsedTimes = getPrefs().getInt("wzfy_free_times_user", 0)
        // consumeWzfyFreeTime never stores more than 3, so for the counts it writes this agrees
        // with canUseWzfyFree.
        return (wzfyUsedTimes != 3)
    }

    fun hasYyfyFreeTimes(): Boolean {
        // A missing key counts as 2, and only a stored 0 reads as exhausted.
        val yyfyFreeTimes = getPrefs().getInt("key_yyfy_free_times_user", 2)
        return yyfyFreeTimes != 0
    }
}
