package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.di.viewmodel.ViewModelCreator;
import app.util2.Supplier;

import com.elretra.cameratranslator.ui.fragment.RCCropFragment$CropViewModel;

/**
 * Builds RCCropFragment$CropViewModel. The repository is taken from the supplier on each create
 * call, not at construction.
 */
public final class CropViewModelFactory
        implements ViewModelCreator {
  public final Supplier<LocalRepository> localRepositoryProvider;

  public CropViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The saved-state handle is not passed on.
    return new RCCropFragment$CropViewModel(localRepositoryProvider.get());
  }
}
