package app.di.fragment

import com.hd.trans.common.interf.VoiceComposeListener
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment

class SpeechComposeListener(
    private val speechWords: PhotoTransResultFragment.SpeechWordsListener
) : VoiceComposeListener {

    override fun onStarting() {
        speechWords.fragment.binding.voicePlayer.loading()
    }

    override fun onCompleted(path: String) {
        // The path is stored whether or not playback starts.
        speechWords.fragment.speechFile = path
        // If isPlaying has turned false by the time composition finishes, the player view returns
        // to stopped instead of playing.
        if (speechWords.fragment.isPlaying) {
            speechWords.fragment.binding.voicePlayer.startPlay()
            PhotoTransResultFragment.getVoicePlayUtil(speechWords.fragment)
                .getPlayerImp()
                .startPlay(path)
        } else {
            speechWords.fragment.binding.voicePlayer.stopPlay()
        }
    }

    override fun onDownloadFailed() {
        // The failure is shown first, then the player is reset to its stopped state.
        speechWords.fragment.binding.voicePlayer.loadingFailed()
        speechWords.fragment.binding.voicePlayer.stopPlay()
    }
}
