/*
 * Runs a signature-drawing screen whose buttons undo, redo or clear strokes, open color and stroke
 * popups, or save. Undo and redo move the newest path between paths and redoPaths, then notify the
 * listener and redraw.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.data.remote.LocalRepository
import app.ui.ui.binding2.GraffitiLayoutBinding
import app.ui.dialog2.ColorPickerPopup
import app.ui.dialog2.SignStrokePopup
import app.main.core.ui.dialog.onStrokeSelected
import app.di.fragment.CreateSignFragmentBase
import app.di.fragment.GraffitiStateListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel
import common.widget.popup.showPopup

@Route(path = "/app/createSign")
class RCCreateSignFragment : CreateSignFragmentBase<GraffitiLayoutBinding>() {

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments.
     */
    private val createSignViewModel by activityViewModels<CreateSignViewModel>()

    /**
     * Built on the first color click; a pick updates both the current paint's color and the view's
     * strokeColor.
     */
    private val colorPopup by lazy {
        ColorPickerPopup(requireBetterActivity()).apply {
            onColorSelected = {
                mDataBinding.graffitiView.currentPaint!!.color = it
                mDataBinding.graffitiView.strokeColor = it
            }
        }
    }

    /**
     * Built on the first stroke click; the width goes to the view's strokeWidth and, as a float,
     * to the current paint.
     */
    private val strokePopup by lazy {
        SignStrokePopup(requireBetterActivity()).apply {
            onStrokeSelected = {
                mDataBinding.graffitiView.strokeWidth = it
                mDataBinding.graffitiView.currentPaint!!.strokeWidth = it.toFloat()
            }
        }
    }


    override fun initView(binding: GraffitiLayoutBinding) {
        binding.apply {
            click = this@RCCreateSignFragment
            // Path changes in the view are reported to a GraffitiStateListener that holds this
            // binding.
            graffitiView.onPathChangeListener = GraffitiStateListener(this)
        }
    }

    /**
     * Dispatches by comparing the clicked view with each binding view; an unmatched view does
     * nothing.
     */
    override fun onViewClick(view: View) {
        if (view == mDataBinding.backBtn) {
            requireBetterActivity().finish()
        } else if (view == mDataBinding.undoBtn) {
            Analytics.trackEvent("创建签名页", element = "撤销")
            mDataBinding.graffitiView.apply {
                // With no paths there is nothing to undo, and the return exits onViewClick
                // entirely.
                if (paths == null || paths.size < 1) {
                    return
                }
                // Pushes the last path onto redoPaths before removing it, so redo restores paths
                // in last-in-first-out order.
                redoPaths.add(paths[paths.size - 1])
                paths.removeAt(paths.size - 1)
                notifyPathChangeListener()
                invalidate()
            }
        } else if (view == mDataBinding.redoBtn) {
            Analytics.trackEvent("创建签名页", element = "重做")
            mDataBinding.graffitiView.apply {
                val copyRedoPaths = redoPaths
                if (copyRedoPaths == null || copyRedoPaths.isEmpty()) {
                    return
                }
                paths.add(copyRedoPaths[copyRedoPaths.size - 1])
                copyRedoPaths.removeAt(copyRedoPaths.size - 1)
                notifyPathChangeListener()
                invalidate()
            }
        } else if (view == mDataBinding.deleteBtn) {
            Analytics.trackEvent("创建签名页", element = "删除")
            mDataBinding.graffitiView.apply {
                // Clearing redoPaths as well means a deleted drawing cannot be brought back by
                // redo.
                paths.clear()
                redoPaths.clear()
                notifyPathChangeListener()
                invalidate()
            }
        } else if (view == mDataBinding.colorBtn) {
            Analytics.trackEvent("创建签名页", element = "字体颜色")
            showPopup(
                colorPopup,
                anchorView = mDataBinding.anchorView,
                yOffset = -resources.getDimensionPixelOffset(R.dimen.common_height)
            )
        } else if (view == mDataBinding.strokeBtn) {
            Analytics.trackEvent("创建签名页", element = "字体大小")
            showPopup(
                strokePopup,
                anchorView = mDataBinding.anchorView,
                yOffset = -resources.getDimensionPixelOffset(R.dimen.common_height)
            )
        } else if (view == mDataBinding.tvSave) {
            // Saving acts only when the button is fully opaque; any other alpha returns without
            // saving.
            if (mDataBinding.tvSave.alpha != 1f) {
                return
            }
            // The callback reports RESULT_OK to the caller and closes the activity.
            createSignViewModel.insertSign(mDataBinding.graffitiView) {
                requireBetterActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Adds nothing to BaseSignViewModel and only passes the repository through.
     */
    class CreateSignViewModel(mLocalRepository: LocalRepository) :
        BaseSignViewModel(mLocalRepository)

    override fun getLayoutId(): Int = R.layout.fragment_create_sign

}
