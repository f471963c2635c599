/*
 * Creates the spec-search ViewModel for Hilt's assisted ViewModel factory, backed by a provider of
 * the local repository.
 */
package app.core.module.hilt.fragment.v2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecViewModel;

import javax.inject.Provider;

public final class SearchSpecViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public SearchSpecViewModelFactory(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The handle is not used. The repository is resolved from the provider at each creation, not
    // when this factory is built.
    return new SearchSpecViewModel(localRepositoryProvider.get());
  }
}
