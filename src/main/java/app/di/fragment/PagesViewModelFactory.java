/*
 * Builds a PagesViewModel for the view-model library, fetching a LocalRepository from its provider
 * on every create call.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.elretra.cameratranslator.ui.fragment.PagesViewModel;

public final class PagesViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;

    public PagesViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is unused. Only the repository reaches the view model.
        return new PagesViewModel(localRepositoryProvider.get());
    }

}
