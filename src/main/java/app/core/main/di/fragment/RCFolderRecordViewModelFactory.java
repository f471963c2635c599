/*
 * Produces the folder record view model from a single local repository provider. The provider is
 * resolved inside create, not at construction, so each view model takes the provider's value at
 * creation time.
 */
package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.LocalRepository;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.RCFolderRecordViewModel;

public final class RCFolderRecordViewModelFactory implements ViewModelAssistedFactory {

    public RCFolderRecordViewModelFactory(Provider<LocalRepository> supplier) {
        this.localRepositoryProvider = supplier;
    }

    public final Provider<LocalRepository> localRepositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The saved-state handle goes unused.
        return new RCFolderRecordViewModel(localRepositoryProvider.get());
    }

}
