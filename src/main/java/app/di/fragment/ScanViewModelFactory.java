/*
 * Builds ScanViewModel on demand for ViewModelAssistedFactory, keeping the local and OCR
 * repository providers handed in by the constructor.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.ScanViewModel;

public final class ScanViewModelFactory
        implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public ScanViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The saved-state handle goes unused; each call asks both providers again and returns a new
    // ScanViewModel built from their results.
    return new ScanViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
