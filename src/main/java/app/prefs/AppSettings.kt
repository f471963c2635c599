/*
 * Gives the screens one object for the app's stored settings. Most properties delegate to
 * Preference under a fixed key and default. The rest forward to UserSessionManager, which holds
 * the signed-in user, the server time offset, the VIP package, the light mode and the search
 * history. Many members are aliases, so a write through any one name shows up through every other
 * name for the same value. The @JvmName annotations give Java callers distinct method names
 * wherever a property accessor and a function would compile to the same signature.
 */
package app.prefs

import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.so.bean.SoDownloadResp
import com.elretra.cameratranslator.utils.Preference
import android.content.SharedPreferences

/**
 * The app's settings, kept in the app's MMKV store through [Preference]. The signed-in user and the
 * per-user values live in [UserSessionManager], reached from here under the names the screens use.
 */
object AppSettings {

    /**
     * This property and userSessionManager below would both compile to getUserSessionManager,
     * which the function getUserSessionManager() further down also takes, so each getter gets its
     * own JVM name. All five manager properties in this group return the same UserSessionManager
     * object; none of them holds a reference of its own.
     */
    @get:JvmName("userSessionManagerObject")
    val UserSessionManager: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    @get:JvmName("userSessionManagerValue")
    val userSessionManager: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    val userSession: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    val sessionManager: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    val appSettings: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager

    /**
     * Hands Java callers this object itself. The getter is renamed because the function
     * getInstance() just below owns that JVM name, and it returns the current RCUser rather than
     * AppSettings.
     */
    @get:JvmName("instanceValue")
    val instance: AppSettings
        get() = this

    fun getInstance(): RCUser = app.prefs.UserSessionManager.user

    /** The MMKV store the settings are kept in. */
    val prefs: SharedPreferences
        get() = Preference("", false).prefs
    /**
     * Each read calls prefs.edit() again. For a group of changes, keep one editor in a local
     * variable and finish that editor with apply() or commit(), as SharedPreferences requires.
     */
    val editor: SharedPreferences.Editor
        get() = prefs.edit()

    /**
     * Reads and replaces UserSessionManager.user. The getter is renamed because getUserInfo()
     * below would otherwise share its JVM signature. Java callers store a user through
     * saveUserInfo(user).
     */
    @get:JvmName("userInfoValue")
    @set:JvmName("saveUserInfo")
    var userInfo: RCUser
        get() = app.prefs.UserSessionManager.user
        set(value) {
            app.prefs.UserSessionManager.user = value
        }
    /**
     * The getter is renamed because the function getUser() below has the same JVM signature. Every
     * user reader in this object returns the stored user as it is at the moment of the call.
     */
    @get:JvmName("userValue")
    val user: RCUser
        get() = app.prefs.UserSessionManager.user
    val currentUser: RCUser
        get() = app.prefs.UserSessionManager.user

    fun getUser(): RCUser = app.prefs.UserSessionManager.user
    fun getUserInfo(): RCUser = app.prefs.UserSessionManager.user
    fun currentUser(): RCUser = app.prefs.UserSessionManager.user
    fun getUserSessionManager(): RCUser = app.prefs.UserSessionManager.user
    fun isVip(): Boolean = app.prefs.UserSessionManager.user.isVip()
    fun isLogin(): Boolean = app.prefs.UserSessionManager.user.isLogin()
    fun getUserGroup(): String = app.prefs.UserSessionManager.userGroup
    fun loginType(): RCLoginType = app.prefs.UserSessionManager.getLoginType()
    val loginType: RCLoginType
        get() = app.prefs.UserSessionManager.getLoginType()
    fun setLoginType(type: RCLoginType) = app.prefs.UserSessionManager.setLoginType(type)
    fun getDefaultPayWay(): RCPayWay = app.prefs.UserSessionManager.getDefaultPayWay()

    /**
     * Read-only view of UserSessionManager.timeOffset, the same value diffTime below reads and
     * writes, so the two always give the same number.
     */
    val timeOffset: Long
        get() = app.prefs.UserSessionManager.timeOffset
    /** Server clock minus the local clock, in milliseconds, from the last getUTCTime answer. */
    var diffTime: Long
        get() = app.prefs.UserSessionManager.timeOffset
        set(value) {
            app.prefs.UserSessionManager.timeOffset = value
        }

