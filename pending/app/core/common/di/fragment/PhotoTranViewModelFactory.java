package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.PhotoTranViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

/**
 * Each call returns a new PhotoTranViewModel. The SavedStateHandle argument goes unused.
 */
public final class PhotoTranViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    public PhotoTranViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
        yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // get() is called on both providers every time, so repository sharing is up to those
        // providers.
        return new PhotoTranViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
