package app.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.di.viewmodel.ViewModelCreator;
import app.util2.Supplier;
import com.elretra.cameratranslator.ui.fragment.MultiplePreviewViewModel;

/**
 * Calls get() on both suppliers for every create call. Arguments go local first, then OCR,
 * matching the MultiplePreviewViewModel constructor order. The SavedStateHandle is not used.
 */
public final class MultiplePreviewViewModelFactory implements ViewModelCreator {

    public final Supplier<LocalRepository> localRepositoryProvider;
    public final Supplier<OcrRepository> ocrRepositoryProvider;

    public MultiplePreviewViewModelFactory(Supplier<LocalRepository> localRepositoryProvider,Supplier<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider=localRepositoryProvider;
        this.ocrRepositoryProvider=ocrRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new MultiplePreviewViewModel(localRepositoryProvider.get(),ocrRepositoryProvider.get());
    }

}
