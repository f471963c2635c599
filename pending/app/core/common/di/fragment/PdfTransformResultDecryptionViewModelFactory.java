package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel;
import app.util2.yto4xR4cUoA;

/**
 * Builds a new PdfTransformResultDecryptionViewModel on each call; the SavedStateHandle argument
 * is ignored.
 */
public final class PdfTransformResultDecryptionViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

  public PdfTransformResultDecryptionViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
      yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    // Both providers are queried here rather than in the constructor, so lookup waits until a view
    // model is built.
    return new PdfTransformResultDecryptionViewModel(localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
