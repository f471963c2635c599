package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment;

public final class V550PuzzleViewModelFactory implements BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.sR$38Ll {
    public final tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider;
    
    public V550PuzzleViewModelFactory(tCziWOGs.yto4xR4cUoA.yto4xR4cUoA<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }
    
    /**
     * Builds the view model class nested in the fragment. The handle is unused, and the repository
     * is taken from the provider per call.
     */
    @Override
    public ViewModel yto4xR4cUoA(SavedStateHandle handle) {
        return new RCV550PuzzleFragment.V550PuzzleViewModel(localRepositoryProvider.get());
    }
}
