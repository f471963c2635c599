package app.main.core.ui.fragment.measure;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.util2.Supplier;
import viewmodel.hilt.lifecycle.ViewModelCreator;

import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel;

/**
 * The SavedStateHandle is unused. Each create call takes a fresh value from the LocalRepository
 * supplier.
 */
public final class AutoMeasureHeightViewModelFactory implements ViewModelCreator {

  public final Supplier<LocalRepository> localRepositoryProvider;

  public AutoMeasureHeightViewModelFactory(Supplier<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new AutoMeasureHeightViewModel(localRepositoryProvider.get());
  }
}
