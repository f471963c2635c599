/*
 * Receives loaded document text, shows it as the recognized text, then queues the
 * translation-filling step on the root view.
 */
package com.elretra.cameratranslator.ui.fragment

class InitDataLambda(
    private val fragment: RCTranslationResultFragment
) : (String) -> Unit {
    override fun invoke(content: String) {
        fragment.dataBinding.resultText.setText(content)
        fragment.dataBinding.root.post(InitTranslateContentRunnable(fragment))
    }
}
