package com.elretra.cameratranslator.ui.activity

import com.hd.trans.network.component.FileTranslateManager

/**
 * Creates the [FileTranslateManager] whose download results are handled by
 * [FileTranslateDownloadCallback].
 */
class FileTranslateManagerFactory(val activity: PictureTransResultNewActivity) : () -> FileTranslateManager {
    /**
     * Each call builds a new manager whose callback is bound to this factory's activity.
     */
    override operator fun invoke(): FileTranslateManager {
        val manager = FileTranslateManager()
        manager.setDownloadCallback(FileTranslateDownloadCallback(this))
        return manager
    }
}
