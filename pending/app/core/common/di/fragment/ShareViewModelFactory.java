package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.ShareViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

/**
 * Each call builds a new ShareViewModel. The SavedStateHandle is ignored.
 */
public final class ShareViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    public ShareViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
        yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // Both providers are queried per construction, so whether repositories are shared rests
        // with them.
        return new ShareViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
