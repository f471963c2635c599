package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import com.elretra.cameratranslator.ui.fragment.CropTicketViewModel;
import app.util2.yto4xR4cUoA;

/**
 * Creates a new CropTicketViewModel on each call and fetches the repository each time; the
 * SavedStateHandle is ignored.
 */
public final class ApplicationScope implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public ApplicationScope(yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    return new CropTicketViewModel(localRepositoryProvider.get());
  }
}
