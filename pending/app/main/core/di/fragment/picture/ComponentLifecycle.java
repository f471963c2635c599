package app.main.core.di.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import app.util2.Supplier;
import viewmodel.creation.factory.ViewModelCreator;

/**
 * 创建图片处理结果预览页面的ViewModel
 */
public final class ComponentLifecycle implements ViewModelCreator {
    /**
     * Suppliers are stored rather than repositories, so each create call reads them at that time.
     */
    public final Supplier<LocalRepository> localRepository;

    public final Supplier<OcrRepository> ocrRepository;

    public ComponentLifecycle(Supplier<LocalRepository> localRepository, Supplier<OcrRepository> ocrRepository) {
        this.localRepository = localRepository;
        this.ocrRepository = ocrRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The saved state handle is ignored. Only the two repositories, in this order, reach the
        // view model.
        return new PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel(localRepository.get(), ocrRepository.get());
    }
}
