/*
 * Hilt assisted factory for BasePdfEditViewModel, which needs both a LocalRepository and an
 * OcrRepository. Each one is taken from its provider only when create runs, so building the
 * factory does not create either repository. The SavedStateHandle is ignored.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel;

public final class BasePdfEditViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    public BasePdfEditViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
                                       Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Arguments go in constructor order: local repository first, then OCR repository.
        return new BasePdfEditViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