    var vipPackage: VipPackage
        get() = app.prefs.UserSessionManager.vipPackage
        set(value) {
            app.prefs.UserSessionManager.vipPackage = value
        }

    /**
     * Forwards to the manager's getLightMode and saveLightMode. The getter is renamed because the
     * function getLightMode() below would share its JVM signature. AppState.lightMode and
     * AppState.setLightMode reach the same stored mode.
     */
    @get:JvmName("lightModeValue")
    @set:JvmName("saveLightModeValue")
    var lightMode: CameraLightMode
        get() = app.prefs.UserSessionManager.getLightMode()
        set(value) = app.prefs.UserSessionManager.saveLightMode(value)
    fun getLightMode(): CameraLightMode = app.prefs.UserSessionManager.getLightMode()
    fun saveLightMode(mode: CameraLightMode) = app.prefs.UserSessionManager.saveLightMode(mode)

    /**
     * Stored under setting_start_lang with CHN_ENG passed as its default. fromLang and defaultLang
     * below, and AppState's langType and lastLangType, read this same value, so one write here
     * changes all of them.
     */
    var startLang: RCLangType by Preference("setting_start_lang", RCLangType.CHN_ENG, LangTypeToken().type)
    /**
     * Stored under setting_end_lang with EN passed as its default. toLang and defaultTranLang
     * below, and AppState's targetLangType and lastTranLang, all read it.
     */
    var endLang: RCTranLangType by Preference("setting_end_lang", RCTranLangType.EN, TranLangTypeTypeToken().type)
    val fromLang: RCLangType
        get() = startLang
    val toLang: RCTranLangType
        get() = endLang
    val defaultLang: RCLangType
        get() = startLang
    val defaultTranLang: RCTranLangType
        get() = endLang

    /**
     * Forwards to UserSessionManager.searchHistory. To change the saved list, assign a new list
     * through this setter or through saveSearchHistory.
     */
    var searchHistory: ArrayList<String>
        get() = app.prefs.UserSessionManager.searchHistory
        set(value) {
            app.prefs.UserSessionManager.searchHistory = value
        }
    /**
     * Copies the given list into a new ArrayList before assigning it. A read-only List is
     * therefore accepted, and later edits to the caller's list do not change the list handed to
     * the setter.
     */
    fun saveSearchHistory(history: List<String>) {
        searchHistory = ArrayList(history)
    }

    /**
     * Stored under common_functions with an empty list as its default; homeToolList below reads
     * and writes this same key.
     */
    var commonFunctions: ArrayList<String> by Preference("common_functions", ArrayList(), StringListTypeToken().type)
    /** The common tools the manager saves: the names the tools page reads back as [commonFunctions]. */
    var homeToolList: ArrayList<String>
        get() = commonFunctions
        set(value) {
            commonFunctions = value
        }
    var commonDefaultMenu: Boolean by Preference("common_default_menu", true)
    var currentParentName: String by Preference("current_parent_name", "")
    var sortIndex: Int by Preference("sort_index", 0)

    var cashierOpenCount: Int by Preference("cashier_open_count", 0)
    var lastCashierDate: String by Preference("last_cashier_date", "")
    var orderCountDown: Long by Preference("order_count_down", 0L)
    var orderCountDownTime: Long by Preference("order_count_down_time", 0L)
    /** The cashier group the home screen sets ([app.main.core.data.prefs.AppPreferences.cashierType]'s key). */
    var abTestGroup: String by Preference("cashier_type", "A")
    var scoreCount: Int by Preference("score_count", 0)
    var lastMarketingTime: Long by Preference("last_marketing_time", 0L)
    /**
     * Alias of lastMarketingTime: both names read and write the key last_marketing_time.
     */
    var lastMarketingShowTime: Long
        get() = lastMarketingTime
        set(value) {
            lastMarketingTime = value
        }
    fun getTimestamp(): Long = app.prefs.UserSessionManager.getHongBaoTime()

