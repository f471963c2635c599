/*
 * A view model holding one mutable Boolean LiveData, which starts with no value.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TestVm : ViewModel() {
    val booleanLiveData = MutableLiveData<Boolean>()
}
