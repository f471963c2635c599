/*
 * Keeps the height field in proportion to the typed width, using the fragment's image size as the
 * aspect ratio. The longer side is capped at 9999.
 */
package app.translator.main.ui.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ui.binding2.*
import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment
import kotlin.jvm.internal.Ref

class ResizeTextWatcher(
    val binding: EditFormBinding,
    val widthLimit: Ref.IntRef,
    val heightLimit: Ref.IntRef,
    val fragment: SingleImageConvertFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The caps are worked out once each time the flag is set. For a 4000x3000 image, the width
        // cap is 9999 and the height cap is 3000*9999/4000 = 7499.
        if (fragment.pendingSizeUpdate) {
            fragment.pendingSizeUpdate = false
            if (fragment.imageSize.width >= fragment.imageSize.height) {
                widthLimit.element = 9999
                heightLimit.element =
                    (fragment.imageSize.height * 9999.0f / fragment.imageSize.width).toInt()
            } else {
                heightLimit.element = 9999
                widthLimit.element =
                    (fragment.imageSize.width * 9999.0f / fragment.imageSize.height).toInt()
            }
        }
        if (fragment.watchEnabled) {
            // Setting text on the fields below fires text watchers again. This flag swallows the
            // next callback so the update does not loop.
            if (fragment.skipNextChange) {
                fragment.skipNextChange = false
                return
            }
            fragment.skipNextChange = true
            if (TextUtils.isEmpty(s)) {
                binding.etHeight.setText(null)
            } else {
                // toInt throws on text that is not a number, so the field must accept digits only.
                // Below the cap, height is width*h/w; for example, 800 on a 4000x3000 image gives
                // 600.
                val widthValue: Int = s.toString().toInt()
                if (widthValue > widthLimit.element) {
                    binding.etWidth.setText(widthLimit.element.toString())
                    binding.etHeight.setText(heightLimit.element.toString())
                } else {
                    val heightValue =
                        (1.0f * widthValue * fragment.imageSize.height / fragment.imageSize.width).toInt()
                    binding.etHeight.setText(heightValue.toString())
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
