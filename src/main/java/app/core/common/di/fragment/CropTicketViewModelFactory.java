/*
 * Builds a CropTicketViewModel for Hilt's assisted view-model lookup, taking a fresh
 * LocalRepository from the injected provider each time create runs.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import com.elretra.cameratranslator.ui.fragment.CropTicketViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class CropTicketViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public CropTicketViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, so the view model receives only the repository.
    return new CropTicketViewModel(localRepositoryProvider.get());
  }
}
