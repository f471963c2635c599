/*
 * Both language LiveData observers lead into startListening, which builds a new recognizer and
 * translator when the pair has changed and ties a HeardCallback to that pair. The callback shows
 * each partial result as it arrives. On a sentence's final text it sends that text to the
 * translator and writes either the answer or the error message into the translated view.
 * onTimeExpired sets a flag that stops startListening from starting again, and onDestroyView
 * destroys the recognizer before settling the time with the host activity.
 */
package com.hd.trans.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hd.trans.R
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.component.HdTranslateComponent
import com.hd.trans.network.component.TranslateCallback
import com.hd.trans.ui.activity.SimulHomeActivity2
import com.hd.trans.ui.component.HdRecognitionComponent
import com.hd.trans.ui.component.RecognitionCallBack

/**
 * The simultaneous screen's interpreting page: from its first show it listens in the pair's first
 * language and shows each sentence heard with its translation into the second. When the free time
 * runs out it stops listening; leaving it charges the time used.
 */
class SimulInterpretFragment2 : SimulBaseFragment() {

    /**
     * Set in onCreateView by casting the host, so the fragment must sit in SimulHomeActivity2 or
     * that cast throws.
     */
    private lateinit var homeActivity: SimulHomeActivity2
    private lateinit var pairView: TextView
    private lateinit var heardView: TextView
    private lateinit var translatedView: TextView
    private var recognitionComponent: HdRecognitionComponent? = null
    private var translateComponent: HdTranslateComponent? = null
    /**
     * The pair the current recognizer was started with; startListening compares it with the view
     * model to skip restarts for an unchanged pair.
     */
    private var listenFrom: HuDunLanguage? = null
    private var listenTo: HuDunLanguage? = null
    /**
     * Once set it stays set for this instance, since onReset clears only the texts.
     */
    private var timeExpired = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeActivity = activity as SimulHomeActivity2
        val view = inflater.inflate(R.layout.fragment_simul_interpret2, container, false)
        pairView = view.findViewById(R.id.tv_pair)
        heardView = view.findViewById(R.id.tv_heard)
        translatedView = view.findViewById(R.id.tv_translated)
        return view
    }

    override fun observeLanguages() {
        // When both languages already hold values, each observer fires on attach, so
        // startListening runs twice on first show; the second call returns early because the pair
        // has not changed.
        homeActivity.viewModel.fromLanguage().observe(viewLifecycleOwner, Observer { startListening() })
        homeActivity.viewModel.toLanguage().observe(viewLifecycleOwner, Observer { startListening() })
    }

    private fun startListening() {
        val from = homeActivity.viewModel.fromLanguage().value
        val to = homeActivity.viewModel.toLanguage().value
        if (from == null || to == null || timeExpired) return
        // Example: changing only the target language makes to differ from listenTo, so the old
        // recognizer is destroyed and a new one starts; sending the same pair again does nothing.
        if (recognitionComponent != null && from == listenFrom && to == listenTo) return
        listenFrom = from
        listenTo = to
        recognitionComponent?.destroy()
        pairView.text = from.name + " → " + to.name
        translateComponent = HdTranslateComponent()
        recognitionComponent = HdRecognitionComponent(false).also {
            it.voiceRecognition(from, HeardCallback(from, to))
        }
    }

    /**
     * Uses the pair it was created with rather than reading the view model, so the translation
     * codes match the language being recognized.
     */
    private inner class HeardCallback(val from: HuDunLanguage, val to: HuDunLanguage) : RecognitionCallBack {
        override fun onVoiceChanged(level: Int, max: Int) {
        }

        override fun onRecognitionChanged(totalText: String, result: Int, isEnd: Boolean, currentText: String) {
            heardView.text = currentText
            // Partial results only update the heard text; final text that is blank is never sent
            // for translation.
            if (!isEnd || currentText.isBlank()) return
            translateComponent?.translationText(homeActivity, currentText, from.translateCode, to.translateCode, object : TranslateCallback {
                override fun onTranslateCompleted(data: String?, fromLang: String?, toLang: String?, status: Boolean) {
                    // The isAdded check drops translation results that arrive after the fragment
                    // has left its activity.
                    if (isAdded) translatedView.text = data
                }

                override fun onTranslateFailed(code: Int, msg: String?) {
                    if (isAdded) translatedView.text = msg
                }
            })
        }

        override fun onRecognitionCompleted(result: String?, code: Int) {
            homeActivity.limitTimer?.cancel()
        }

        override fun onRecognitionFailed(detailMessage: String?, errorCode: Int) {
            if (isAdded) heardView.text = detailMessage
        }
    }

    /**
     * Called by the host when the free time runs out; the flag keeps later language changes from
     * starting a new session.
     */
    fun onTimeExpired() {
        timeExpired = true
        recognitionComponent?.stopRecognition()
    }

    /**
     * Clears only the two texts; the running recognizer and the current pair keep going.
     */
    override fun onReset() {
        heardView.text = ""
        translatedView.text = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recognitionComponent?.destroy()
        recognitionComponent = null
        // Time is charged only when the host limits it, and the host's timer is cancelled after
        // the report.
        if (homeActivity.timeLimited) {
            homeActivity.reportTimeUsage()
            homeActivity.limitTimer?.cancel()
        }
    }
}
