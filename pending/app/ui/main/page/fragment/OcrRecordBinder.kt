/*
 * Fills one OCR record list row from a record bean, setting a thumbnail, a status or date line,
 * the name, an unread badge and a language pair. The incoming binding and data are cast without
 * checks, so this binder must only receive CardBinding2 rows and RCOcrRecordBean items. The
 * thumbnail is chosen first by record type, then from the record's cover, then from a per-type
 * fallback icon. Language names are looked up by translation code through the shared DataBaseMgr
 * instance.
 */
package app.ui.main.page.fragment

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.kit.text.concat.BindingMessages
import app.ui.base.binding.BaseBindingFragment
import app.ui.main.databinding.CardBinding2
import app.ui.main.util.ImageLoader
import app.widget.ext.view.core.util.ViewUtils
import com.hd.trans.db.DataBaseMgr
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.local.LocalHelper

class OcrRecordBinder : BaseBindingFragment(R.layout.item_ocr_record_2) {
    override fun bind(
        binding: ViewDataBinding,
        data: Any,
        position: Int,
        extra: Int
    ) {
        // Both casts throw ClassCastException if the adapter supplies any other binding or data
        // type.
        val itemBinding = binding as CardBinding2
        val bean = data as RCOcrRecordBean
        // Record types with a fixed icon, chosen by the type's enum ordinal
        when (bean.ocrType.ordinal) {
            35 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.pdf_item_top_icon)
            }
            36 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ppt_item_top_icon)
            }
            38 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.word_item_top_icon)
            }
            104 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_table_special_1)
            }
            105 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_table_special_2)
            }
            106 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_table_special_3)
            }
            107 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_table_vice)
            }
            108 -> {
                ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_table_vice_mess)
            }
            else -> {
                // Other types show their cover when one is set. Only when the cover is null or
                // zero-length do types 37 and 39 get their own icon, and every other type gets the
                // screen icon.
                if (TextUtils.isEmpty(bean.cover)) {
                    when (bean.ocrType.ordinal) {
                        37 -> {
                            ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_msaccess)
                        }
                        39 -> {
                            ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_msexcel)
                        }
                        else -> {
                            ImageLoader.load(itemBinding.ivImage, null, R.drawable.ic_screen)
                        }
                    }
                } else {
                    ImageLoader.load(itemBinding.ivImage, bean.cover, R.drawable.ic_screen)
                }
            }
        }
        // A record with no children, while the app-wide translating flag is set, counts as still
        // in progress and shows a wait message instead of its creation time.
        if (bean.childSize == 0 && RecognizeApp.getInstance().isTranslating) {
            itemBinding.tvTime.text = "努力翻译中，请稍等..."
        } else {
            itemBinding.tvTime.text = LocalHelper.formatDateTime(bean.createTime)
        }
        BindingMessages.bindName(itemBinding.tvName, "dataBinding.tvName", bean)
        // The new badge is visible only for unread records.
        ViewUtils.setVisible(itemBinding.tvNew, !bean.isRead)
        // An empty source code hides the whole language row. When the source code is present, the
        // target code is looked up as well, and each name comes from the language matched to its
        // code.
        if (bean.formLang.length > 0) {
            ViewUtils.setVisible(itemBinding.llLanguage, true)
            itemBinding.tvFromLanguage.text = DataBaseMgr.getInstance()
                .getLanguageByTransCode(bean.formLang).name
            itemBinding.tvToLanguage.text = DataBaseMgr.getInstance()
                .getLanguageByTransCode(bean.toLang).name
        } else {
            ViewUtils.setVisible(itemBinding.llLanguage, false)
        }
    }
}
