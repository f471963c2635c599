/*
 * Uses the gap between the display height and the visible window frame as the keyboard height. A
 * layout with the keyboard shown arms copyOriginalEnabled. The next layout with it hidden disarms
 * the flag, clears focus from etOrigin, and calls translateInput when the text is non-empty and
 * differs from the baseline text.
 */
package app.di.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.ViewTreeObserver
import com.elretra.frame.base.BetterBaseActivity
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment
import com.elretra.cameratranslator.ui.fragment.etOrigin

/**
 * Re-translates the edited original text once the soft keyboard hides
 */
class TranslationResultLayoutListener(
    private val fragment: RCTranslationResultFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val heightDiff = getKeyboardHeight(fragment.mActivity)
        // Gaps under 200 pixels count as no keyboard. For example, a 1920 px display with a 1800
        // px visible frame gives 120, which counts as hidden.
        val keyboardHidden = heightDiff < 200
        if (keyboardHidden) {
            // The flag limits the check to once per keyboard close, even though hidden-state
            // layouts repeat.
            if (fragment.copyOriginalEnabled) {
                fragment.copyOriginalEnabled = false
                fragment.mDataBinding.etOrigin.clearFocus()
                val s: String = fragment.mDataBinding.etOrigin.text.toString()
                if (!TextUtils.isEmpty(s)) {
                    val c: String
                    // With no lastText, the baseline is the record's OCR blocks joined without
                    // separators.
                    if (TextUtils.isEmpty(fragment.lastText)) {
                        val builder = StringBuilder()
                        for (rb in fragment.record.ocrResult) {
                            builder.append(rb.getTextContent())
                        }
                        c = builder.toString()
                    } else {
                        c = fragment.lastText
                    }
                    // Matching text skips the retranslation.
                    if (!TextUtils.equals(s, c)) {
                        fragment.translateInput()
                    }
                }
            }
        } else {
            fragment.copyOriginalEnabled = true
        }
    }

    private fun getKeyboardHeight(activity: BetterBaseActivity): Int {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Full display height minus visible frame height gives the hidden height, which includes
        // the keyboard.
        return activity.resources.displayMetrics.heightPixels - rect.height()
    }
}
