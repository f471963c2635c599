/*
 * Loads the collected records off the main thread and publishes them for the favorites screen.
 * Each loadRecords call builds a new one-shot stream from CollectedRecordsSource. The database
 * read runs on the io scheduler and the result is delivered on the main thread. There it sets
 * records and puts the list size into favoritesCount.
 */
package com.elretra.cameratranslator.ui.fragment.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.hd.trans.db.bean.TranslateRecord
import com.elretra.frame.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RecordFavoritesModel(private val mLocalRepository: LocalRepository) : BaseViewModel() {
    private val mutableRecords = MutableLiveData<List<TranslateRecord>>()
    var records: LiveData<List<TranslateRecord>> = mutableRecords
    val favoritesCount = MutableLiveData<Int>()

    fun loadRecords() {
        ObservableCreate(CollectedRecordsSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<List<TranslateRecord>>() {
                override fun onNext(list: List<TranslateRecord>) {
                    // Direct assignment works here because observeOn moves delivery to the main
                    // thread.
                    mutableRecords.value = list
                    favoritesCount.postValue(list.size)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }
}
