package app.di.fragment

import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment
import com.hd.trans.common.interf.VoiceComposeListener

/**
 * The photo-translation result's save button when no speech file is made yet: the translation is
 * synthesised under the loading dialog, then the file is kept and saved as if it had been there.
 */
class SaveSpeechComposeListener(private val fragment: PhotoTransResultFragment) : VoiceComposeListener {

    override fun onStarting() {
        fragment.mLoadingDialog.show()
    }

    override fun onCompleted(file: String) {
        fragment.mLoadingDialog.dismiss()
        fragment.sourceSpeechPath = file
        fragment.saveSpeechAndNavigate()
    }

    override fun onDownloadFailed() {
        fragment.mLoadingDialog.dismiss()
    }
}
