/*
 * Keeps the signed-in user and each per-user setting in one singleton, with every value delegated
 * to a Preference under its own string key and a default used when nothing is stored yet. Values
 * with generic or object types pass a type token, so the stored form can be read back as the right
 * type. Most accessors are plain aliases; each one reads or writes the same delegated property
 * rather than holding a copy of its own. Writing happens only by assigning a delegated property,
 * so changes made inside a returned object or list are not saved until it is assigned back.
 */
package app.prefs

import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.Preference

/**
 * The signed-in user and the per-user settings, kept in the app's MMKV store. The user is stored as
 * JSON; an empty user (no token) means nobody is signed in.
 */
object UserSessionManager {

    /**
     * Every user accessor below goes through this one property, so a write here is seen by all of
     * them.
     */
    private var storedUser: RCUser by Preference("user_info", RCUser(), UserTypeToken().type)

    /** Server clock minus the local clock, in milliseconds. */
    @get:JvmName("timeOffsetValue")
    @set:JvmName("saveTimeOffset")
    var timeOffset: Long by Preference("server_time_offset", 0L)

    var token: String
        get() = storedUser.usertoken
        set(value) {
            // The copy keeps every other field of the stored user. Assigning it back is what saves
            // it, because changing the object returned by the getter would not be written.
            storedUser = storedUser.copy(usertoken = value)
        }

    @get:JvmName("currentUserValue")
    @set:JvmName("saveUserValue")
    var user: RCUser
        get() = storedUser
        set(value) {
            storedUser = value
        }

    @get:JvmName("userInfoValue")
    val userInfo: RCUser
        get() = storedUser

    val currentUser: RCUser
        get() = storedUser

    /**
     * Returns the object itself, so Java callers can reach it through an instance getter.
     */
    val instance: UserSessionManager
        get() = this

    fun currentUser(): RCUser = storedUser

    fun getUser(): RCUser = storedUser

    fun getUserInfo(): RCUser = storedUser

    fun getTimeOffset(): Long = timeOffset

    fun userInfo(): RCUser = storedUser

    fun currentSession(): RCUser = storedUser

    fun vipInfo(): RCUser = storedUser

    @JvmStatic
    fun getInstance(): RCUser = storedUser

    fun refreshUser(): RCUser = storedUser

    fun load(): RCUser = storedUser

    fun saveUser(user: RCUser) {
        storedUser = user
    }

    fun logout() {
        // Only the user is reset. Login type, VIP package, search history and the other settings
        // keep their stored values.
        storedUser = RCUser()
    }

    fun getServerTimeOffset(): Long = timeOffset

    fun serverTimeOffset(): Long = timeOffset

    /**
     * Each setting has its own key. The default given here is what the getter returns until the
     * matching save method has been called once.
     */
    private var langTypeValue: RCLangType by Preference("lang_type", RCLangType.CHN_ENG, LangTypeToken().type)
    private var tranLangTypeValue: RCTranLangType by Preference("tran_lang_type", RCTranLangType.EN, TranLangTypeTypeToken().type)
    private var startLangValue: RCTranLangType by Preference("start_lang", RCTranLangType.AUTO, TranLangTypeTypeToken().type)
    private var lightModeValue: CameraLightMode by Preference("light_mode", CameraLightMode.CLOSE, CameraLightModeTypeToken().type)
    private var loginTypeValue: RCLoginType by Preference("login_type", RCLoginType.NONE, LoginTypeTypeToken().type)
    private var payWayValue: RCPayWay by Preference("pay_way", RCPayWay.WECHAT, PayWayTypeToken().type)

    fun getLangType(): RCLangType = langTypeValue
    fun currentLangType(): RCLangType = langTypeValue
    fun getLang(): RCLangType = langTypeValue
    fun saveLangType(langType: RCLangType) {
        langTypeValue = langType
    }
    fun saveLang(langType: RCLangType) = saveLangType(langType)

