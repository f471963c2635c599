package app.core.common.ui.dialog;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog;

/**
 * Ignores the SavedStateHandle and builds a new WaterSettingViewModel on each call.
 */
public final class WaterMarkSettingViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        return new WaterMarkSettingDialog.WaterSettingViewModel();
    }
}
