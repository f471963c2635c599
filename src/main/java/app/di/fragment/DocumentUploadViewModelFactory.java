/*
 * Builds a DocumentUploadViewModel through the assisted-factory interface.
 */
package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.DocumentUploadViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class DocumentUploadViewModelFactory implements ViewModelAssistedFactory {
    public DocumentUploadViewModelFactory() {
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call returns a new instance. The SavedStateHandle is not used.
        return new DocumentUploadViewModel();
    }
}
