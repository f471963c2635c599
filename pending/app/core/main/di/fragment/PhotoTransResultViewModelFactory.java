package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.PhotoTransResultViewModel;

/**
 * Builds PhotoTransResultViewModel. Both repositories are taken from their providers on each call,
 * in constructor order.
 */
public final class PhotoTransResultViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {

    public PhotoTransResultViewModelFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> supplier, tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> supplier2) {
        this.localRepositoryProvider = supplier;
        this.ocrRepositoryProvider = supplier2;
    }

    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // The SavedStateHandle is ignored, and nothing is taken from a provider before this call.
        return new PhotoTransResultViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }

}
