package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.DocumentUploadViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;

public final class DocumentUploadViewModelFactory implements sR$38Ll {
    public DocumentUploadViewModelFactory() {
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is unused; each call returns a new view model built without
        // arguments.
        return new DocumentUploadViewModel();
    }
}
