package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.util2.yto4xR4cUoA;

import com.elretra.cameratranslator.ui.fragment.CropOneViewModel;

/**
 * Builds a CropOneViewModel from two repository providers. The SavedStateHandle argument is
 * ignored.
 */
public final class CropOneViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepoProvider;
    public final yto4xR4cUoA<OcrRepository> ocrRepoProvider;

    public CropOneViewModelFactory(yto4xR4cUoA<LocalRepository> localRepoProvider,
                                   yto4xR4cUoA<OcrRepository> ocrRepoProvider) {
        this.localRepoProvider = localRepoProvider;
        this.ocrRepoProvider = ocrRepoProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // Each call fetches both repositories from their providers at creation time, not when the
        // factory is built.
        return new CropOneViewModel(localRepoProvider.get(), ocrRepoProvider.get());
    }
}
