package app.main.ui.fragment.callback

import app.ui.binding2.ChatMessageBase
import com.elretra.cameratranslator.ui.fragment.ttsMergeCallback
import com.hd.trans.common.interf.VoiceComposeListener
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog

/**
 * Drives the merged TTS controls from voice synthesis progress.
 */
class SpeechComposeListener2(@JvmField val dialog: TranslationResultDialog) : VoiceComposeListener {
  override fun onStarting() {
    (dialog.dataBinding as ChatMessageBase).ttsMergeCallback.loading()
  }

  override fun onDownloadFailed() {
    (dialog.dataBinding as ChatMessageBase).ttsMergeCallback.loadingFailed()
    (dialog.dataBinding as ChatMessageBase).ttsMergeCallback.stopPlay()
  }

  override fun onCompleted(file: String) {
    // A file that finishes while the dialog is paused only resets the controls and is never
    // played.
    if (dialog.isPaused) {
      (dialog.dataBinding as ChatMessageBase).ttsMergeCallback.stopPlay()
    } else {
      (dialog.dataBinding as ChatMessageBase).ttsMergeCallback.startPlay()
      dialog.voicePlayUtil.playerImp.startPlay(file)
    }
  }
}
