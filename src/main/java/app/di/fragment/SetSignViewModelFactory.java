/*
 * Assisted factory that builds the SetSignViewModel nested in RCSetSignFragment from a
 * LocalRepository supplied by an injected provider.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.LocalRepository;
import javax.inject.Provider;

public final class SetSignViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public SetSignViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The handle is ignored; each create call fetches the repository from the provider again.
    return new RCSetSignFragment.SetSignViewModel(localRepositoryProvider.get());
  }
}
