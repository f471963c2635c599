/*
 * Builds a Pdf2HtmlPreviewViewModel, fetching a LocalRepository from the provider each time the
 * library asks for a new instance.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewViewModel;

public final class Pdf2HtmlPreviewViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;

    public Pdf2HtmlPreviewViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The saved state handle is ignored. The repository is the view model's only argument.
        return new Pdf2HtmlPreviewViewModel(localRepositoryProvider.get());
    }

}
