package app.di.scancount;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;

import app.util2.yto4xR4cUoA;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountViewModel;

/**
 * Creates an ImageCountViewModel from both repositories; the SavedStateHandle argument is ignored.
 */
public final class ImageCountViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;
    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;
    public ImageCountViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider, yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // Both repositories are read from their providers for each view model, local first, then
        // OCR, matching the constructor order.
        return new ImageCountViewModel(this.localRepositoryProvider.get(), this.ocrRepositoryProvider.get());
    }
}
