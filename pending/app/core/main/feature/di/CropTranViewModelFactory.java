package app.core.main.feature.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.util2.yto4xR4cUoA;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import com.elretra.cameratranslator.ui.fragment.CropTranViewModel;

/**
 * Creates CropTranViewModel from fresh provider lookups of both repositories.
 */
public final class CropTranViewModelFactory implements sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

  public CropTranViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
      yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  /**
   * handle is unused; the local repository is passed first, then the one from
   * ocrRepositoryProvider, matching the constructor.
   */
  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    return new CropTranViewModel(
        localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
