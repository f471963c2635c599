package app.core.main.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.main.data.remote.UserRepository2;
import app.util2.Supplier;
import di.viewmodel.factory.ViewModelCreator;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel;

/**
 * Creates LoginViewModel from a Context, a UserRepository2 and an RCLiveUser, each taken from its
 * own supplier.
 */
public final class LoginViewModelFactory implements ViewModelCreator {
    public final Supplier<Context> contextProvider;

    public final Supplier<UserRepository2> userRepositoryProvider;

    public final Supplier<RCLiveUser> liveUserProvider;

    public LoginViewModelFactory(Supplier<Context> contextProvider,
                                 Supplier<UserRepository2> userRepositoryProvider,
                                 Supplier<RCLiveUser> liveUserProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.liveUserProvider = liveUserProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // All three suppliers are read on every create call, in argument order. The
        // SavedStateHandle is ignored.
        return new LoginViewModel(contextProvider.get(), userRepositoryProvider.get(), liveUserProvider.get());
    }
}
