package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.ViewModule;

public final class ViewModuleFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider;
    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;
    
    public ViewModuleFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider,
                             tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    /**
     * The handle is unused. Both repositories are taken from their providers on each call, and are
     * passed local first, then OCR.
     */
    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        return new ViewModule(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
