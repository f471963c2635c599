/*
 * Creates MultipleImageOcrViewModel for Hilt's ViewModel factory. Each create call passes it one
 * LocalRepository and one OcrRepository drawn from their providers. The SavedStateHandle is not
 * used, so the view model receives no saved state through this path.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrViewModel;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class MultipleImageOcrViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;
    public final Provider<OcrRepository> ocrRepositoryProvider;
    
    public MultipleImageOcrViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
                             Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Argument order matters here: the local repository comes first, then the OCR repository.
        return new MultipleImageOcrViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
