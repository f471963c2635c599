/*
 * Hilt assisted factory typed to LoginViewModel, so create returns that type directly instead of a
 * plain ViewModel. It takes a Context, a UserRepository2 and an RCLiveUser from their providers at
 * creation time and passes them to the constructor in that order. The SavedStateHandle is not
 * used.
 */
package app.core.main.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.UserRepository2;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    public final Provider<Context> contextProvider;

    public final Provider<UserRepository2> userRepositoryProvider;

    public final Provider<RCLiveUser> liveUserProvider;

    public LoginViewModelFactory(Provider<Context> contextProvider,
                                 Provider<UserRepository2> userRepositoryProvider,
                                 Provider<RCLiveUser> liveUserProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.liveUserProvider = liveUserProvider;
    }

    @Override
    public LoginViewModel create(SavedStateHandle savedStateHandle) {
        // Each provider is queried once per create call, in argument order, and an exception from
        // any get() propagates out of create.
        return new LoginViewModel(contextProvider.get(), userRepositoryProvider.get(), liveUserProvider.get());
    }
}
