/*
 * Takes a typed height and unit and checks the value. When valid, it stores both on the fragment,
 * passes the height as the inner fragment's base distance and shows it in the height text.
 */
package app.hilt.measure.fragment

import android.view.View
import app.ui.binding2.ActivityBaseBinding
import app.service.error.ContextProvider
import app.core.common.ui.dialog.LengthInputCallback
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment
import com.elretra.cameratranslator.ui.view.AreaUnit

internal class HeightInputListener(private val owner: AutoMeasureFragment) : LengthInputCallback {
    override fun onInput(view: View?, sequence: CharSequence?, unit: AreaUnit) {
        // Null or unparsable text becomes 0. It then fails the range check and shows the toast.
        val height = try {
            sequence.toString().toFloat()
        } catch (exception: Exception) {
            0F
        }
        // Accepted range is 0.1 to 999 inclusive. For example, 1000 or 0.05 is rejected with no
        // state change.
        if (height < 0.1f || height > 999F) {
            ContextProvider.showToast(R.string.height_range_below)
        } else {
            owner.apply {
                this.height = height
                this.unit = unit
                mFragment.baseDistance = height
                (mDataBinding as ActivityBaseBinding).tvHeight.text = this.height.toString()
            }
        }
    }
}
