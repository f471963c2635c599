package com.elretra.cameratranslator.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.core.ui.base.BaseBindingFragment
import app.di.fragment.StepController
import app.ui.adapter.CropPageAdapter
import app.ui.binding2.BaseCropImageBinding
import app.ui.dialog2.ConfirmDialog2
import app.ui.main.binding2.ContentBinding2

// The names the ticket crop screen (TicketCropFragment) uses for the built classes' members.
// ContentBinding2 (fragment_crop): its views stand in the alphabetical order of their names, so each
// name is read from its field's place and kind (a guess to check): the one clickable TextView is
// btnNext, the image is ivNext, the last TextView the page label, the pager vpCropMore.
val ContentBinding2.btnNext get() = textTitle
val ContentBinding2.ivNext get() = imageBack
val ContentBinding2.txtPageCropMore get() = textPrev
val ContentBinding2.vpCropMore get() = viewPager
var ContentBinding2.event: StepController?
    get() = mStepController
    set(value) = setStepController(value)

/** The fragment's binding under the name the screen reads it by. */
val <T : ViewDataBinding> BaseBindingFragment<T>.viewBinding: T get() = mDataBinding

/** The steps of the crop page whose binding this is. */
val BaseCropImageBinding.cropPresenter get() = CropPresenter(FragmentManager.findFragment(root))

/** The pages (the adapter's page count leaves out no add page here). */
fun CropPageAdapter.pageCount() = dataSize()

var ConfirmDialog2.onConfirm: (() -> Unit)?
    get() = confirmCallback
    set(value) { confirmCallback = value }