    fun getTranLangType(): RCTranLangType = tranLangTypeValue
    fun getStartLang(): RCTranLangType = startLangValue
    fun saveStartLang(lang: RCTranLangType) {
        startLangValue = lang
    }
    /**
     * Writes the same key that getTranLangType reads.
     */
    fun saveEndLang(lang: RCTranLangType) {
        tranLangTypeValue = lang
    }

    fun getLightMode(): CameraLightMode = lightModeValue
    fun saveLightMode(mode: CameraLightMode) {
        lightModeValue = mode
    }

    fun getLoginType(): RCLoginType = loginTypeValue
    fun loginType(): RCLoginType = loginTypeValue
    fun setLoginType(type: RCLoginType) {
        loginTypeValue = type
    }
    fun saveLoginType(type: RCLoginType) = setLoginType(type)

    fun getDefaultPayWay(): RCPayWay = payWayValue
    fun savePayWay(payWay: RCPayWay) {
        payWayValue = payWay
    }

    var vipPackage: VipPackage by Preference("vip_package", VipPackage(), VipPackageTypeToken().type)
    fun setPackage(pkg: VipPackage) {
        vipPackage = pkg
    }

    private var lastPromptTimeValue: Long by Preference("score_prompt_time", 0L)
    private var promptStageValue: Int by Preference("score_prompt_stage", 0)
    fun getLastPromptTime(): Long = lastPromptTimeValue
    fun setLastPromptTime(time: Long) {
        lastPromptTimeValue = time
        // The stage goes up by one on every call, whatever time is passed, so it counts recorded
        // prompts. Starting from 0, two calls leave it at 2.
        promptStageValue += 1
    }
    fun getPromptStage(): Int = promptStageValue

    private var payTipShownValue: Boolean by Preference("pay_tip_shown", false)
    fun setPayTipShown(shown: Boolean) {
        payTipShownValue = shown
    }
    fun isPayTipShown(): Boolean = payTipShownValue

    private var hongBaoTimeValue: Long by Preference("hong_bao_time", 0L)
    fun setHongBaoTime(time: Long) {
        hongBaoTimeValue = time
    }
    fun getHongBaoTime(): Long = hongBaoTimeValue

    var searchKey: String by Preference("search_key", "")
    @get:JvmName("searchHistoryValue")
    var searchHistory: ArrayList<String> by Preference("search_history", ArrayList(), StringListTypeToken().type)
    fun getSearchHistory(): ArrayList<String> = searchHistory
    /** Forgets one entry (the first of its text), as the history list drops the one row. */
    fun removeSearchHistory(item: String) {
        // Removes a copy and assigns it back so the delegate saves the new list. For example,
        // ["a", "b", "a"] with "a" removed becomes ["b", "a"].
        searchHistory = ArrayList(searchHistory).apply { remove(item) }
    }

    private var oaidValue: String by Preference("oaid", "")
    fun oaid(): String = oaidValue
    fun getOaid(): String = oaidValue
    fun saveOaid(oaid: String) {
        oaidValue = oaid
    }

    /** The cashier group ("A", "B" or "C"): the one the home screen sets from the channel ([app.main.core.data.prefs.AppPreferences.cashierType]'s key). */
    var userGroup: String by Preference("cashier_type", "A")
    /**
     * payGroup returns this same stored value.
     */
    fun getGroup(): String = userGroup
    fun payGroup(): String = userGroup

    var archivalUrl: String by Preference("archival_url", "")

    fun weixinUsername(): String = storedUser.getNickName()

    /**
     * vip_type gives the enum constant's name rather than the enum itself, and user_group is "A"
     * until a value is stored.
     */
    fun getUserProperties(): Map<String, Any> = mapOf(
        "is_login" to storedUser.isLogin(),
        "is_vip" to storedUser.isVip(),
        "vip_type" to storedUser.getVipType().name,
        "user_group" to userGroup
    )
}
