/*
 * Builds TestOcrViewModel with an OcrRepository pulled from its provider on every create call. The
 * SavedStateHandle is ignored.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.OcrRepository;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.TestOcrViewModel;

public final class TestOcrViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<OcrRepository> ocrRepositoryProvider;
    
    public TestOcrViewModelFactory(Provider<OcrRepository> ocrRepositoryProvider) {
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }
    
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // No repository is held between calls; the provider decides whether repeated calls share
        // one instance.
        return new TestOcrViewModel(ocrRepositoryProvider.get());
    }
}
