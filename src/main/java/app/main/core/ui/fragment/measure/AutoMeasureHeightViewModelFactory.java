/*
 * Creates AutoMeasureHeightViewModel for Hilt's assisted view-model lookup. It takes a
 * LocalRepository from the provider each time create runs and ignores the SavedStateHandle.
 */
package app.main.core.ui.fragment.measure;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel;

public final class AutoMeasureHeightViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<LocalRepository> localRepositoryProvider;

  public AutoMeasureHeightViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AutoMeasureHeightViewModel(localRepositoryProvider.get());
  }
}
