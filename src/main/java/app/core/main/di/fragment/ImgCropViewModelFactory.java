/*
 * Builds an ImgCropViewModel for Hilt's assisted ViewModel creation, fetching a LocalRepository
 * from its provider on each create call.
 */
package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.ImgCropViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class ImgCropViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepositoryProvider;

    public ImgCropViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Only the repository reaches the constructor; the SavedStateHandle is not used.
        return new ImgCropViewModel(localRepositoryProvider.get());
    }
}
