/*
 * Base for the file screens' view models: an AndroidViewModel that also observes a lifecycle. It
 * exposes LiveData for the chosen sort method and the title, plus a swappable UiState. Subclasses
 * such as FilesPathViewModel install a UiState from their constructor, so state stays null until
 * setState runs.
 */
package com.hd.trans.files.model;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.hd.trans.files.sort.ISort;

public abstract class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /**
     * Typed as MutableLiveData but built as a MediatorLiveData, so code using this field can set
     * values but cannot add sources.
     */
    public final MutableLiveData<ISort.SortMethod> sortMethod = new MediatorLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public UiState state;

    public BaseViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Replaces the whole holder. Anything observing the previous UiState's LiveData keeps watching
     * the old objects, so observers should be attached after this call.
     */
    public void setState(UiState state) {
        this.state = state;
    }


    public static class UiState {
        public final MutableLiveData<Integer> position = new MutableLiveData<>();

        public final MutableLiveData<Pair<Integer, Integer>> range = new MutableLiveData<>();

        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }
}
