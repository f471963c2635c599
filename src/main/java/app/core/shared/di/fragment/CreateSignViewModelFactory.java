/*
 * Hilt assisted factory that builds RCCreateSignFragment.CreateSignViewModel. It gives the view
 * model a LocalRepository taken from the provider and ignores the SavedStateHandle argument.
 */
package app.core.shared.di.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.remote.LocalRepository;
import javax.inject.Provider;

import com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment;

public final class CreateSignViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> localRepositoryProvider;
    
    public CreateSignViewModelFactory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }
    
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // get() runs on each create, so every view model receives whatever instance the repository
        // binding's scope yields.
        return new RCCreateSignFragment.CreateSignViewModel(localRepositoryProvider.get());
    }
}
