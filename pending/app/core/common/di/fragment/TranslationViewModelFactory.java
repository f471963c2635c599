package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.TranslationViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

/**
 * Each call creates a fresh TranslationViewModel. The handle argument is never read.
 */
public final class TranslationViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    public TranslationViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
        yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // get() runs on both providers per construction, so repository reuse is decided by the
        // providers, not here.
        return new TranslationViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
