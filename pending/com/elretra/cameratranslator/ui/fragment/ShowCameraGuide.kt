/*
 * Copies a bundled guide image to the example path on the IO dispatcher, then opens the crop
 * screen on that image for camera word OCR on the main thread. The copy finishes before the crop
 * screen is opened, so the path can be read when it opens. After launching, it hides the page
 * controls and turns off the camera guide setting.
 */
package com.elretra.cameratranslator.ui.fragment

import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFunctionFragment.showCameraGuide() {
    withContext(Dispatchers.IO) {
        val assetManager = requireBetterActivity().assets
        FileUtils.instance.copyAssetIfMissing(assetManager, "guide_camera.png", FileUtils.instance.getExampleImagePath())
    }
    withContext(Dispatchers.Main) {
        val imagePaths = arrayListOf(FileUtils.instance.getExampleImagePath())
        RouterUtils.instance.openCrop(requireBetterActivity(), imagePaths, RCOcrType.CameraWords, true)
        setControlsVisible(false)
        AppSettings.setShowCameraGuide(false)
    }
}
