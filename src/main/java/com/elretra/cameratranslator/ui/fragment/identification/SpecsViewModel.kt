/*
 * Loads spec entries, using locally stored ones first and fetching from the remote repository only
 * when none are stored. A remote result is saved locally so later loads skip the network. The
 * entries are then grouped by their tab value and published through specs. If both sources are
 * empty, nothing is published.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.data.source.repository.IdPhotoRepository
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.frame.base.BaseViewModel

class SpecsViewModel(
    private val idPhotoRepo: IdPhotoRepository,
    private val localRepository: LocalRepository
) : BaseViewModel() {

    /**
     * Keys are SpecInfo.tab values, and each list keeps the source order.
     */
    private val mutableSpecs = MutableLiveData<Map<Int, List<SpecInfo>>>()
    val specs: LiveData<Map<Int, List<SpecInfo>>> = mutableSpecs

    fun getSpecs() {
        launch {
            request(true) {
                val allSpecs = arrayListOf<SpecInfo>()
                // 先去本地获取
                localRepository.loadLocalSpecs().apply {
                    if (isNotEmpty()) {
                        allSpecs.addAll(this)
                    }
                }
                if (allSpecs.isEmpty()) {
                    // Only reached when local storage returned nothing.
                    idPhotoRepo.getSpec(null).also {
                        // 保存值本地
                        localRepository.saveSpecs(it.data.toTypedArray())
                        allSpecs.addAll(it.data)
                    }
                }

                // An empty result posts nothing, so observers are never called.
                if (allSpecs.isNotEmpty()) {
                    val specMap = mutableMapOf<Int, ArrayList<SpecInfo>>()
                    allSpecs.forEach {
                        // Groups entries by tab; for example, tabs [2, 3, 2] give {2: [first,
                        // third], 3: [second]}.
                        specMap.getOrPut(it.tab) { arrayListOf() }.apply {
                            add(it)
                        }
                    }
                    // postValue may be called from any thread and delivers the map on the main
                    // thread.
                    mutableSpecs.postValue(specMap)
                }
            }
        }
    }

}
