package app.core.main.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.TicketViewModel;

/**
 * Builds TicketViewModel. The repository is taken from the provider on each call, not when the
 * factory is built.
 */
public final class TicketViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {

    public TicketViewModelFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> supplier) {
        this.localRepositoryProvider = supplier;
    }

    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // The SavedStateHandle is ignored.
        return new TicketViewModel(localRepositoryProvider.get());
    }

}
