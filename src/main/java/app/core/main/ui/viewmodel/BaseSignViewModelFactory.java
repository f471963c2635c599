/*
 * Hilt assisted factory that creates a BaseSignViewModel from a LocalRepository pulled from its
 * provider on each create call; the SavedStateHandle argument is unused.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel;

public final class BaseSignViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public BaseSignViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Calling create twice returns two separate view models.
        return new BaseSignViewModel(localRepositoryProvider.get());
    }
}
