package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.di.viewmodel.ViewModelCreator;
import app.util2.Supplier;
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewViewModel;

/**
 * Calls get() on the supplier for every create call. The SavedStateHandle is not used, so no state
 * is restored through it.
 */
public final class Pdf2HtmlPreviewViewModelFactory implements ViewModelCreator {

    public final Supplier<LocalRepository> localRepositoryProvider;

    public Pdf2HtmlPreviewViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new Pdf2HtmlPreviewViewModel(localRepositoryProvider.get());
    }

}
