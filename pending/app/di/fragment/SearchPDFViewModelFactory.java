package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.di.viewmodel.ViewModelCreator;
import app.util2.Supplier;

import com.elretra.cameratranslator.ui.fragment.SearchPDFViewModel;

/**
 * Builds SearchPDFViewModel. The repositories are fetched from their suppliers on each create
 * call, not at factory construction.
 */
public final class SearchPDFViewModelFactory
        implements ViewModelCreator {
  public final Supplier<LocalRepository> localRepositoryProvider;

  public final Supplier<OcrRepository> ocrRepositoryProvider;

  public SearchPDFViewModelFactory(Supplier<LocalRepository> localRepositoryProvider,
      Supplier<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The saved-state handle is ignored. The argument order is local, then OCR repository.
    return new SearchPDFViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
