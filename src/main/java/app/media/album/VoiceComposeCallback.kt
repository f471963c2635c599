/*
 * Drives the result screen's speak button through voice synthesis: it shows loading on start, and
 * shows failure then stops when the download fails. On completion, it plays the produced file
 * unless the activity is stopped.
 */
package app.media.album

import com.hd.trans.common.interf.VoiceComposeListener
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity

class VoiceComposeCallback(private val activity: TextFileTranResultNewActivity) :
    VoiceComposeListener {

    override fun onCompleted(file: String) {
        // A stopped activity only resets the button and never starts playback.
        if (activity.isStopped) {
            activity.mDataBinding.ivSpeakResult.stopPlay()
        } else {
            activity.mDataBinding.ivSpeakResult.startPlay()
            activity.voicePlayUtil.playerImp.startPlay(file)
        }
    }

    override fun onDownloadFailed() {
        activity.mDataBinding.ivSpeakResult.loadingFailed()
        activity.mDataBinding.ivSpeakResult.stopPlay()
    }

    override fun onStarting() {
        activity.mDataBinding.ivSpeakResult.loading()
    }

}
