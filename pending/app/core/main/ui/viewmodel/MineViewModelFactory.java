/*
 * Builds a MineViewModel from a UserRepository2 taken from the supplier; the SavedStateHandle
 * passed to create is not used.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.UserRepository2;
import app.util2.Supplier;
import di.viewmodel.factory.ViewModelCreator;
import com.elretra.cameratranslator.ui.viewmodel.MineViewModel;

public final class MineViewModelFactory implements ViewModelCreator {
    public final Supplier<UserRepository2> userRepositoryProvider;

    public MineViewModelFactory(Supplier<UserRepository2> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The supplier is asked on every create call rather than once when the factory is built,
        // so each view model gets whatever get() returns at that moment.
        return new MineViewModel(userRepositoryProvider.get());
    }
}
