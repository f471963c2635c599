/*
 * Hilt assisted factory that builds a TestVm with no dependencies and ignores the
 * SavedStateHandle; each create call returns a new instance.
 */
package app.core.main.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.viewmodel.TestVm;

public final class TestVmFactory implements ViewModelAssistedFactory {
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new TestVm();
    }
}
