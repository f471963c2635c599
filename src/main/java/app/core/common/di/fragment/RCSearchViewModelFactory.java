/*
 * Builds the search view model from a local repository that is taken from the injected provider
 * each time create runs.
 */
package app.core.common.di.fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.RCSearchViewModel;

/**
 * Creates {@link RCSearchViewModel} from its repository provider.
 */
public final class RCSearchViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<LocalRepository> localRepositoryProvider;

  public RCSearchViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle stateHandle) {
    // The provider is queried only here, so the repository is resolved when a view model is
    // created, not when the factory is built.
    return new RCSearchViewModel(localRepositoryProvider.get());
  }
}
