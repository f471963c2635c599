/*
 * Applies a loaded OCR record to the translation result screen. It stores the record on the
 * fragment, sets the title and the edit button, and seeds the text model's languages from the
 * first result. Recognized text is read from the downloaded file for document types, or joined
 * from every OCR result otherwise; both paths then post InitTranslateContentRunnable. Audio and
 * video types also prepare a player with the original file.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.adapter.PdfImageAdapter
import app.ui.util.ViewUtils
import app.ui.binding2.ResultBinding
import app.analytics.EventTracker
import app.widget.adapter.decoration.GridSpacingDecoration
import app.core.main.util.OcrTypeChecks
import app.text.concat.BindingMessages
import com.hd.trans.db.DataBaseMgr
import cn.jzvd.JZMediaSystem
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType

class ResultViewLambda(
    private val fragment: RCTranslationResultFragment,
    private val dataBinding: ResultBinding
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        // Stored first because every later step and the posted runnable read the record through
        // the fragment.
        fragment.record = record
        // The result page event is logged only for the first record
        if (!fragment.fromOcrResult) {
            fragment.fromOcrResult = true
            val ocrType = record.ocrType
            EventTracker.view(title = "${ocrType}结果页面")
        }
        // Camera and document records show their own name and allow image editing; other types use
        // the generic title and hide the edit button.
        if (fragment.record.ocrType == RCOcrType.CameraTranslate ||
            OcrTypeChecks.isDocumentType(fragment.record.ocrType)
        ) {
            fragment.dataBinding.titleText.text = fragment.record.recordName
            ViewUtils.setVisible(fragment.dataBinding.editImage, true)
        } else {
            fragment.dataBinding.titleText.setText(R.string.translation_title)
            ViewUtils.setVisible(fragment.dataBinding.editImage, false)
        }

        val firstResult = fragment.record.firstResult

        // An empty or missing fromLanguage falls back to tranLangType's value, then to "auto"; for
        // example, "" with no tranLangType gives "auto".
        val fromLang = firstResult?.fromLanguage
            ?.takeIf { it.isNotEmpty() }
            ?: firstResult?.tranLangType?.value
            ?: "auto"

        // The target uses the same fallback, ending at "en".
        val toLang = fragment.record.firstResult?.toLanguage
            ?.takeIf { it.isNotEmpty() }
            ?: fragment.record.firstResult?.translateLangType?.value
            ?: "en"

        // textModel must already be set, because the !! throws otherwise.
        fragment.textModel!!.setLanguageFrom(
            DataBaseMgr.getInstance().getLanguageByTransCode(fromLang)
        )
        fragment.textModel!!.setLanguageTo(
            DataBaseMgr.getInstance().getLanguageByTransCode(toLang)
        )

        // Document records require a first result with a non-null downloadFile. The text arrives
        // through the callback, which also posts the translation step.
        if (OcrTypeChecks.isDocumentType(fragment.record.ocrType)) {
            fragment.getTranslationViewModel().getTextFromFile(
                fragment.record.firstResult!!.downloadFile!!,
                InitDataLambda(fragment)
            )
        } else {
            // Texts are joined with no separator, so "ab" and "cd" give "abcd".
            val builder = StringBuilder()
            for (text in fragment.record.ocrResult) {
                builder.append(text.getTextContent())
            }
            fragment.dataBinding.resultText.setText(builder.toString())
            fragment.dataBinding.root.post(InitTranslateContentRunnable(fragment))
        }

        // Audio types load the original file into videoPlayer. This is skipped when there is no
        // first result or its path is empty.
        if (fragment.record.ocrType == RCOcrType.ImportAudio2Translate ||
            fragment.record.ocrType == RCOcrType.ImportAudio2Text ||
            fragment.record.ocrType == RCOcrType.SimultaneousInterpretation
        ) {
            val result = fragment.record.firstResult
            if (result != null && result.originalFile.isNotEmpty()) {
                fragment.dataBinding.videoPlayer.setUp(
                    result.originalFile,
                    "",
                    0,
                    JZMediaSystem::class.java
                )
            }
        } else if (fragment.record.ocrType == RCOcrType.VideoVoice2Text ||
            fragment.record.ocrType == RCOcrType.VideoVoiceTranslate
        ) {
            val result = fragment.record.firstResult
            if (result != null && result.originalFile.isNotEmpty()) {
                // Video types also show the original file as a centre-cropped poster before
                // setting up playerView.
                Glide.with(fragment.dataBinding.playerView.posterImageView)
                    .load(result.originalFile)
                    .centerCrop()
                    .into(fragment.dataBinding.playerView.posterImageView)
                fragment.dataBinding.playerView.setUp(
                    result.originalFile,
                    "",
                    0,
                    JZMediaSystem::class.java
                )
            }
        }
    }
}
