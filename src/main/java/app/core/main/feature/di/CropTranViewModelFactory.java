/*
 * Creates CropTranViewModel instances, taking a LocalRepository and an OcrRepository from their
 * providers at each create call.
 */
package app.core.main.feature.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.fragment.CropTranViewModel;

public final class CropTranViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public CropTranViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Argument order matters: the local repository comes first, then the OCR repository, matching
    // the view model constructor. The saved state handle is not passed on.
    return new CropTranViewModel(
        localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
