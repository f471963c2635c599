/*
 * Switch handler that sets the inner fragment's measure mode to ground on or ground off from the
 * switch position. It then dismisses that fragment's progress indicator.
 */
package app.hilt.measure.fragment

import com.bravotra.mesurecore.bean.MeasureMode
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment
import com.elretra.cameratranslator.ui.view.SpringSwitchButton

internal class GroundModeSwitchListener(private val fragment: AutoMeasureFragment) :
        SpringSwitchButton.OnSwitchChangeListener {

    override fun onSwitchChanged(isGround: Boolean) {
        fragment.mFragment.apply {
            mode = if (isGround) MeasureMode.groundOn else MeasureMode.groundOff
            dismissProgress2()
        }
    }
}
