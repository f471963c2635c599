/*
 * Builds the check-text view model for Hilt's view model machinery. The two repository providers
 * are stored at construction and are resolved only inside create, so each new view model receives
 * whatever the providers supply at that moment.
 */
package app.core.main.di.fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment;

public final class CheckTextViewModelFactory implements ViewModelAssistedFactory {

    public CheckTextViewModelFactory(Provider<LocalRepository> supplier, Provider<OcrRepository> supplier2) {
        this.localRepositoryProvider = supplier;
        this.ocrRepositoryProvider = supplier2;
    }

    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The saved-state handle is not passed on; the view model is built from the two
        // repositories alone.
        return new RCCheckTextFragment.CheckTextViewModel(localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }

}
