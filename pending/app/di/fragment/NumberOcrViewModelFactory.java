package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.NumberOcrViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.util2.yto4xR4cUoA;

/**
 * Builds a NumberOcrViewModel from two providers, calling get() on each provider every time a
 * ViewModel is created.
 */
public final class NumberOcrViewModelFactory implements sR$38Ll {
  public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

  public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

  public NumberOcrViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
      yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, so the ViewModel's state does not come from saved instance
    // state.
    return new NumberOcrViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
  }
}
