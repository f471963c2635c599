/*
 * Creates the ticket view model with one local repository. The provider is consulted on each
 * create call, not at construction.
 */
package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.TicketViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class TicketViewModelFactory implements ViewModelAssistedFactory {

    public TicketViewModelFactory(Provider<LocalRepository> supplier) {
        this.localRepositoryProvider = supplier;
    }

    public final Provider<LocalRepository> localRepositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not forwarded to the view model.
        return new TicketViewModel(localRepositoryProvider.get());
    }

}
