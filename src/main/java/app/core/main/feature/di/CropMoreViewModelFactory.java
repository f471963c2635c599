/*
 * Builds a CropMoreViewModel from LocalRepository and OcrRepository instances taken from the two
 * injected providers whenever create is called.
 */
package app.core.main.feature.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.fragment.CropMoreViewModel;

public final class CropMoreViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public CropMoreViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Providers are read here rather than in the constructor, so each view model gets whatever the
    // providers return at that moment; the handle is unused.
    return new CropMoreViewModel(
        localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
