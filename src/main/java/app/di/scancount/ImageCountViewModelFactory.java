/*
 * Creates ImageCountViewModel for an assisted ViewModel lookup, drawing a LocalRepository and an
 * OcrRepository from the two providers held since construction.
 */
package app.di.scancount;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountViewModel;

public final class ImageCountViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;
    public final Provider<OcrRepository> ocrRepositoryProvider;
    public ImageCountViewModelFactory(Provider<LocalRepository> localRepositoryProvider, Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are queried on every create, and the SavedStateHandle is ignored, so each
        // ViewModel gets current instances and no saved state from here.
        return new ImageCountViewModel(this.localRepositoryProvider.get(), this.ocrRepositoryProvider.get());
    }
}
