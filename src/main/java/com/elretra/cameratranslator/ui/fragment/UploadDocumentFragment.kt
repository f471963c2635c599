package com.elretra.cameratranslator.ui.fragment

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core.common.di.fragment.UploadDocumentFragmentBase
import app.core.ui.view.setOnClick
import app.di.fragment.LanguageSwapAnimationListener
import app.ui.binding2.CameraTranslatorBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.DbConverter
import com.elretra.cameratranslator.router.RouterUtils
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.bean.HomeTextModel
import unnamed.DocumentLanguageObserver

/**
 * The upload screen of the document, audio and video translation tools (the Tools menu sends the type under
 * "paramTwo"): the type's title, the language pair with its swap, and the file choice, which goes on to the
 * tools' file screen (/app/scanFile) with the pair; the file list there checks VIP or a free use and starts
 * the quick transform.
 */
@Route(path = "/app/uploadDoc2Translate")
class UploadDocumentFragment : UploadDocumentFragmentBase<CameraTranslatorBinding>() {

    private val ocrType: RCOcrType by lazy {
        arguments?.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.DocumentsTranslate
    }

    /** The pair as the screen's observers and swap listener read it: the translation module's languages. */
    var mDataModel: HomeTextModel? = null

    /** The upload's default pair (EN → ZH), sent for a language that has no upload code. */
    val viewModel: DocumentUploadViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_upload_documents_to_translate_new

    override fun initView(binding: CameraTranslatorBinding) {
        // The binding's own callbacks (no item is set) clear the views' listeners: that pass runs first.
        binding.executePendingBindings()
        binding.tvTitle.text = ocrType.des
        val model = ViewModelProvider(this).get(HomeTextModel::class.java)
        mDataModel = model
        model.languageFrom.observe(this, DocumentLanguageObserver<HuDunLanguage>(0, this))
        model.languageTo.observe(this, DocumentLanguageObserver<HuDunLanguage>(1, this))
        binding.ivBack.setOnClick { requireActivity().finish() }
        binding.ivSwitch.setOnClick {
            // The pair is swapped when the turn of the switch ends.
            val turn = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            turn.duration = 300
            turn.setAnimationListener(LanguageSwapAnimationListener(this))
            binding.ivSwitch.startAnimation(turn)
        }
        binding.btnSelectFile.setOnClick {
            RouterUtils.toScanFile(
                requireActivity() as AppCompatActivity, ocrType,
                tranLangType(model.languageFrom.value) ?: viewModel.sourceLangLive.value,
                tranLangType(model.languageTo.value) ?: viewModel.targetLangLive.value,
            )
        }
    }

    /** The upload's language of the same code (the records' mapping); null for one the upload has no code for. */
    private fun tranLangType(language: HuDunLanguage?): RCTranLangType? =
        language?.let { runCatching { DbConverter().toTranLangType(it.translateCode) }.getOrNull() }
}
