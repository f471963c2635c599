/*
 * Wraps a fragment in a no-argument function that, when invoked, returns what
 * TextConcat.requireActivityViewModelFactory gives for that fragment and its activity's factory
 * text.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import app.common.text.concat.outline.TextConcat
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelsFactoryLambda(private val activityViewModels: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = TextConcat.requireActivityViewModelFactory(activityViewModels, "requireActivity()", "requireActivity().defaultViewModelProviderFactory")
}
