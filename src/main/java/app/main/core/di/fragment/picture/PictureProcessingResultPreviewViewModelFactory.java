/*
 * Builds the view model nested in PictureProcessingResultPreviewFragment from a local repository
 * and an OCR repository, each taken from its provider.
 */
package app.main.core.di.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

/**
 * 创建图片处理结果预览页面的ViewModel
 */
public final class PictureProcessingResultPreviewViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepository;

    public final Provider<OcrRepository> ocrRepository;

    /**
     * Only stores the providers; nothing is resolved until create is called.
     */
    public PictureProcessingResultPreviewViewModelFactory(Provider<LocalRepository> localRepository, Provider<OcrRepository> ocrRepository) {
        this.localRepository = localRepository;
        this.ocrRepository = ocrRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each create call asks both providers again; the saved-state handle is ignored, and the
        // local repository must come first.
        return new PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel(localRepository.get(), ocrRepository.get());
    }
}
