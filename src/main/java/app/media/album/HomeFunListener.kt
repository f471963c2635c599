/*
 * Declares the home screen's click actions as one callback interface, so a single implementer
 * handles every button; each method takes no arguments and returns nothing.
 */
package app.media.album

/**
 * 首页点击事件回调接口
 */
interface HomeFunListener {

    fun takePhoto()
    fun openTools()
    fun openRecordPage()
    fun loadExampleImage()
    fun showLightPopup()

    fun switchCashierA()
    fun switchCashierB()
    fun switchCashierC()
    fun openProfile()
    fun toAlbum()
    fun toggleAssistLine()

    fun cameraPermission()
    fun toHomeAlbum()
    fun showFromLanguageDialog()
    fun animateLanguageSwitch()
    fun showToLanguageDialog()

    fun toggleCloudControl()
    fun animateFromHorizontal()
    fun openVipPage()

    fun toggleFilingInfo()
    fun closeExample()
    fun hideVipCoupon()
}
