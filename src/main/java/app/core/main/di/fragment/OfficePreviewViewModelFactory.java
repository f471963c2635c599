/*
 * Builds an OfficePreviewViewModel for Hilt's assisted ViewModel creation. On each create call it
 * fetches a Context, a LocalRepository and an OcrRepository from their providers and passes them
 * straight to the constructor. The SavedStateHandle argument plays no part in the result.
 */
package app.core.main.di.fragment;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.OfficePreviewViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class OfficePreviewViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Context> contextProvider;

    public final Provider<LocalRepository> localRepositoryProvider;

    public final Provider<OcrRepository> ocrRepositoryProvider;

    /**
     * Stores providers rather than values, so nothing is fetched until create runs.
     */
    public OfficePreviewViewModelFactory(Provider<Context> contextProvider, Provider<LocalRepository> localRepositoryProvider, Provider<OcrRepository> ocrRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Arguments go in the order context, local repository, OCR repository; each call asks
        // every provider again.
        return new OfficePreviewViewModel(contextProvider.get(), localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
