/*
 * Relays height-measure events to AutoMeasureFragment. Step changes go to its step LiveData, and
 * the latest path is remembered. A result then either saves a height record or opens the
 * area-measure screen with the height, unit and path. The fragment's shouldRefresh flag is false
 * from a path change until a result arrives with a path.
 */
package app.hilt.measure.fragment

import android.util.Log
import app.measure.height.MeasureHeightFragment
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment
import common.router.AppRouter

internal class AutoMeasureCallback(private val fragment: AutoMeasureFragment) : MeasureHeightFragment.MeasureListener {
    /**
     * Latest path from onPathChanged. onResult does nothing while it is null.
     */
    private var path: String? = null

    override fun onStep(step: Int) {
        Log.d("AutoMeasureFragment",
                "onMeasureStepChange() called with: step = $step")
        fragment.stepLiveData.value = step
    }

    override fun onError(state: Int) {
    }

    override fun onPathChanged(path: String?) {
        this.path = path
        fragment.shouldRefresh = false
    }

    override fun onResult(height: Float) {
        path?.let {
            // In height mode the record text uses two decimals. For example, 1.5 becomes "1.50"
            // followed by the unit label.
            if (fragment.mOcrType == RCOcrType.HeightMeasure) {
                fragment.viewModel.saveHeightRecord(
                        it,
                        "物体高度：" + String.format("%.2f", height) +
                                fragment.unit.unit
                )
            } else {
                // Other OCR types open the area screen and pass the height, unit and path as
                // extras.
                AppRouter.build("/app/AUTO_MEASURE_AREA")
                        .withFloat(
                                "height", height
                        ).withSerializable(
                                "unit", fragment.unit
                        ).withString(
                                "path", it
                        ).navigation(fragment.requireBetterActivity())
            }
            // Restored only when a path was present.
            fragment.shouldRefresh = true
        }
    }
}
