/*
 * Hilt assisted factory that returns a new RecordViewModel on each create call, fetching the
 * LocalRepository from its provider each time; the SavedStateHandle is unused.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel;

public final class RecordViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public RecordViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The repository is looked up here, so any failure to provide it shows up when the view
        // model is created.
        return new RecordViewModel(localRepositoryProvider.get());
    }
}
