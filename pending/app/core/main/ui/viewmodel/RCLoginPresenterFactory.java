package app.core.main.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.UserRepository2;
import app.util2.Supplier;
import di.viewmodel.factory.ViewModelCreator;
import com.google.gson.Gson;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter;

/**
 * Creates RCLoginPresenter from a Context, Gson, UserRepository2 and RCLiveUser supplier.
 */
public final class RCLoginPresenterFactory implements ViewModelCreator {
    public final Supplier<Context> contextProvider;

    public final Supplier<Gson> gsonProvider;

    public final Supplier<UserRepository2> userRepositoryProvider;

    public final Supplier<RCLiveUser> liveUserProvider;

    public RCLoginPresenterFactory(Supplier<Context> contextProvider, Supplier<Gson> gsonProvider,
                                   Supplier<UserRepository2> userRepositoryProvider,
                                   Supplier<RCLiveUser> liveUserProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.liveUserProvider = liveUserProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each supplier is read on every create call, in constructor argument order. The
        // SavedStateHandle is ignored.
        return new RCLoginPresenter(contextProvider.get(), gsonProvider.get(),
                userRepositoryProvider.get(), liveUserProvider.get());
    }
}
