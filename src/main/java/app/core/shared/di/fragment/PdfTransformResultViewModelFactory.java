/*
 * Builds PdfTransformResultViewModel from a LocalRepository fetched on each create call. The
 * SavedStateHandle goes unused.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.PdfTransformResultViewModel;

public final class PdfTransformResultViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final javax.inject.Provider<LocalRepository> localRepositoryProvider;
    
    public PdfTransformResultViewModelFactory(javax.inject.Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }
    
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Provider.get() is deferred to this point, so the repository is resolved when the view
        // model is made, not when the factory is constructed.
        return new PdfTransformResultViewModel(localRepositoryProvider.get());
    }
}
