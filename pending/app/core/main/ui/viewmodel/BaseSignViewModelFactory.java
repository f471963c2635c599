package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.util2.Supplier;
import di.viewmodel.factory.ViewModelCreator;
import com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel;

/**
 * Creates BaseSignViewModel with a LocalRepository taken from the supplier.
 */
public final class BaseSignViewModelFactory implements ViewModelCreator {
    public final Supplier<LocalRepository> localRepositoryProvider;

    public BaseSignViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The supplier is read on every create call, not at construction. The SavedStateHandle is
        // ignored.
        return new BaseSignViewModel(localRepositoryProvider.get());
    }
}
