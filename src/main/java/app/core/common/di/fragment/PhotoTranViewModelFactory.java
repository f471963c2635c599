/*
 * Creates PhotoTranViewModel for Hilt's assisted view model mechanism from a local repository
 * provider and an OCR repository provider. Each provider is asked for its instance only inside
 * create, not when the factory is built. The SavedStateHandle is accepted to meet the interface
 * but never passed on.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.PhotoTranViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class PhotoTranViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    public PhotoTranViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
        Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Providers are queried on each create call, so repeated creations depend on the
        // providers' own scoping.
        return new PhotoTranViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
