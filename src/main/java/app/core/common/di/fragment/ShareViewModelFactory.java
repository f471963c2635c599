/*
 * Creates ShareViewModel for Hilt's assisted view model mechanism. It holds a local repository
 * provider and an OCR repository provider and calls get() on each only inside create. The supplied
 * SavedStateHandle is not used.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.ShareViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

public final class ShareViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {

    public final javax.inject.Provider<LocalRepository> localRepositoryProvider;

    public final javax.inject.Provider<OcrRepository> ocrRepositoryProvider;

    public ShareViewModelFactory(javax.inject.Provider<LocalRepository> localRepositoryProvider,
        javax.inject.Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call queries both providers afresh. Whether instances are shared depends on
        // the providers' scoping.
        return new ShareViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
