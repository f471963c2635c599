package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewViewModel;

import app.data.remote.LocalRepository;
import app.util2.yto4xR4cUoA;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;

public final class Pdf2ImagePreviewViewModelFactory implements sR$38Ll {
    /**
     * The repository is taken from this provider on each create call, not once at construction.
     */
    public final yto4xR4cUoA<LocalRepository> repositoryProvider;

    public Pdf2ImagePreviewViewModelFactory(yto4xR4cUoA<LocalRepository> supplier) {
        this.repositoryProvider = supplier;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is ignored; every call builds a new view model.
        return new Pdf2ImagePreviewViewModel(this.repositoryProvider.get());
    }
}
