/*
 * Builds a MineViewModel for the view-model factory, passing it a user and a UserRepository2 taken
 * from their providers at creation time.
 */
package app.home.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.UserRepository2;

import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.fragment.home.MineViewModel;

public final class MineViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<RCLiveUser> userProvider;

    public final Provider<UserRepository2> repositoryProvider;

    public MineViewModelFactory(Provider<RCLiveUser> userProvider, Provider<UserRepository2> repositoryProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each create call asks both providers afresh, so whether instances are shared depends on
        // their bindings. The SavedStateHandle is ignored.
        return new MineViewModel(this.userProvider.get(), this.repositoryProvider.get());
    }
}
