package app.hilt.measure.fragment

import app.log.AppLog
import app.measure.base.MeasureFragment
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment
import router.util.RouterUtils

internal class AutoMeasureCallback(private val fragment: AutoMeasureFragment) : MeasureFragment.MeasureListener {
    /**
     * Cached from onPathChanged; height confirmations do nothing until a path has arrived.
     */
    private var path: String? = null

    override fun onMeasureStepChange(step: Int) {
        AppLog.d("AutoMeasureFragment",
                "onMeasureStepChange() called with: step = $step")
        fragment.stepLiveData.value = step
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onPathChanged(path: String?) {
        this.path = path
        // A new path stops refreshing until its height has been handled below.
        fragment.shouldRefresh = false
    }

    override fun onHeightConfirmed(height: Float) {
        path?.let {
            // Height mode saves a record; every other mode opens the area screen with height, unit
            // and path.
            if (fragment.ocrType.value == RCOcrType.HeightMeasure) {
                fragment.getViewModel().saveHeightRecord(
                        it,
                        "物体高度：" + String.format("%.2f", height) +
                                fragment.unit.unit
                )
            } else {
                RouterUtils.build("/app/AUTO_MEASURE_AREA")
                        .withFloat(
                                "height", height
                        ).withSerializable(
                                "unit", fragment.unit
                        ).withString(
                                "path", it
                        ).navigation(fragment.requireBetterActivity())
            }
            fragment.shouldRefresh = true
        }
    }
}
