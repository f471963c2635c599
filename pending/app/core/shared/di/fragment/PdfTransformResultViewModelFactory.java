package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.PdfTransformResultViewModel;

public final class PdfTransformResultViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider;
    
    public PdfTransformResultViewModelFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }
    
    /**
     * The handle is unused. The repository is taken from the provider on each call, not at
     * construction.
     */
    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        return new PdfTransformResultViewModel(localRepositoryProvider.get());
    }
}
