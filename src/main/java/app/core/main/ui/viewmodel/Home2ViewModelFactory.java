/*
 * Hilt assisted factory for Home2ViewModel that reads a LocalRepository from its provider whenever
 * create runs and leaves the SavedStateHandle unused.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.Home2ViewModel;

public final class Home2ViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public Home2ViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The factory keeps no cache, so each call constructs a new instance.
        return new Home2ViewModel(localRepositoryProvider.get());
    }
}
