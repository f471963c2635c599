/*
 * Creates PDFPreviewViewModel instances for the assisted view model mechanism, holding providers
 * for the local and OCR repositories.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.PDFPreviewViewModel;

public final class PDFPreviewViewModelFactory
        implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public PDFPreviewViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Ignores savedStateHandle and builds a fresh view model per call, reading the local
    // repository first and the OCR repository second, matching the constructor's parameter order.
    return new PDFPreviewViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
