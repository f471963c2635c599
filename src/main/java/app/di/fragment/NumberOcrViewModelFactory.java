/*
 * Creates NumberOcrViewModel instances for Hilt's assisted view model factory, taking a
 * LocalRepository and an OcrRepository from injected providers each time create runs.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.NumberOcrViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;

public final class NumberOcrViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public NumberOcrViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The saved-state handle is unused; both providers are asked afresh on every call, so whether
    // repositories are shared follows their bindings.
    return new NumberOcrViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
