package com.elretra.cameratranslator.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.image.PdfImageAdapter
import app.base.ui.view.ext.common.utils.ViewUtils
import app.core.main.databinding.ResultBinding
import app.core.main.util.EventTracker
import app.core.main.util.GridSpacingDecoration
import app.core.main.util.OcrTypeChecks
import app.image.loader.ImageLoader
import app.text.concat.helper.BindingMessages
import com.hd.trans.db.DataBaseMgr
import com.elretra.album.utils.media.JZMediaIjk
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import util.file.FileHelper

class ResultViewLambda(
    private val fragment: RCTranslationResultFragment,
    private val dataBinding: ResultBinding
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        fragment.record = record
        // The result page event is logged only for the first record
        if (!fragment.fromOcrResult) {
            fragment.fromOcrResult = true
            val ocrType = record.ocrType
            EventTracker.logEvent(
                eventParams = BindingMessages.buildMessage(
                    ocrType,
                    BindingMessages.newMessageBuilder(ocrType, "ocrType"),
                    "结果页面"
                )
            )
        }
        // Camera and document records show their own name and allow image editing; all other types
        // get the generic title.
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

        // Empty strings count as unset: fromLanguage, then tranLangType, then "auto" when there is
        // no first result.
        val fromLang = firstResult?.fromLanguage
            ?.takeIf { it.isNotEmpty() }
            ?: firstResult?.tranLangType?.value
            ?: "auto"

        // Same fallback chain for the target language, ending at "en".
        val toLang = fragment.record.firstResult?.toLanguage
            ?.takeIf { it.isNotEmpty() }
            ?: fragment.record.firstResult?.translateLangType?.value
            ?: "en"

        // textModel must be set before this runs, or the !! throws.
        fragment.textModel!!.setLanguageFrom(
            DataBaseMgr.getInstance().getLanguageByTransCode(fromLang)
        )
        fragment.textModel!!.setLanguageTo(
            DataBaseMgr.getInstance().getLanguageByTransCode(toLang)
        )

        // Document text is read from downloadFile asynchronously; InitDataLambda then fills the
        // text and posts the translation step.
        if (OcrTypeChecks.isDocumentType(fragment.record.ocrType)) {
            fragment.translationViewModel.getTextFromFile(
                fragment.record.firstResult!!.downloadFile!!,
                InitDataLambda(fragment)
            )
        } else {
            // Blocks are joined with no separator, so "ab" and "cd" give "abcd".
            val builder = StringBuilder()
            for (text in fragment.record.ocrResult) {
                builder.append(text.getTextContent())
            }
            fragment.dataBinding.resultText.setText(builder.toString())
            fragment.dataBinding.root.post(InitTranslateContentRunnable(fragment))
        }

        // Audio records play the original file in videoPlayer; an empty path skips player setup.
        if (fragment.record.ocrType == RCOcrType.ImportAudio2Translate ||
            fragment.record.ocrType == RCOcrType.ImportAudio2Text ||
            fragment.record.ocrType == RCOcrType.SimultaneousInterpretation
        ) {
            val result = fragment.record.firstResult
            if (result != null && result.originalFile.isNotEmpty()) {
                FileHelper.openFile(fragment.requireBetterActivity(), result.originalFile)
                fragment.dataBinding.videoPlayer.setUp(
                    result.originalFile,
                    "",
                    0,
                    JZMediaIjk::class.java
                )
            }
        } else if (fragment.record.ocrType == RCOcrType.VideoVoice2Text ||
            fragment.record.ocrType == RCOcrType.VideoVoiceTranslate
        ) {
            // Video records also load a thumbnail from the same path before setting up playerView.
            val result = fragment.record.firstResult
            if (result != null && result.originalFile.isNotEmpty()) {
                FileHelper.openFile(fragment.requireBetterActivity(), result.originalFile)
                ImageLoader.with(fragment.dataBinding.playerView.thumbnail)
                    .load(result.originalFile)
                    .centerCrop()
                    .into(fragment.dataBinding.playerView.thumbnail)
                fragment.dataBinding.playerView.setUp(
                    result.originalFile,
                    "",
                    0,
                    JZMediaIjk::class.java
                )
            }
        } else {
            // Any other type shows page images in a 6-column grid with horizontal spacing.
            fragment.dataBinding.recyclerView.layoutManager = GridLayoutManager(fragment.requireBetterActivity(), 6)
            fragment.dataBinding.recyclerView.adapter = PdfImageAdapter(fragment.previewViewModel)
            fragment.dataBinding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    fragment.previewViewModel,
                    fragment.resources.getDimensionPixelSize(R.dimen.common_padding_small),
                    0
                ).apply { this.setOrientation(LinearLayoutManager.HORIZONTAL) }
            )
            // One image per OCR result, taken from its displayImage.
            fragment.previewViewModel.submitList(fragment.record.ocrResult.map { it.displayImage })
        }
    }
}
