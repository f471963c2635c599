package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.data.remote.LocalRepository;
import app.util2.yto4xR4cUoA;

/**
 * Creates RCSetSignFragment.SetSignViewModel, calling get() on the provider for each ViewModel;
 * the SavedStateHandle is unused.
 */
public final class SetSignViewModelFactory implements sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public SetSignViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    return new RCSetSignFragment.SetSignViewModel(localRepositoryProvider.get());
  }
}
