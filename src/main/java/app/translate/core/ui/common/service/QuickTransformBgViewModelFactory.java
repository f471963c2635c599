/*
 * Builds the QuickTransformViewModel nested in QuickTransformBackgroundThread through the Hilt
 * assisted-factory hook. Each creation asks the stored LocalRepository and OcrRepository providers
 * for an instance.
 */
package app.translate.core.ui.common.service;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread;

import javax.inject.Provider;

public final class QuickTransformBgViewModelFactory
    implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;
    public final Provider<OcrRepository> ocrRepositoryProvider;

    public QuickTransformBgViewModelFactory(Provider<LocalRepository> localRepositoryProvider, Provider<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is accepted but not used. Only the two repositories reach the view
        // model's constructor.
        return new QuickTransformBackgroundThread.QuickTransformViewModel(localRepositoryProvider.get(),ocrRepositoryProvider.get());
    }

}
