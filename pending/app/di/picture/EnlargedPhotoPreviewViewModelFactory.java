package app.di.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;

import app.util2.yto4xR4cUoA;

import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment;

/**
 * Creates the preview view model from a LocalRepository; the SavedStateHandle is ignored.
 */
public final class EnlargedPhotoPreviewViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> provider;
    public EnlargedPhotoPreviewViewModelFactory(yto4xR4cUoA<LocalRepository> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // The repository is read from the provider for each new view model.
        return new EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel(this.provider.get());
    }
}
