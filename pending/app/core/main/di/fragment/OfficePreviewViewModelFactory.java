package app.core.main.di.fragment;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;

import com.elretra.cameratranslator.ui.fragment.OfficePreviewViewModel;

import BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll;
import app.util2.yto4xR4cUoA;

/**
 * Builds OfficePreviewViewModel from three providers; the fields hold the providers, not the
 * values.
 */
public final class OfficePreviewViewModelFactory implements sR$38Ll {

    public final yto4xR4cUoA<Context> contextProvider;

    public final yto4xR4cUoA<LocalRepository> localRepositoryProvider;

    public final yto4xR4cUoA<OcrRepository> ocrRepositoryProvider;

    public OfficePreviewViewModelFactory(yto4xR4cUoA<Context> contextProvider, yto4xR4cUoA<LocalRepository> localRepositoryProvider, yto4xR4cUoA<OcrRepository> ocrRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.ocrRepositoryProvider = ocrRepositoryProvider;
    }

    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        // Each provider's get runs on every call, so each new ViewModel takes whatever instance
        // the provider returns at that time.
        return new OfficePreviewViewModel(contextProvider.get(), localRepositoryProvider.get(), ocrRepositoryProvider.get());
    }
}
