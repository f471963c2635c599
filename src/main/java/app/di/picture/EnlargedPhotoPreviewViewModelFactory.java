/*
 * Builds EnlargedPhotoPreviewFragment's nested ViewModel for an assisted ViewModel lookup, pulling
 * a LocalRepository from the held provider.
 */
package app.di.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment;

public final class EnlargedPhotoPreviewViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> provider;
    public EnlargedPhotoPreviewViewModelFactory(Provider<LocalRepository> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is not passed on, and each call makes a new ViewModel around
        // whatever instance the provider returns at that moment.
        return new EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel(this.provider.get());
    }
}
