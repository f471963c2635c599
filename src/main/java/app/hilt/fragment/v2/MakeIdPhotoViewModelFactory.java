/*
 * Creates MakeIdPhotoFragment.MakeIdPhotoViewModel instances for the androidx.hilt ViewModel
 * factory, taking both repositories from providers.
 */
package app.hilt.fragment.v2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.data.source.repository.IdPhotoRepository;
import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment;

import javax.inject.Provider;

public final class MakeIdPhotoViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<IdPhotoRepository> cloudServiceProvider;
    public final Provider<LocalRepository> localRepositoryProvider;

    public MakeIdPhotoViewModelFactory(
            Provider<IdPhotoRepository> cloudServiceProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        this.cloudServiceProvider = cloudServiceProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call draws from both providers, not at construction. The SavedStateHandle is
        // not passed to the ViewModel.
        return new MakeIdPhotoFragment.MakeIdPhotoViewModel(
                cloudServiceProvider.get(),
                localRepositoryProvider.get());
    }
}
