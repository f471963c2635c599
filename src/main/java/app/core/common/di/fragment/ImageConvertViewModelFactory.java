/*
 * Builds an ImageConvertViewModel by pulling an OcrRepository from the provider given at
 * construction.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.OcrRepository;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel;

public final class ImageConvertViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<OcrRepository> ocrRepoProvider;

    public ImageConvertViewModelFactory(Provider<OcrRepository> ocrRepoProvider) {
        this.ocrRepoProvider = ocrRepoProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is read on each create call, and the SavedStateHandle argument is not
        // passed on.
        return new ImageConvertViewModel(ocrRepoProvider.get());
    }
}
