/*
 * Builds the text translation view model from a local repository and an OCR repository, each taken
 * from its own provider when create runs.
 */
package app.core.common.di.fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.TextTranViewModel;

/**
 * Creates {@link TextTranViewModel} from its repository providers.
 */
public final class TextTranViewModelFactory implements ViewModelAssistedFactory {

  /**
   * Queried in create, not stored as a repository, so the lookup happens once per view model
   * creation.
   */
  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public TextTranViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle stateHandle) {
    // The argument order matches the constructor: local repository first, then OCR repository.
    // Both providers are read on each call.
    return new TextTranViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
