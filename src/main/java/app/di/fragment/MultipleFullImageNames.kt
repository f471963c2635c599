package app.di.fragment

import android.app.Activity
import app.common.utils.ui.DimenUtils
import app.ui.binding.binding2.MultipleImageBinding

// The full-image preview's names for the fields of its binding (fragment_multiple_full_image_preview: the pager and
// the page count, the layout's two views in order).
val MultipleImageBinding.viewpager get() = viewPager
val MultipleImageBinding.tvText get() = textView

/** The status-bar text drawn dark ([dark]) or light, under the name the full-image preview calls. */
fun DimenUtils.setStatusBarMode(activity: Activity, dark: Boolean) = setStatusBarDark(activity, dark)
