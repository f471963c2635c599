/*
 * Home view model with a repository field and LiveData slots for a record list and one single
 * record; nothing in this class sets them.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.frame.base.BaseViewModel

/**
 * 主页的 ViewModel
 */
class HomeViewModel(var mLocalRepository: LocalRepository) : BaseViewModel() {

    val recordList = MutableLiveData<List<RCOcrRecordBean>>()
    val latestRecord = MutableLiveData<RCOcrRecordBean>() // 最新的一条记录

}
