/*
 * Ties a voice-compose run to the fragment's loading dialog, shown at start and dismissed on
 * completion or failed download; completion first stores the file and calls saveSpeechAndNavigate.
 */
package app.di.fragment

import com.hd.trans.common.interf.VoiceComposeListener

internal class CompositePlayCallback(private val lambda: OnViewClick3) : VoiceComposeListener {

    override fun onStarting() {
        lambda.fragment.loadingDialog.show()
    }

    override fun onCompleted(file: String) {
        lambda.fragment.audioFile = file
        lambda.fragment.saveSpeechAndNavigate()
        lambda.fragment.loadingDialog.dismiss()
    }

    override fun onDownloadFailed() {
        lambda.fragment.loadingDialog.dismiss()
    }
}
