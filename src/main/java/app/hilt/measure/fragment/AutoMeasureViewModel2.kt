/*
 * Holds two LiveData streams, the measure step and the AR state, for screens to observe.
 */
package app.hilt.measure.fragment

import androidx.lifecycle.MutableLiveData
import com.elretra.cameratranslator.ui.fragment.area.ArState
import com.elretra.frame.base.BaseViewModel

internal class AutoMeasureViewModel2 : BaseViewModel() {

    val stepLiveData = MutableLiveData<Int>()

    val stateLiveData = MutableLiveData<ArState>()
}
