/*
 * Drives the voice-play control of a photo translation result through speech synthesis callbacks:
 * loading on start, playback or reset on completion, and failure state on download error.
 */
package app.di.fragment

import com.hd.trans.common.interf.VoiceComposeListener
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment
import com.elretra.cameratranslator.ui.fragment.voicePlay

class SpeechComposeListener(
    private val fragment: PhotoTransResultFragment
) : VoiceComposeListener {

    override fun onStarting() {
        fragment.binding.voicePlay.loading()
    }

    override fun onCompleted(path: String) {
        // The path is stored even when playback is skipped.
        fragment.sourceSpeechPath = path
        // Only a resumed page starts audio; otherwise the control is put back into its stopped
        // state.
        if (fragment.isPageResumed) {
            fragment.binding.voicePlay.startPlay()
            fragment.voicePlayUtil
                .playerImp
                .startPlay(path)
        } else {
            fragment.binding.voicePlay.stopPlay()
        }
    }

    override fun onDownloadFailed() {
        fragment.binding.voicePlay.loadingFailed()
        fragment.binding.voicePlay.stopPlay()
    }
}
