/*
 * Hilt assisted factory that builds a new WaterSettingViewModel on every call and ignores the
 * SavedStateHandle it receives.
 */
package app.core.common.ui.dialog;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog;

public final class WaterMarkSettingViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new WaterMarkSettingDialog.WaterSettingViewModel();
    }
}
