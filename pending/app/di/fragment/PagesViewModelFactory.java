package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.di.viewmodel.ViewModelCreator;
import app.util2.Supplier;
import com.elretra.cameratranslator.ui.fragment.PagesViewModel;

/**
 * Calls get() on the supplier for every create call. The SavedStateHandle passed in is not used.
 */
public final class PagesViewModelFactory implements ViewModelCreator {

    public final Supplier<LocalRepository> localRepositoryProvider;

    public PagesViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new PagesViewModel(localRepositoryProvider.get());
    }

}
