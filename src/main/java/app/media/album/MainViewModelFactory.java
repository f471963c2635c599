/*
 * Assisted factory that builds MainViewModel from three injected repository providers. Each create
 * call takes one repository from each provider and passes them to the MainViewModel constructor.
 * Whether repeated calls share repository instances depends on the scope each Provider was bound
 * with.
 */
package app.media.album;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.remote.CloudControlRepository;
import app.data.remote.UserRepository2;
import app.network.remote.impl.SoDownloadRepository;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.elretra.cameratranslator.ui.activity.MainViewModel;

/**
 * 通过依赖提供者创建 MainViewModel 的工厂
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel>
{
    public final Provider<UserRepository2> userRepositoryProvider;

    public final Provider<CloudControlRepository> cloudControlProvider;

    public final Provider<SoDownloadRepository> soDownloadProvider;

    @Override
    public MainViewModel create(SavedStateHandle handle) {

        // The providers are resolved here at creation time, not in the constructor, so
        // repositories are only obtained when a view model is built.
        UserRepository2 userRepository = this.userRepositoryProvider.get();
        CloudControlRepository cloudControlRepository = this.cloudControlProvider.get();
        SoDownloadRepository soDownloadRepository = this.soDownloadProvider.get();

        // The argument order must match MainViewModel's constructor: user repository, then cloud
        // control, then so download.
        MainViewModel viewModel = new MainViewModel(userRepository, cloudControlRepository, soDownloadRepository);
        return viewModel;
    }

    public MainViewModelFactory(
            Provider<UserRepository2> userRepositoryProvider,
            Provider<CloudControlRepository> cloudControlProvider,
            Provider<SoDownloadRepository> soDownloadProvider
            ) {
        super();
        this.userRepositoryProvider = userRepositoryProvider;
        this.cloudControlProvider = cloudControlProvider;
        this.soDownloadProvider = soDownloadProvider;
    }
}
