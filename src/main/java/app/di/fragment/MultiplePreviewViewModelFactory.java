/*
 * Builds a MultiplePreviewViewModel from a LocalRepository and an OcrRepository, each fetched from
 * its own provider when create runs rather than when the factory is built.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.elretra.cameratranslator.ui.fragment.MultiplePreviewViewModel;

public final class MultiplePreviewViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;
    public final Provider<OcrRepository> ocrRepositoryProvider;

    public MultiplePreviewViewModelFactory(Provider<LocalRepository> localRepositoryProvider,Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
        this.ocrRepositoryProvider=ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is unused. The repositories are passed in this order: local first,
        // then OCR.
        return new MultiplePreviewViewModel(localRepositoryProvider.get(),ocrRepositoryProvider.get());
    }

}
