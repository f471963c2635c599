/*
 * Builds an ImageViewModel for the view-model library, fetching an OcrRepository from the supplier
 * each time create is called.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.util2.Supplier;
import com.elretra.cameratranslator.ui.fragment.ImageViewModel;

public final class ImageViewModelFactory implements ViewModelAssistedFactory {

    public final Supplier<OcrRepository> ocrRepositoryProvider;

    public ImageViewModelFactory(Supplier<OcrRepository> ocrRepositoryProvider) {
        this.ocrRepositoryProvider=ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is unused. Each call asks the supplier again.
        return new ImageViewModel(ocrRepositoryProvider.get());
    }

}
