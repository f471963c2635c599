/*
 * Wraps a fragment in a no-argument function that, when invoked, returns what
 * TextConcat.requireActivityViewModelStore gives for that fragment and its activity's store text.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import app.common.text.concat.outline.TextConcat
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelsStoreLambda(private val activityViewModels: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = TextConcat.requireActivityViewModelStore(activityViewModels, "requireActivity()", "requireActivity().viewModelStore")
}
