/*
 * Builds an OCRResultViewModel, fetching a LocalRepository and an OcrRepository from their
 * providers on each create call rather than at construction.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.elretra.cameratranslator.ui.fragment.OCRResultViewModel;

public final class OcrResultViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;
    public final Provider<OcrRepository> ocrRepositoryProvider;

    public OcrResultViewModelFactory(Provider<LocalRepository> localRepositoryProvider,Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
        this.ocrRepositoryProvider=ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The saved state handle is ignored. The constructor takes the local repository first and
        // the OCR repository second.
        return new OCRResultViewModel(localRepositoryProvider.get(),ocrRepositoryProvider.get());
    }

}
