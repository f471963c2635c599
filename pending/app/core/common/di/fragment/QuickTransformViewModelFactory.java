/*
 * Builds QuickTransformFragment.QuickTransformViewModel from a local repository supplier and an
 * OCR repository supplier. Both suppliers are stored at construction and read through get() only
 * when yto4xR4cUoA is called, so creating the factory resolves neither repository. The
 * SavedStateHandle argument is ignored.
 */
package app.core.common.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

public final class QuickTransformViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    public QuickTransformViewModelFactory(yto4xR4cUoA<LocalRepository> localRepositoryProvider,
        yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // Both suppliers are read again on every call, so each view model receives whatever get()
        // returns at that moment.
        return new QuickTransformFragment.QuickTransformViewModel(localRepositoryProvider.get(),
            ocrRepositoryProvider.get());
    }
}
