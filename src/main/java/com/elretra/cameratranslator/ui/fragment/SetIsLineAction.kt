/*
 * Sets the isLine flag on the fragment record's OCR results, either on every entry or only on the
 * entry at currentIndex, then refreshes the words.
 */
package com.elretra.cameratranslator.ui.fragment

class SetIsLineAction(
    private val fragment: OCRResultPreViewFragment,
    private val all: Boolean,
    private val isLine: Boolean,
) :
    () -> Unit {

    override fun invoke() {
        if (all) {
            val iterator = fragment.ocrRecord.ocrResult.iterator()
            while (iterator.hasNext()) {
                iterator.next().isLine = isLine
            }
            OCRResultPreViewFragment.refreshWords(fragment, true)
        } else {
            // Index guard: if currentIndex is at or beyond the list size, nothing is changed and
            // no refresh happens.
            if (fragment.currentIndex < fragment.ocrRecord.ocrResult.size) {

                fragment.ocrRecord.ocrResult[fragment.currentIndex].isLine =
                    isLine
                OCRResultPreViewFragment.refreshWords(fragment, false)
            }
        }
    }
}
