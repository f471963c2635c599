/*
 * Creates TranslationViewModel through Hilt's assisted view model interface from a local
 * repository provider and an OCR repository provider. The providers are stored as given, and their
 * instances are fetched only when create runs. The SavedStateHandle parameter is ignored.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.TranslationViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class TranslationViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    public TranslationViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
        Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are read on every create call rather than cached, so each view model gets
        // what the providers return at that time.
        return new TranslationViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
