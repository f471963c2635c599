/*
 * Builds an AutoMeasureViewModel for Hilt's view model factory. The LocalRepository is taken from
 * its provider at each create call, not when the factory is built. The SavedStateHandle passed to
 * create is ignored.
 */
package app.translator.feature.ui.fragment.measure;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.LocalRepository;
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureViewModel;

public final class AutoMeasureViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<LocalRepository> localRepositoryProvider;

  public AutoMeasureViewModelFactory(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AutoMeasureViewModel(localRepositoryProvider.get());
  }
}
