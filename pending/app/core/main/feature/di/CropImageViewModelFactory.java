package app.core.main.feature.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.util2.yto4xR4cUoA;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import com.elretra.cameratranslator.ui.fragment.CropImageViewModel;

/**
 * Builds CropImageViewModel with its repository taken from the provider.
 */
public final class CropImageViewModelFactory implements sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public CropImageViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * The SavedStateHandle is ignored; each call fetches the repository from the provider anew via
   * get().
   */
  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    return new CropImageViewModel(
        localRepositoryProvider.get());
  }
}
