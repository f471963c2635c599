/*
 * Builds SplitViewModel instances for the assisted ViewModel factory, pulling the repository from
 * its provider on each create call.
 */
package app.main.core.di.fragment.pdf;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import com.elretra.cameratranslator.ui.fragment.pdf.SplitViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class SplitViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepository;

    public SplitViewModelFactory(Provider<LocalRepository> localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The saved-state handle is not passed on; only the repository reaches the view model.
        return new SplitViewModel(localRepository.get());
    }
}
