/*
 * Builds ChatAiViewModel instances for Hilt's assisted view-model lookup. Each create call takes
 * one LocalRepository and one OcrRepository from the injected providers.
 */
package app.main.core.ui.fragment.chat;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.elretra.cameratranslator.ui.fragment.aireanslate.ChatAiViewModel;

public final class ChatAiViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<LocalRepository> localRepositoryProvider;

  public final Provider<OcrRepository> ocrRepositoryProvider;

  public ChatAiViewModelFactory(Provider<LocalRepository> localRepositoryProvider,
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not passed on. The view model gets only the two repositories, which
    // are fetched when create runs rather than when the factory is built.
    return new ChatAiViewModel(localRepositoryProvider.get(),
        ocrRepositoryProvider.get());
  }
}
