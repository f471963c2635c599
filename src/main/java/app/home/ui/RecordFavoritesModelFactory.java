/*
 * Creates RecordFavoritesModel instances backed by a LocalRepository from the injected provider.
 */
package app.home.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.remote.LocalRepository;

import com.elretra.cameratranslator.ui.fragment.home.RecordFavoritesModel;

public final class RecordFavoritesModelFactory implements ViewModelAssistedFactory {
    public final Provider<LocalRepository> provider;

    public RecordFavoritesModelFactory(Provider<LocalRepository> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle goes unused, and the repository is fetched from the provider on
        // every create call.
        return new RecordFavoritesModel(this.provider.get());
    }
}
