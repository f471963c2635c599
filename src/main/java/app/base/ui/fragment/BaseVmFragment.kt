package app.base.ui.fragment

import androidx.databinding.ViewDataBinding
import app.core.ui.base.BaseBindingFragment

/**
 * A binding fragment whose view models come from the host activity (activityViewModels), so the
 * screens of one host share them.
 */
abstract class BaseVmFragment<T : ViewDataBinding> : BaseBindingFragment<T>()
