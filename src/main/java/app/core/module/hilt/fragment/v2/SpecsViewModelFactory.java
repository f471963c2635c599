/*
 * Builds the specs ViewModel for Hilt's assisted ViewModel factory from two repository providers,
 * an IdPhotoRepository and a LocalRepository. Both are held as providers, so they are only
 * resolved when a ViewModel is actually created.
 */
package app.core.module.hilt.fragment.v2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.data.source.repository.IdPhotoRepository;
import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.identification.SpecsViewModel;

import javax.inject.Provider;

public final class SpecsViewModelFactory implements ViewModelAssistedFactory {
  /**
   * Supplies the IdPhotoRepository, which is passed as the first constructor argument of
   * SpecsViewModel.
   */
  public final Provider<IdPhotoRepository> cloudServiceProvider;

  public final Provider<LocalRepository> localRepositoryProvider;

  public SpecsViewModelFactory(Provider<IdPhotoRepository> cloudServiceProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.cloudServiceProvider = cloudServiceProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is unused. Both providers are read at each create call, and the
    // argument order of cloud then local has to match the SpecsViewModel constructor.
    return new SpecsViewModel(
            cloudServiceProvider.get(),
            localRepositoryProvider.get()
            );
  }
}
