/*
 * Keeps a resize form's width field in step with the typed value, treating that value as a height
 * and keeping the image's aspect ratio. On the first change it fills the width and height limits,
 * with the longer side at 9999. These limits are caller-owned IntRefs, so they persist between
 * calls and are visible outside. The isSyncing flag alternates, and every other synced change is
 * skipped.
 */
package app.di.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ui.binding2.*
import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment
import kotlin.jvm.internal.Ref

class ConvertTextWatcher(
    private val binding: EditFormBinding,
    private val widthLimit: Ref.IntRef,
    private val heightLimit: Ref.IntRef,
    private val fragment: SingleImageConvertFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The flag is cleared first, so the limits are computed only once and later changes reuse
        // them.
        if (fragment.sizeInitPending) {
            fragment.sizeInitPending = false
            // 9999 is the largest side length allowed
            if (fragment.imageSize.width >= fragment.imageSize.height) {
                widthLimit.element = 9999
                var rate =
                    9999 * 1.0f * fragment.imageSize.height / fragment.imageSize.width
                heightLimit.element = rate.toInt()
            } else {
                // Portrait case: a 3000x4000 image gives heightLimit 9999 and widthLimit 7499.
                heightLimit.element = 9999
                var rate =
                    9999 * 1.0f * fragment.imageSize.width / fragment.imageSize.height
                widthLimit.element = rate.toInt()
            }
        }
        if (fragment.syncEnabled) {
            // A call that finds isSyncing set only clears it, so the next change syncs again.
            if (fragment.isSyncing) {
                fragment.isSyncing = false
            } else {
                fragment.isSyncing = true
                if (TextUtils.isEmpty(s)) {
                    // Empty input clears the width field.
                    binding.etWidth.text = null
                } else {
                    var inputValue = Integer.valueOf(s.toString())
                    // Input above the height limit snaps both fields to the stored limits instead
                    // of scaling.
                    if (inputValue > heightLimit.element) {
                        binding.etWidth.setText(widthLimit.element.toString())
                        binding.etHeight.setText(heightLimit.element.toString())
                    } else {
                        // For example, height 300 on a 4000x3000 image gives width 300*4000/3000 =
                        // 400.
                        var toValue =
                            (inputValue * 1.0f * fragment.imageSize.width / fragment.imageSize.height).toInt()

                        binding.etWidth.setText(toValue.toString())
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
