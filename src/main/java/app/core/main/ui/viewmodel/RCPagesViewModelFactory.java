/*
 * Hilt assisted factory that produces an RCPagesViewModel backed by a LocalRepository and an
 * OcrRepository. Both are taken from providers inside create rather than at construction. The
 * SavedStateHandle given to create is ignored.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel;

public final class RCPagesViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    public RCPagesViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
                                   Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Same dependency pair and order as BasePdfEditViewModelFactory: local repository, then
        // OCR repository.
        return new RCPagesViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
