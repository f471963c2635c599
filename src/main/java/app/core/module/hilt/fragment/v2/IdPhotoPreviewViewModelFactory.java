/*
 * Creates the ID-photo preview ViewModel for Hilt's assisted ViewModel factory, taking its
 * repository from an injected provider.
 */
package app.core.module.hilt.fragment.v2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.data.source.repository.IdPhotoRepository;

import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment;

import javax.inject.Provider;

public final class IdPhotoPreviewViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<IdPhotoRepository> cloudServiceProvider;

  public IdPhotoPreviewViewModelFactory(Provider<IdPhotoRepository> cloudServiceProvider) {
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. The repository is fetched from the provider on each create
    // call, not when the factory is constructed.
    return new IdPhotoPreviewFragment.IdPhotoPreviewViewModel(cloudServiceProvider.get());
  }
}
