/*
 * Assisted factory that creates the QR code creation view model, which has no dependencies, and
 * ignores the saved-state handle.
 */
package app.main.core.di.activity.qrcode;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;

public final class CreateQRCodeViewModelFactory implements ViewModelAssistedFactory<CreateQRCodeFragment.CreateQRCodeViewModel> {
    @Override
    public CreateQRCodeFragment.CreateQRCodeViewModel create(SavedStateHandle savedStateHandle) {
        // A new view model instance is returned on every call.
        return new CreateQRCodeFragment.CreateQRCodeViewModel();
    }
}
