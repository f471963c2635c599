package app.trans.core.translate.listener

/** The photo translation home's clicks (CameraHomeActivity), bound in activity_camera_home. */
interface CameraActionListener {
    fun takePhoto()
    fun onBackClick()
    fun onAlbumClick()
    fun onFromLanguageClick()
    fun onToLanguageClick()
    fun onSwitchLanguageClick()
    fun onFlashlightClick()
    fun onHistoryClick()
    fun onExampleClick()
    fun onCloseExampleClick()
}
