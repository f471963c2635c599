/*
 * Drives the translation dialog's voice play view through speech synthesis: loading on start,
 * failure and stop on a download error, and playback of the finished file.
 */
package app.main.ui.fragment.callback

import app.ui.binding2.ChatMessageBase
import com.hd.trans.common.interf.VoiceComposeListener
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog

class SpeechComposeListener2(@JvmField val dialog: TranslationResultDialog) : VoiceComposeListener {
  override fun onStarting() {
    (dialog.dataBinding as ChatMessageBase).voicePlayView.loading()
  }

  override fun onDownloadFailed() {
    (dialog.dataBinding as ChatMessageBase).voicePlayView.loadingFailed()
    (dialog.dataBinding as ChatMessageBase).voicePlayView.stopPlay()
  }

  override fun onCompleted(file: String) {
    // If the dialog is paused when synthesis completes, the file is not played and the view is
    // only stopped.
    if (dialog.isPaused) {
      (dialog.dataBinding as ChatMessageBase).voicePlayView.stopPlay()
    } else {
      (dialog.dataBinding as ChatMessageBase).voicePlayView.startPlay()
      dialog.voicePlayUtil.playerImp.startPlay(file)
    }
  }
}
