package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.SingleImageConvertViewModel;

public final class SingleImageConvertViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;
    
    public SingleImageConvertViewModelFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }
    
    
    /**
     * The handle is unused. The repository is taken from the provider on each call, not at
     * construction.
     */
    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        return new SingleImageConvertViewModel(ocrRepositoryProvider.get());
    }
}
