/*
 * Builds a CropImageViewModel on demand by pulling a LocalRepository from the injected provider
 * each time create is called.
 */
package app.core.main.feature.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.fragment.CropImageViewModel;

public final class CropImageViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public CropImageViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; only the repository is passed to the view model
    // constructor.
    return new CropImageViewModel(
        localRepositoryProvider.get());
  }
}
