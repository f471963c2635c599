/*
 * Contract for a crop view model that attaches to an RCCropImageInnerFragment and takes filters,
 * exposing crop mode, crop-all, touch and loading states as mutable LiveData.
 */
package app.di.fragment

import androidx.lifecycle.MutableLiveData
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment

interface CropImageViewModel2 {

    fun attachFragment(fragment: RCCropImageInnerFragment)

    fun cropModeLiveData(): MutableLiveData<Boolean>

    fun applyFilter(filterBean: RCFilter)

    fun cropAllLiveData(): MutableLiveData<Boolean>

    /** True while a finger holds the crop, false when it lifts. */
    fun touchDownLiveData(): MutableLiveData<Boolean>

    fun loadingLiveData(): MutableLiveData<Boolean>

}
