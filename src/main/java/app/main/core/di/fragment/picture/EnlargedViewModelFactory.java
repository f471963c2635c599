/*
 * Creates the EnlargedViewModel nested in EnlargedPhotoSetScaleFragment, supplying both
 * repositories from their providers when create runs.
 */
package app.main.core.di.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class EnlargedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepository;

    public final Provider<OcrRepository> ocrRepository;

    /**
     * Holds providers rather than instances, so neither repository is fetched until a view model
     * is created.
     */
    public EnlargedViewModelFactory(Provider<LocalRepository> localRepository, Provider<OcrRepository> ocrRepository) {
        this.localRepository = localRepository;
        this.ocrRepository = ocrRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Argument order matters: the local repository first, then the OCR one; the saved-state
        // handle is not used.
        return new EnlargedPhotoSetScaleFragment.EnlargedViewModel(localRepository.get(),ocrRepository.get());
    }
}
