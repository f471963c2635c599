package app.main.core.di.activity.qrcode;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import assist.lifecycle.creator.ViewModelCreator;

import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;

/**
 * Returns a new view model on every create; the SavedStateHandle is ignored.
 */
public final class CreateQRCodeViewModelFactory implements ViewModelCreator {
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new CreateQRCodeFragment.CreateQRCodeViewModel();
    }
}
