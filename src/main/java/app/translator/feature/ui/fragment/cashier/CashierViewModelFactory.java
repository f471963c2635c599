/*
 * Builds a CashierViewModel when Hilt's view model factory asks for one. Each create call takes a
 * value from each of the three providers and passes them to the constructor in a fixed order:
 * context, user repository, then user. The SavedStateHandle argument is never read, so no saved
 * state reaches the view model.
 */
package app.translator.feature.ui.fragment.cashier;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.UserRepository2;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel;

public final class CashierViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<Context> contextProvider;

  public final Provider<UserRepository2> userRepositoryProvider;

  public final Provider<RCLiveUser> userProvider;

  public CashierViewModelFactory(
      Provider<Context> contextProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<RCLiveUser> userProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new CashierViewModel(
        contextProvider.get(),
        userRepositoryProvider.get(),
        userProvider.get()
    );
  }
}
