package app.main.core.di.activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.main.core.data.local.OcrRecordDao;
import assist.lifecycle.creator.ViewModelCreator;
import app.util2.Supplier;

import com.elretra.cameratranslator.ui.activity.SplashViewModel;

/**
 * Builds a SplashViewModel with the DAO fetched from the supplier on each create; the
 * SavedStateHandle is not used.
 */
public final class SplashViewModelFactory implements ViewModelCreator {
    public final Supplier<OcrRecordDao> supplier;

    public SplashViewModelFactory(Supplier<OcrRecordDao> supplier) {
        this.supplier = supplier;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new SplashViewModel(supplier.get());
    }
}
