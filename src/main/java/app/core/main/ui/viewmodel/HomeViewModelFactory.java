/*
 * Hilt assisted factory for HomeViewModel. It holds only a LocalRepository provider, queries it
 * each time create runs and discards the SavedStateHandle.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.HomeViewModel;

public final class HomeViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public HomeViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is asked at creation time, not when the factory is built, so the binding's
        // scope decides whether the repository is shared.
        return new HomeViewModel(localRepositoryProvider.get());
    }
}
