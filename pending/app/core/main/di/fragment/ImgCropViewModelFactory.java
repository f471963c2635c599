package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.ImgCropViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

/**
 * Creates ImgCropViewModel with a single LocalRepository dependency.
 */
public final class ImgCropViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public ImgCropViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // The repository is fetched from the provider on each call, not at construction.
        return new ImgCropViewModel(localRepositoryProvider.get());
    }
}
