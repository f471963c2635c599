/*
 * Builds an RCLoginPresenter, which is returned as a ViewModel, from four providers: Context,
 * Gson, UserRepository2 and RCLiveUser. Unlike LoginViewModelFactory, it implements the raw
 * ViewModelAssistedFactory, so create is declared to return a plain ViewModel and callers that
 * need the presenter type must cast. Every dependency is fetched when create runs, and the
 * SavedStateHandle is dropped.
 */
package app.core.main.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.UserRepository2;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;
import com.google.gson.Gson;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter;

public final class RCLoginPresenterFactory implements ViewModelAssistedFactory {
    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<UserRepository2> userRepositoryProvider;

    public final Provider<RCLiveUser> liveUserProvider;

    public RCLoginPresenterFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
                                   Provider<UserRepository2> userRepositoryProvider,
                                   Provider<RCLiveUser> liveUserProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.liveUserProvider = liveUserProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Argument order must match the presenter constructor: context, Gson, user repository,
        // then live user.
        return new RCLoginPresenter(contextProvider.get(), gsonProvider.get(),
                userRepositoryProvider.get(), liveUserProvider.get());
    }
}
