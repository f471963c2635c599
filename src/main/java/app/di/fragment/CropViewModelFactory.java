/*
 * Supplies the crop screen's view model through ViewModelAssistedFactory, keeping a
 * LocalRepository provider given at construction.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.RCCropFragment.CropViewModel;

/**
 * Builds RCCropFragment.CropViewModel. The repository is taken from the supplier on each create
 * call, not at construction.
 */
public final class CropViewModelFactory
        implements ViewModelAssistedFactory {
  public final Provider<LocalRepository> localRepositoryProvider;

  public CropViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is ignored; each call returns a new CropViewModel, and whether calls
    // share a repository depends on the provider.
    return new CropViewModel(localRepositoryProvider.get());
  }
}
