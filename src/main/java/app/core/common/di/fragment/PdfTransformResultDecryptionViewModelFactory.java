/*
 * Builds a PdfTransformResultDecryptionViewModel for Hilt's assisted view-model lookup, taking a
 * LocalRepository and an OcrRepository from their injected providers.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class PdfTransformResultDecryptionViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public PdfTransformResultDecryptionViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Both providers are queried on every create call, local first and then OCR in argument order,
    // so each view model gets whatever the providers yield at that moment. The SavedStateHandle is
    // ignored.
    return new PdfTransformResultDecryptionViewModel(localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
