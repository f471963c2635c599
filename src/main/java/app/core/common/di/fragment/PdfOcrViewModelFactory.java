/*
 * Builds a PdfOcrViewModel on request by pulling a LocalRepository and an OcrRepository from the
 * providers given to the constructor.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.PdfOcrViewModel;

public final class PdfOcrViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<LocalRepository> localRepoProvider;
    public final Provider<OcrRepository> ocrRepoProvider;

    public PdfOcrViewModelFactory(Provider<LocalRepository> localRepoProvider,
                                  Provider<OcrRepository> ocrRepoProvider) {
        this.localRepoProvider = localRepoProvider;
        this.ocrRepoProvider = ocrRepoProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are read on every create call, and the SavedStateHandle argument goes
        // unused.
        return new PdfOcrViewModel(localRepoProvider.get(), ocrRepoProvider.get());
    }
}
