/*
 * Builds the splash screen's view model through an assisted view model factory, giving it an
 * OcrRecordDao taken from a Provider.
 */
package app.main.core.di.activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.prefs.OcrRecordDao;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.activity.SplashViewModel;

public final class SplashViewModelFactory implements ViewModelAssistedFactory<SplashViewModel> {
    public final Provider<OcrRecordDao> supplier;

    public SplashViewModelFactory(Provider<OcrRecordDao> supplier) {
        this.supplier = supplier;
    }

    @Override
    public SplashViewModel create(SavedStateHandle savedStateHandle) {
        // The saved-state handle is ignored, and a DAO is requested from the Provider on every
        // create call.
        return new SplashViewModel(supplier.get());
    }
}
