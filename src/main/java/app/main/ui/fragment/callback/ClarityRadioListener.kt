/*
 * Turns the checked clarity radio button into a fixed compression quality on the image-convert
 * fragment. It moves the clarity seek bar to match, locks or unlocks the bar, and then reports the
 * change to Sensors Data tracking.
 */
package app.main.ui.fragment.callback

import android.widget.RadioGroup
import app.ui.binding2.ImageConvertBinding
import app.ui.binding2.sbClarity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClarityRadioListener(
  @JvmField val binding: ImageConvertBinding,
  @JvmField val fragment: ImageConvertFragment,
  bindingCopy: ImageConvertBinding
) : RadioGroup.OnCheckedChangeListener {
  @SensorsDataInstrumented
  override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
    // Each radio button selects a preset quality; only the first keeps the seek bar adjustable
    when (checkedId) {
      R.id.view_fragment_image_convert_4 -> {
        // The seek bar position is always one below the quality, so progress 49 goes with quality
        // 50.
        binding.sbClarity.setProgress(49)
        fragment.quality = 50
        binding.sbClarity.touchable = true
      }
      R.id.view_fragment_image_convert_5 -> {
        binding.sbClarity.setProgress(59)
        fragment.quality = 60
        binding.sbClarity.touchable = false
      }
      R.id.view_fragment_image_convert_6 -> {
        binding.sbClarity.setProgress(39)
        fragment.quality = 40
        binding.sbClarity.touchable = false
      }
      R.id.view_fragment_image_convert_7 -> {
        binding.sbClarity.setProgress(69)
        fragment.quality = 70
        binding.sbClarity.touchable = false
      }
    }
    // Tracking runs for every checked id, including ids with no branch, which change nothing else.
    SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId)
  }
}