    var wxAppId: String by Preference("wx_app_id", "")
    var oaidKey: String by Preference("oaid_key", "")
    var ocpcType: Int by Preference("ocpc_type", 0)
    var soDownloadResp: SoDownloadResp by Preference("so_download_resp", SoDownloadResp("", emptyList()), SoDownloadRespTypeToken().type)
    var isDbUpdated: Boolean by Preference("is_db_updated", false)
    /** Whether the OCR camera opens with its demo-file sheet: until the sheet's close button turns the demo file off ([demoFile]). */
    var isFirstRun: Boolean
        get() = demoFile
        set(value) {
            demoFile = value
        }
    var isFirstEnterRequest: Boolean by Preference("is_first_enter_request", true)

    /**
     * A null url is stored as an empty string, so this path never stores null as the archival url.
     */
    fun saveArchivalInformation(url: String?) {
        app.prefs.UserSessionManager.archivalUrl = url ?: ""
    }

    var chatAiEnabled: Boolean by Preference("switch_chat_ai", false)
    var experiencePhotoEnabled: Boolean by Preference("switch_experience_photo", false)
    var switchEnabled: Boolean by Preference("switch_enabled", true)

    var showCameraTip: Boolean by Preference("show_camera_tip", true)

    /** The OCR camera's example (demo) mode and demo file, as its guide sheet sets them (written: nowhere before). */
    var demoMode: Boolean by Preference("demo_mode", false)
    var demoFile: Boolean by Preference("demo_file", true)
    /**
     * The property demoMode already compiles a setDemoMode(boolean) setter, so this function takes
     * the JVM name setDemoModeValue to avoid the clash. Kotlin callers still write
     * setDemoMode(on). The same holds for setDemoFile below.
     */
    @JvmName("setDemoModeValue") fun setDemoMode(on: Boolean) { demoMode = on }
    @JvmName("setDemoFileValue") fun setDemoFile(on: Boolean) { demoFile = on }
    var showFirstGuide: Boolean by Preference("show_first_guide", true)
    var dragTipShown: Boolean by Preference("drag_tip_shown", true)
    var longPressTipShown: Boolean by Preference("long_press_tip_shown", true)
    var isScrollToNextTipShown: Boolean by Preference("scroll_to_next_tip_shown", false)
    var isShareTipShowed: Boolean by Preference("share_tip_showed", true)
    var isUsedCorrectFunction: Boolean by Preference("used_correct_function", true)
    var textRecognitionFlag: Boolean by Preference("text_recognition_flag", true)
    var wordTranslateFlag: Boolean by Preference("word_translate_flag", true)

    /**
     * Defaults to an empty string, which getWatermarkText below treats as no text stored and
     * replaces with the resource default.
     */
    var waterMarkText: String by Preference("water_mark_text", "")
    /** Black by default: the first of the five colours the watermark settings offer (their DEFAULT_INDEX 0); any other shows red picked. */
    var waterMarkColor: Int by Preference("water_mark_color", com.elretra.cameratranslator.model.bean.RCWaterMarkColor.BLACK)
    var waterMarkSize: Float by Preference("water_mark_size", 16f)
    var waterMarkAlpha: Float by Preference("water_mark_alpha", 0.5f)
    /**
     * PdfWaterMarkColor, PdfWaterMarkSize and PdfWaterMarkAlpha are aliases of waterMarkColor,
     * waterMarkSize and waterMarkAlpha and share their keys. Setting a PDF value therefore changes
     * the plain watermark value, and the reverse. For example, setting PdfWaterMarkSize to 20f
     * makes waterMarkSize read 20f.
     */
    var PdfWaterMarkColor: Int
        get() = waterMarkColor
        set(value) {
            waterMarkColor = value
        }
    var PdfWaterMarkSize: Float
        get() = waterMarkSize
        set(value) {
            waterMarkSize = value
        }
    var PdfWaterMarkAlpha: Float
        get() = waterMarkAlpha
        set(value) {
            waterMarkAlpha = value
        }
    /** The stored watermark text; with none stored yet, the default text the settings dialog offers. */
    fun getWatermarkText(): String = waterMarkText.ifEmpty {
        // The lambda runs only when the stored text is empty, and it reads ContextProvider.context
        // at that moment. A user who saves an empty text therefore gets the resource default back
        // as well.
        app.service.error.ContextProvider.context.getString(com.elretra.cameratranslator.R.string.watermark_text_default)
    }
}
