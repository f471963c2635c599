/*
 * Makes RCV550PuzzleFragment.V550PuzzleViewModel for Hilt. Each create call passes it a
 * LocalRepository taken from the provider and leaves the SavedStateHandle unused.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment;

public final class V550PuzzleViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final javax.inject.Provider<LocalRepository> localRepositoryProvider;
    
    public V550PuzzleViewModelFactory(javax.inject.Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }
    
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The view model is a nested class of the fragment, so it is reached through
        // RCV550PuzzleFragment.
        return new RCV550PuzzleFragment.V550PuzzleViewModel(localRepositoryProvider.get());
    }
}
