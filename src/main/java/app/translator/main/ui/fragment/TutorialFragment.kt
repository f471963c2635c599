/*
 * Tutorial screen that has its own title row and wires its back and export buttons in initView.
 * onActivityResult handles request code 1. An OK result with a URI goes through a
 * storage-permission request, and one without a URI shows a save-failed toast.
 */
package app.translator.main.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.ui.util.ViewUtils
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.VideoPlayerBinding
import app.service.error.ContextProvider as ActivityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.BackClickListener
import com.elretra.cameratranslator.ui.fragment.ExportClickListener
import com.elretra.cameratranslator.ui.fragment.SaveDeniedAction
import com.elretra.cameratranslator.ui.fragment.SaveUriAction
import com.elretra.cameratranslator.utils.PermissionHelper

/**
 * 教程界面
 */
@Route(path = "/app/tutorial")
class TutorialFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Lowercase extensions without dots: eight document or PDF types and eight audio types.
     */
    val supportedExtensions = arrayOf(
        "txt","pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",  // Documents / PDF
        "mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac" // Audio
    )

    override fun getLayoutId(): Int = R.layout.fragment_tutorial

    override fun isStatusBarDefault(): Boolean = false

    /**
     * Returns false; the title row comes from the layout's layoutTitle instead.
     */
    override fun hasTitleBar(): Boolean {
        return false
    }


    override fun initView(binding: ViewDataBinding) {
        // The cast fails if the binding for fragment_tutorial is not a VideoPlayerBinding.
        val layoutBinding = (binding as VideoPlayerBinding)
        layoutBinding.layoutTitle.tvTitle.text =
            resources.getString(R.string.text_jiaocheng)
        ViewUtils.setOnClick(layoutBinding.layoutTitle.ivLeft, BackClickListener(this))
        ViewUtils.setOnClick(layoutBinding.btnExport, ExportClickListener(this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 1 are handled; cancels and other codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                val uri = data?.data
                if (uri != null) {
                    // The URI goes to SaveUriAction, and SaveDeniedAction is the other callback of
                    // the storage-permission request.
                    PermissionHelper.requestStoragePermission(
                        requireBetterActivity(),
                        SaveUriAction(this, uri),
                        SaveDeniedAction(this)
                    )
                } else {
                    ActivityUtils.showToast(getString(R.string.image_save_failed))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
