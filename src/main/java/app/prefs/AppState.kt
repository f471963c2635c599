/*
 * Keeps the screens' one-time tip, consent and guide flags as Preference-backed properties. It
 * also forwards user, light mode, language and watermark reads to UserSessionManager and
 * AppSettings, so a screen can reach them through one object. The forwarding members store nothing
 * of their own: every call reads the current value, and writes through them land in the same
 * stores AppSettings uses.
 */
package app.prefs

import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.model.bean.BasicUserInfo
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.Preference

/**
 * The one-time tips, consent and guide flags of the screens, and short ways to the session values.
 */
object AppState {

    /**
     * Both manager properties would compile to getUserSessionManager, so each getter gets its own
     * JVM name.
     */
    @get:JvmName("userSessionManagerValue")
    val userSessionManager: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    @get:JvmName("userSessionManagerObject")
    val UserSessionManager: app.prefs.UserSessionManager
        get() = app.prefs.UserSessionManager
    val appSettings: AppSettings
        get() = AppSettings

    var loggedInUser: RCUser
        get() = app.prefs.UserSessionManager.user
        set(value) {
            app.prefs.UserSessionManager.user = value
        }
    val userInfo: RCUser
        get() = app.prefs.UserSessionManager.user
    fun userInfo(): RCUser = app.prefs.UserSessionManager.user
    fun setLightMode(mode: CameraLightMode) = app.prefs.UserSessionManager.saveLightMode(mode)
    fun getUser(): RCUser = app.prefs.UserSessionManager.user
    fun getCurrentUser(): RCUser = app.prefs.UserSessionManager.user
    fun currentUser(): RCUser = app.prefs.UserSessionManager.user
    fun group(): String = app.prefs.UserSessionManager.userGroup
    fun setHongBaoTime(time: Long) = app.prefs.UserSessionManager.setHongBaoTime(time)

    /**
     * Private so that callers go through getBasicUserInfo and saveBasicUserInfo. Until something
     * is saved, reads give the BasicUserInfo() passed as its default.
     */
    private var basicUserInfoValue: BasicUserInfo by Preference("basic_user_info", BasicUserInfo(), BasicUserInfoTypeToken().type)
    fun getBasicUserInfo(): BasicUserInfo = basicUserInfoValue
    /**
     * Replaces the whole stored object. getGender and getBirthday read it again on every call, so
     * they see the new values at once.
     */
    fun saveBasicUserInfo(info: BasicUserInfo) {
        basicUserInfoValue = info
    }
    fun getGender(): Int? = basicUserInfoValue.gender
    fun getBirthday(): String? = basicUserInfoValue.birthday

    /**
     * The setter's default JVM name, setLightMode, is already taken by the function above, so both
     * accessors are renamed.
     */
    @get:JvmName("lightModeValue")
    @set:JvmName("saveLightModeValue")
    var lightMode: CameraLightMode
        get() = app.prefs.UserSessionManager.getLightMode()
        set(value) = app.prefs.UserSessionManager.saveLightMode(value)

    val langType: RCLangType
        get() = AppSettings.startLang
    val targetLangType: RCTranLangType
        get() = AppSettings.endLang
    fun lastLangType(): RCLangType = AppSettings.startLang
    fun lastTranLang(): RCTranLangType = AppSettings.endLang

    var isAgreed: Boolean by Preference("privacy_agreed", false)
    var guideShown: Boolean by Preference("guide_shown", true)
    var showCropOnePageGuide: Boolean by Preference("show_crop_one_page_guide", true)
    var showCropMorePageGuide: Boolean by Preference("show_crop_more_page_guide", true)
    var showLongPressTip: Boolean by Preference("show_long_press_tip", true)
    var undoTipShown: Boolean by Preference("undo_tip_shown", false)
    var nextTipShown: Boolean by Preference("next_tip_shown", false)
    var isFirstSaveTip: Boolean by Preference("first_save_tip", true)
    var isFirstMultiImg: Boolean by Preference("first_multi_img", true)
    var isFirstManualSaveTip: Boolean by Preference("first_manual_save_tip", true)
    var showCameraTranslateTip: Boolean by Preference("show_camera_translate_tip", true)
    var showWebTranslateTip: Boolean by Preference("show_web_translate_tip", true)
    var notVipChatFlag: Boolean by Preference("not_vip_chat_flag", false)

    fun getWaterMarkText(): String = AppSettings.getWatermarkText()
    fun getWaterMarkColor(): Int = AppSettings.waterMarkColor
    fun getWaterMarkSize(): Float = AppSettings.waterMarkSize
    fun getWaterMarkAlpha(): Float = AppSettings.waterMarkAlpha
    // A new PDF mark starts from the ones the PDF watermark dialog stored on its last confirm.
    fun defaultTextColor(): Int = AppSettings.PdfWaterMarkColor
    /**
     * PdfWaterMarkSize and PdfWaterMarkAlpha are aliases of AppSettings.waterMarkSize and
     * waterMarkAlpha, so these defaults always equal getWaterMarkSize and getWaterMarkAlpha.
     */
    fun defaultTextSize(): Float = AppSettings.PdfWaterMarkSize
    fun defaultAlpha(): Float = AppSettings.PdfWaterMarkAlpha
}
