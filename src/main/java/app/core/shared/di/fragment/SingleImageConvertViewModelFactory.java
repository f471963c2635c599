/*
 * Supplies SingleImageConvertViewModel to Hilt's ViewModel factory. Each create call hands it an
 * OcrRepository obtained from the provider, and the SavedStateHandle is ignored.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.SingleImageConvertViewModel;

public final class SingleImageConvertViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final javax.inject.Provider<OcrRepository> ocrRepositoryProvider;
    
    public SingleImageConvertViewModelFactory(javax.inject.Provider<OcrRepository> ocrRepositoryProvider) {
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }
    
    
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call asks the provider again; this factory caches nothing between calls.
        return new SingleImageConvertViewModel(ocrRepositoryProvider.get());
    }
}
