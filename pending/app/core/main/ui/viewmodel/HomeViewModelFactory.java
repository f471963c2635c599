package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.util2.Supplier;
import di.viewmodel.factory.ViewModelCreator;
import com.elretra.cameratranslator.ui.viewmodel.HomeViewModel;

/**
 * Creates HomeViewModel with a LocalRepository taken from the supplier.
 */
public final class HomeViewModelFactory implements ViewModelCreator {
    public final Supplier<LocalRepository> localRepositoryProvider;

    public HomeViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The supplier is read on each create call. The SavedStateHandle is ignored.
        return new HomeViewModel(localRepositoryProvider.get());
    }
}
