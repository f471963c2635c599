/*
 * Creates Pdf2ImagePreviewViewModel instances, each built with a LocalRepository taken from the
 * Provider stored at construction.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewViewModel;

import app.data.remote.LocalRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class Pdf2ImagePreviewViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> repositoryProvider;

    public Pdf2ImagePreviewViewModelFactory(Provider<LocalRepository> supplier) {
        this.repositoryProvider = supplier;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The repository is fetched from the provider on each create, not when the factory is
        // built. The SavedStateHandle is ignored.
        return new Pdf2ImagePreviewViewModel(this.repositoryProvider.get());
    }
}
