/*
 * Lazily built singleton, using double-checked locking on a volatile field, that shares one
 * MutableLiveData of PutExtraViewModelBean.
 */
package app.ocr.viewmodel

import androidx.lifecycle.MutableLiveData

import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean

class PutExtraHolder private constructor() {
    val liveData = MutableLiveData<PutExtraViewModelBean>()

    companion object {
        @Volatile
        private var INSTANCE: PutExtraHolder? = null

        fun getInstance(): PutExtraHolder =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PutExtraHolder().also { INSTANCE = it }
            }
    }

    fun setData(data: PutExtraViewModelBean) {
        // Assigns through LiveData's value setter, so call this only from the main thread.
        liveData.value = data
    }
}
