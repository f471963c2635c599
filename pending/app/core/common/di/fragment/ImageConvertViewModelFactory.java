package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.data.remote.OcrRepository;
import app.util2.yto4xR4cUoA;

import com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel;

/**
 * Needs only the OCR repository. The SavedStateHandle argument is ignored.
 */
public final class ImageConvertViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<OcrRepository> ocrRepoProvider;

    public ImageConvertViewModelFactory(yto4xR4cUoA<OcrRepository> ocrRepoProvider) {
        this.ocrRepoProvider = ocrRepoProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // The repository is fetched from its provider on each creation.
        return new ImageConvertViewModel(ocrRepoProvider.get());
    }
}
