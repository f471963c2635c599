/*
 * Builds the app-wide object graph by hand and hands it to screens: network clients and their API
 * proxies, the Room database and its DAOs, the repositories, the shared toast, the ID-photo config
 * and the live user. Each app-wide object lives in a volatile slot that starts as its own
 * MemoizedSentinel and is filled once, on first call, under a lock taken on that sentinel.
 * Components nest as inner classes: a retained component makes one activity component per
 * activity, which makes one fragment component per fragment, and every level calls back into the
 * single AppComponent. Building needs an ApplicationContextModule first. View models are then
 * created through indexed providers looked up by canonical class name.
 */
package app.di;

import app.core.common.di.fragment.TextTranslateFragmentInjector;
import app.core.common.di.fragment.TextTranslateViewModelFactory;
import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment;
import com.elretra.cameratranslator.utils.QuickToast;
import app.prefs.CacheDao;
import app.prefs.DataDao;
import app.prefs.SpecInfoDao;
import app.di.data.local.LocalFileSource;
import app.prefs.LocalService;
import app.prefs.OcrRecordDao;
import app.prefs.OcrTableDao;
import app.di.data.local.UserStore;
import app.di.data.local.impl.LocalFileSourceImpl;
import app.core.main.ui.viewmodel.LoginViewModelFactory;
import app.data.remote.UserRepository2;
import app.main.core.di.activity.SplashViewModelFactory;
import app.media.album.MainViewModelFactory;
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;
import com.elretra.cameratranslator.ui.activity.StarterActivity;
import app.network.api.OcrApi;
import app.network.api.TimeService;
import app.network.api.UserAccountApi;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.network.api.ImageProcessApi;
import app.network.api.OcrService;
import com.elretra.cameratranslator.model.repository.impl.OcrRepositoryImpl;
import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.model.bean.RCUser;
import com.elretra.cameratranslator.model.local.AppDataBase;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import app.base.di.AppProviders;
import app.core.common.di.fragment.RCSearchViewModelFactory;
import app.core.main.di.fragment.RCFolderRecordViewModelFactory;
import app.core.main.ui.viewmodel.RecordViewModelFactory;
import app.core.common.di.fragment.SettingFragmentInjector;
import app.core.main.ui.viewmodel.RCLoginPresenterFactory;
import app.core.shared.di.fragment.PhoneLoginInjector;
import app.core.shared.di.fragment.WeChatLoginInjector;
import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment;
import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment;
import app.di.fragment.LoginActivityInjector;
import com.elretra.cameratranslator.ui.fragment.RCLoginActivity;
import app.home.ui.MineViewModelFactory;
import app.home.ui.RecordFavoritesModelFactory;
import app.translate.core.ui.common.service.QuickTransformBgViewModelFactory;
import app.translator.feature.ui.fragment.cashier.CashierViewModelFactory;
import com.elretra.cameratranslator.ui.fragment.RCSettingFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import app.core.di.BaseComponent;
import app.core.di.BaseActivityComponent;
import app.core.di.BaseActivityRetainedComponent;
import app.di.module.AppModule;
import com.elretra.cameratranslator.RecognizeApp;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;
import com.elretra.cameratranslator.ui.activity.MotherActivity;
import com.elretra.cameratranslator.ui.activity.SonActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

/*
 * The application's one singleton component: the Retrofit clients, the database DAOs and the
 * repositories, each built on first use and then reused, with the activity-retained and activity
 * components nested inside so they reach this instance.
 */
public final class AppComponent extends BaseComponent {
  public volatile Provider<RCLiveUser> liveUserProvider;

  public volatile Provider<LocalRepository> localRepositoryProvider;

  /**
   * The pattern behind every getter below: the field holds a fresh MemoizedSentinel until first
   * use, and that sentinel object also serves as the slot's lock, so two slots never block each
   * other. After the write the field holds the built object. Because the field is volatile, later
   * callers see the finished object on their first read and never take the lock.
   */
  public volatile Object appDataBaseInstance = new MemoizedSentinel();

  /**
   * Filled by ocrRecordDao(), which localRepository, ocrRepository and the splash view-model
   * factory all call, so they share one DAO.
   */
  public volatile Object ocrRecordDaoInstance = new MemoizedSentinel();

  public volatile Object dataDaoInstance = new MemoizedSentinel();

  public volatile Object ocrTableDaoInstance = new MemoizedSentinel();

  /**
   * Has no getter of its own: localRepository() fills it with a nested lock of its own and is its
   * only reader.
   */
  public volatile Object localFileSourceInstance = new MemoizedSentinel();

  public volatile Object localRepositoryInstance = new MemoizedSentinel();

  /**
   * Filled by currentUser(). Nothing shown here resets it, so it keeps the user read on the first
   * call.
   */
  public volatile Object currentUserInstance = new MemoizedSentinel();

  public volatile Object cacheDaoInstance = new MemoizedSentinel();

  /**
   * Only ocrRetrofit fills this client slot. ossRetrofit calls the same provider method directly
   * and does not read or fill this slot.
   */
  public volatile Object ocrOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object ocrRetrofitInstance = new MemoizedSentinel();

  public volatile Object ocrFileServiceInstance = new MemoizedSentinel();

  public volatile Object localServiceInstance = new MemoizedSentinel();

  /**
   * Backs specInfoDao(); the DAO stored here is handed to localRepository.
   */
  public volatile Object roomSpecInfoDaoInstance = new MemoizedSentinel();

  /**
   * Filled only inside secondaryRetrofit, the Retrofit behind ImageProcessApi.
   */
  public volatile Object secondaryOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object secondaryRetrofitInstance = new MemoizedSentinel();

  /**
   * Filled only inside userRetrofit. That Retrofit serves the account, time, OCR and ID-photo
   * services.
   */
  public volatile Object userOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object userRetrofitInstance = new MemoizedSentinel();

  public volatile Object ioDispatcherInstance = new MemoizedSentinel();

  public volatile Object userServiceInstance = new MemoizedSentinel();

  public volatile Object schedulerInstance = new MemoizedSentinel();

  public volatile Object specInfoDaoInstance = new MemoizedSentinel();

  public volatile Object ocrSettingsDaoInstance = new MemoizedSentinel();

  public volatile Object timeServiceInstance = new MemoizedSentinel();

  public volatile Object userRepositoryInstance = new MemoizedSentinel();

  public volatile Object rcLiveUserInstance = new MemoizedSentinel();

  public volatile Object ocrServiceInstance = new MemoizedSentinel();

  public volatile Object imageProcessApiInstance = new MemoizedSentinel();

  public volatile Object ocrRepositoryInstance = new MemoizedSentinel();

  public volatile Object ossRetrofitInstance = new MemoizedSentinel();

  public volatile Object cloudControlRepositoryInstance = new MemoizedSentinel();

  public volatile Object soDownloadRepositoryInstance = new MemoizedSentinel();

  /**
   * Supplies the Application and its Context: context() and appDataBase() read the context, and
   * the fragment view-model factory reads the Application.
   */
  public final ApplicationContextModule applicationContextModule;

  public final AppModule appModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked that a context
   * module was given.
   */
  private AppComponent(ApplicationContextModule applicationContextModule, AppModule appModule) {
    this.applicationContextModule = applicationContextModule;
    this.appModule = appModule;
  }

  /**
   * A new builder each time, with both modules unset; only the context module must be supplied
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules. Each setter returns the builder for chaining, and a later call to
   * the same setter replaces the earlier value.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument fails here at once with a NullPointerException, so the check in build only
      // fires when this setter was never called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // The context module has no default: the application passes itself in. The app module
      // holds no state, so one is made when none was given.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new AppComponent(applicationContextModule, appModule);
    }
  }

  /**
   * Assigns the app's local repository, before RecognizeApp.onCreate reads it.
   */
  @Override
  public void injectRecognizeApp(RecognizeApp app) {
    // Goes through the memoized getter, so the application and every view-model factory share one
    // repository. If this is the first call, it also builds the database, five DAOs, the file
    // source and the local service.
    app.mLocalRepository = localRepository();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder per call. The retained component it builds is an inner instance, so it and
    // everything nested in it read this component's slots.
    return new RetainedComponentBuilder();
  }

  public final Context context() {
    // Not memoized: each call asks the module again, and the module returns the application
    // context it holds.
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /**
   * Two levels of double-checked locking. The Retrofit slot's lock is held while the client slot's
   * lock is taken, and no other method takes these two locks, so the order is fixed and they
   * cannot deadlock each other. DoubleCheck.reentrantCheck throws an IllegalStateException if
   * building re-entered this getter and stored a different instance first.
   */
  public final Retrofit ocrRetrofit() {
    Object localInstance = ocrRetrofitInstance;
    // Fast path: once the slot holds the Retrofit, the instanceof test fails and no lock is taken.
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        // Read the slot again under the lock, because another thread may have filled it after the
        // first read. The lock is still valid in that case, since it is the old sentinel object
        // and not the field.
        localInstance = ocrRetrofitInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Object clientInstance = ocrOkHttpClientInstance;
          if (clientInstance instanceof MemoizedSentinel) {
            synchronized (clientInstance) {
              clientInstance = ocrOkHttpClientInstance;
              if (clientInstance instanceof MemoizedSentinel) {
                // The client is built before any Retrofit exists and stays in its own slot, but no
                // other getter shown here reads that slot.
                clientInstance = AppProviders.provideOcrOkHttpClient();
                DoubleCheck.reentrantCheck(ocrOkHttpClientInstance, clientInstance);
                ocrOkHttpClientInstance = clientInstance;
              }
            }
          }
          OkHttpClient okHttpClient = (OkHttpClient) clientInstance;
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(okHttpClient);
          // Retrofit's builder rejects a base URL whose path does not end in a slash, so a bad
          // OCR_BASE_URL makes build throw on the first call. The slot then stays a sentinel and
          // the next call tries again.
          builder.baseUrl(AppUrl.OCR_BASE_URL);
          // Bodies are converted with Gson through GsonConverterFactory's default Gson instance.
          builder.addConverterFactory(GsonConverterFactory.create());
          localInstance = builder.build();
          DoubleCheck.reentrantCheck(ocrRetrofitInstance, localInstance);
          ocrRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  /**
   * Same two-level locking as ocrRetrofit, over its own client slot and SECONDARY_BASE_URL;
   * imageProcessApi is its only caller.
   */
  public final Retrofit secondaryRetrofit() {
    Object localInstance = secondaryRetrofitInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = secondaryRetrofitInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Object clientInstance = secondaryOkHttpClientInstance;
          if (clientInstance instanceof MemoizedSentinel) {
            synchronized (clientInstance) {
              clientInstance = secondaryOkHttpClientInstance;
              if (clientInstance instanceof MemoizedSentinel) {
                clientInstance = AppProviders.provideSecondaryOkHttpClient();
                DoubleCheck.reentrantCheck(secondaryOkHttpClientInstance, clientInstance);
                secondaryOkHttpClientInstance = clientInstance;
              }
            }
          }
          OkHttpClient okHttpClient = (OkHttpClient) clientInstance;
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(okHttpClient);
          builder.baseUrl(AppUrl.SECONDARY_BASE_URL);
          builder.addConverterFactory(GsonConverterFactory.create());
          localInstance = builder.build();
          DoubleCheck.reentrantCheck(secondaryRetrofitInstance, localInstance);
          secondaryRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  /**
   * The DAO is asked from the database only once. requireNonNull turns a null DAO into an
   * immediate NullPointerException with the message below, rather than a failure later in a
   * repository.
   */
  public final OcrTableDao ocrTableDao() {
    Object localInstance = ocrTableDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrTableDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          // May build the database first, taking the database slot's lock while this slot's lock
          // is held. The lock order is always from the DAO slot to the database slot.
          AppDataBase appDataBase = appDataBase();
          localInstance = appDataBase.ocrTableDao();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(ocrTableDaoInstance, localInstance);
          ocrTableDaoInstance = localInstance;
        }
      }
    }
    return (OcrTableDao) localInstance;
  }

  /**
   * The OcrApi proxy on the OCR base URL. retrofit.create checks that OcrApi is an interface and
   * throws IllegalArgumentException if it is not.
   */
  public final OcrApi ocrFileService() {
    Object localInstance = ocrFileServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrFileServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = ocrRetrofit();
          localInstance = retrofit.create(OcrApi.class);
          DoubleCheck.reentrantCheck(ocrFileServiceInstance, localInstance);
          ocrFileServiceInstance = localInstance;
        }
      }
    }
    return (OcrApi) localInstance;
  }

  public final AppDataBase appDataBase() {
    Object localInstance = appDataBaseInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = appDataBaseInstance;
        if (localInstance instanceof MemoizedSentinel) {
          // Built from the application context, so the database does not hold a reference to any
          // activity.
          localInstance = AppProviders.provideAppDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          DoubleCheck.reentrantCheck(appDataBaseInstance, localInstance);
          appDataBaseInstance = localInstance;
        }
      }
    }
    return (AppDataBase) localInstance;
  }

  /**
   * The account API proxy on userRetrofit; userRepository is the only caller shown here.
   */
  public final UserAccountApi userService() {
    Object localInstance = userServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = userRetrofit();
          localInstance = retrofit.create(UserAccountApi.class);
          DoubleCheck.reentrantCheck(userServiceInstance, localInstance);
          userServiceInstance = localInstance;
        }
      }
    }
    return (UserAccountApi) localInstance;
  }

  /**
   * Gathers every local source the repository needs. Each DAO getter locks its own slot while this
   * slot's lock is held, and the database behind them is still built at most once. On a fresh
   * component, the first call builds the database before ocrRecordDao returns.
   */
  public final LocalRepository localRepository() {
    Object localInstance = localRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = localRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          OcrRecordDao ocrRecordDao = ocrRecordDao();
          DataDao dataDao = dataDao();
          CacheDao cacheDao = cacheDao();
          SpecInfoDao specInfoDao = specInfoDao();
          OcrTableDao ocrTableDao = ocrTableDao();
          // LocalFileSourceImpl has no getter, so its slot is filled here with the same re-check
          // under the slot's own lock.
          Object fileSourceInstance = localFileSourceInstance;
          if (fileSourceInstance instanceof MemoizedSentinel) {
            synchronized (fileSourceInstance) {
              fileSourceInstance = localFileSourceInstance;
              if (fileSourceInstance instanceof MemoizedSentinel) {
                fileSourceInstance = new LocalFileSourceImpl();
                DoubleCheck.reentrantCheck(localFileSourceInstance, fileSourceInstance);
                localFileSourceInstance = fileSourceInstance;
              }
            }
          }
          // The provider gets finished instances rather than providers, so every dependency above
          // exists before the repository is constructed.
          localInstance = AppProviders.provideLocalRepository(ocrRecordDao,
              dataDao, cacheDao, specInfoDao, ocrTableDao,
              (LocalFileSource) fileSourceInstance, localService());
          DoubleCheck.reentrantCheck(localRepositoryInstance, localInstance);
          localRepositoryInstance = localInstance;
        }
      }
    }
    return (LocalRepository) localInstance;
  }

  public final OcrRecordDao ocrRecordDao() {
    Object localInstance = ocrRecordDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrRecordDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          AppDataBase appDataBase = appDataBase();
          localInstance = appDataBase.ocrRecordDao();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(ocrRecordDaoInstance, localInstance);
          ocrRecordDaoInstance = localInstance;
        }
      }
    }
    return (OcrRecordDao) localInstance;
  }

  /**
   * Throws a NullPointerException when getCurrentUser returns null, unlike rcLiveUser, which
   * passes null on. Once the slot is filled, a later sign-in or sign-out does not change what this
   * returns.
   */
  public final RCUser currentUser() {
    Object localInstance = currentUserInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = currentUserInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = UserStore.INSTANCE.getCurrentUser();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(currentUserInstance, localInstance);
          currentUserInstance = localInstance;
        }
      }
    }
    return (RCUser) localInstance;
  }

  /**
   * The account API's Retrofit, on its own client like the other two.
   */
  public final Retrofit userRetrofit() {
    // Same locking as ocrRetrofit, over userOkHttpClientInstance. This Retrofit is the one most
    // getters share: userService, timeService, ocrService and idPhotoRepository all create their
    // proxies from it.
    Object localInstance = userRetrofitInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userRetrofitInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Object clientInstance = userOkHttpClientInstance;
          if (clientInstance instanceof MemoizedSentinel) {
            synchronized (clientInstance) {
              clientInstance = userOkHttpClientInstance;
              if (clientInstance instanceof MemoizedSentinel) {
                clientInstance = AppProviders.provideUserOkHttpClient();
                DoubleCheck.reentrantCheck(userOkHttpClientInstance, clientInstance);
                userOkHttpClientInstance = clientInstance;
              }
            }
          }
          OkHttpClient okHttpClient = (OkHttpClient) clientInstance;
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(okHttpClient);
          // BASE_URL here, OCR_BASE_URL and SECONDARY_BASE_URL in the other two, and ossUrl in
          // ossRetrofit give four different base URLs in total.
          builder.baseUrl(AppUrl.BASE_URL);
          builder.addConverterFactory(GsonConverterFactory.create());
          localInstance = builder.build();
          DoubleCheck.reentrantCheck(userRetrofitInstance, localInstance);
          userRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  /**
   * Same DAO pattern as ocrTableDao; the first call may build the database under this slot's lock.
   */
  public final DataDao dataDao() {
    Object localInstance = dataDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = dataDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = appDataBase().dataDao();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(dataDaoInstance, localInstance);
          dataDaoInstance = localInstance;
        }
      }
    }
    return (DataDao) localInstance;
  }

  /**
   * Same DAO pattern; a null DAO from the database fails here at once with a NullPointerException.
   */
  public final CacheDao cacheDao() {
    Object localInstance = cacheDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = cacheDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = appDataBase().cacheDao();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(cacheDaoInstance, localInstance);
          cacheDaoInstance = localInstance;
        }
      }
    }
    return (CacheDao) localInstance;
  }

  /** The spec-info DAO (SpecInfoDao) of the database. */
  public final SpecInfoDao specInfoDao() {
    // Stored in roomSpecInfoDaoInstance, which is the slot this getter reads and fills.
    Object localInstance = roomSpecInfoDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = roomSpecInfoDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = appDataBase().specInfoDao();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(roomSpecInfoDaoInstance, localInstance);
          roomSpecInfoDaoInstance = localInstance;
        }
      }
    }
    return (SpecInfoDao) localInstance;
  }

  /**
   * Built by AppProviders with no arguments from the graph. localRepository, idPhotoRepository and
   * ocrRepository share this one instance.
   */
  public final LocalService localService() {
    Object localInstance = localServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = localServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppProviders.provideLocalService();
          DoubleCheck.reentrantCheck(localServiceInstance, localInstance);
          localServiceInstance = localInstance;
        }
      }
    }
    return (LocalService) localInstance;
  }

  /**
   * The time API on userRetrofit. userRepository, idPhotoRepository and ocrRepository share this
   * one proxy.
   */
  public final TimeService timeService() {
    Object localInstance = timeServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = timeServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = userRetrofit().create(TimeService.class);
          DoubleCheck.reentrantCheck(timeServiceInstance, localInstance);
          timeServiceInstance = localInstance;
        }
      }
    }
    return (TimeService) localInstance;
  }

  /**
   * Filled by quickToast(). The single instance is injected into the many fragments and the
   * receive activity below.
   */
  public volatile Object quickToastInstance = new MemoizedSentinel();

  /**
   * The app's one toast (QuickToast is a singleton in the first commit's graph: each new message
   * cancels the one still showing, whichever screen showed it), on the application context.
   */
  public final QuickToast quickToast() {
    Object localInstance = quickToastInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = quickToastInstance;
        if (localInstance instanceof MemoizedSentinel) {
          // Uses context(), the application context, so the toast holder keeps no activity alive
          // after that screen is gone.
          localInstance = new QuickToast(context());
          DoubleCheck.reentrantCheck(quickToastInstance, localInstance);
          quickToastInstance = localInstance;
        }
      }
    }
    return (QuickToast) localInstance;
  }

  public volatile Object idPhotoRepositoryInstance = new MemoizedSentinel();

  public volatile Object idPhotoConfigInstance = new MemoizedSentinel();

  /** The ID photo being made (its spec), shared by the ID photo screens; one for the whole app. */
  public final com.elretra.cameratranslator.model.bean.IDPhotoConfig idPhotoConfig() {
    // The same instance is injected into every ID-photo fragment and never replaced, so whatever
    // state it holds is shared by those screens for the life of the app.
    Object localInstance = idPhotoConfigInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = idPhotoConfigInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new com.elretra.cameratranslator.model.bean.IDPhotoConfig();
          DoubleCheck.reentrantCheck(idPhotoConfigInstance, localInstance);
          idPhotoConfigInstance = localInstance;
        }
      }
    }
    return (com.elretra.cameratranslator.model.bean.IDPhotoConfig) localInstance;
  }

  /** The ID-photo repository (specs, cut-outs) on the user API's Retrofit, built once. */
  public final app.core.data.source.repository.IdPhotoRepository idPhotoRepository() {
    // The IDPhotoService proxy is created inline and has no slot of its own; it is made only once
    // because this repository is made only once.
    Object localInstance = idPhotoRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = idPhotoRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new com.elretra.cameratranslator.model.repository.impl.IdPhotoRepoImpl(
              userRetrofit().create(app.network.api.IDPhotoService.class), localService(), timeService());
          DoubleCheck.reentrantCheck(idPhotoRepositoryInstance, localInstance);
          idPhotoRepositoryInstance = localInstance;
        }
      }
    }
    return (app.core.data.source.repository.IdPhotoRepository) localInstance;
  }

  /**
   * The OcrService proxy comes from userRetrofit, not from ocrRetrofit; ocrFileService is the one
   * built on the OCR base URL.
   */
  public final OcrService ocrService() {
    Object localInstance = ocrServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = userRetrofit().create(OcrService.class);
          DoubleCheck.reentrantCheck(ocrServiceInstance, localInstance);
          ocrServiceInstance = localInstance;
        }
      }
    }
    return (OcrService) localInstance;
  }

  /**
   * The only user of secondaryRetrofit; the first call builds that client and Retrofit under this
   * slot's lock.
   */
  public final ImageProcessApi imageProcessApi() {
    Object localInstance = imageProcessApiInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = imageProcessApiInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = secondaryRetrofit().create(ImageProcessApi.class);
          DoubleCheck.reentrantCheck(imageProcessApiInstance, localInstance);
          imageProcessApiInstance = localInstance;
        }
      }
    }
    return (ImageProcessApi) localInstance;
  }

  /**
   * Every service getter runs while this lock is held; each takes its own slot lock, so one call
   * may build the whole OCR dependency tree.
   */
  public final OcrRepository ocrRepository() {
    Object localInstance = ocrRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          // Worked example: on a fresh component, this one call builds three OkHttp clients, three
          // Retrofits (OCR, user, secondary), four service proxies, the database and its record
          // DAO, and the local service, then the repository. The arguments are evaluated left to
          // right, so the OCR Retrofit is built first.
          localInstance = new OcrRepositoryImpl(ocrFileService(), ocrService(), localService(), ocrRecordDao(), imageProcessApi(), timeService());
          DoubleCheck.reentrantCheck(ocrRepositoryInstance, localInstance);
          ocrRepositoryInstance = localInstance;
        }
      }
    }
    return (OcrRepository) localInstance;
  }

  /** The account and payment repository, on the account API and the server clock. */
  public final UserRepository2 userRepository() {
    Object localInstance = userRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right, so the account API is built before the time
          // service; both share userRetrofit.
          localInstance = AppProviders.provideUserRepository(userService(), timeService());
          DoubleCheck.reentrantCheck(userRepositoryInstance, localInstance);
          userRepositoryInstance = localInstance;
        }
      }
    }
    return (UserRepository2) localInstance;
  }

  /** The signed-in user as live data, starting from the stored user; one for the whole app. */
  public final RCLiveUser rcLiveUser() {
    // Reads the stored user once, on the first call, and passes it on without a null check. Every
    // screen that injects liveUser gets this same object.
    Object localInstance = rcLiveUserInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rcLiveUserInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new RCLiveUser(UserStore.INSTANCE.getCurrentUser());
          DoubleCheck.reentrantCheck(rcLiveUserInstance, localInstance);
          rcLiveUserInstance = localInstance;
        }
      }
    }
    return (RCLiveUser) localInstance;
  }

  /** The Retrofit for AppUrl.ossUrl: the cloud-control and native-library JSON files. */
  public final Retrofit ossRetrofit() {
    // Only one lock is taken here. The client comes from a direct call to provideOcrOkHttpClient,
    // not through ocrOkHttpClientInstance.
    Object localInstance = ossRetrofitInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ossRetrofitInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(AppProviders.provideOcrOkHttpClient());
          builder.baseUrl(AppUrl.ossUrl);
          builder.addConverterFactory(GsonConverterFactory.create());
          localInstance = builder.build();
          DoubleCheck.reentrantCheck(ossRetrofitInstance, localInstance);
          ossRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  public final app.network.remote.CloudControlRepository cloudControlRepository() {
    // The CloudControlApi proxy exists only inside this repository. It shares ossRetrofit with
    // soDownloadRepository.
    Object localInstance = cloudControlRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = cloudControlRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new app.network.remote.impl.CloudControlRepository(
              ossRetrofit().create(app.network.api.CloudControlApi.class));
          DoubleCheck.reentrantCheck(cloudControlRepositoryInstance, localInstance);
          cloudControlRepositoryInstance = localInstance;
        }
      }
    }
    return (app.network.remote.CloudControlRepository) localInstance;
  }

  public final app.network.remote.impl.SoDownloadRepository soDownloadRepository() {
    // Same shape as cloudControlRepository, over SoJsonApi on the same ossRetrofit.
    Object localInstance = soDownloadRepositoryInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = soDownloadRepositoryInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new app.network.remote.impl.SoDownloadRepository(
              ossRetrofit().create(com.elretra.cameratranslator.so.SoJsonApi.class));
          DoubleCheck.reentrantCheck(soDownloadRepositoryInstance, localInstance);
          soDownloadRepositoryInstance = localInstance;
        }
      }
    }
    return (app.network.remote.impl.SoDownloadRepository) localInstance;
  }

  /**
   * Stateless: each build gives a new retained component.
   */
  public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public RetainedComponentImpl build() {
      return new RetainedComponentImpl();
    }
  }

  /**
   * Lives as long as an activity's ViewModelStore, so it outlasts configuration changes; each
   * activity it hosts gets its own ActivityComponentImpl.
   */
  public final class RetainedComponentImpl extends BaseActivityRetainedComponent {
    /**
     * One ActivityRetainedLifecycle per retained component, created on the first request with the
     * same sentinel locking as the app-wide slots.
     */
    public volatile Object lifecycle = new MemoizedSentinel();

    public final class ActivityBuilder implements ActivityComponentBuilder {
      public Activity activity;

      @Override
      public ActivityBuilder activity(Activity activity) {
        // Null fails here with a NullPointerException. The activity is kept only by this builder
        // until build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        // Throws IllegalStateException if activity() was never called on this builder.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object localInstance = lifecycle;
      if (localInstance instanceof MemoizedSentinel) {
        synchronized (localInstance) {
          localInstance = lifecycle;
          if (localInstance instanceof MemoizedSentinel) {
            localInstance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // Here the value returned by reentrantCheck is written back. This has the same effect
            // as the two-step form used in the app-wide getters.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, localInstance);
          }
        }
      }
      return (ActivityRetainedLifecycle) localInstance;
    }

    /**
     * Activity-level component; each host activity gets its own, with its own provider fields.
     */
    public final class ActivityComponentImpl extends BaseActivityComponent
        implements FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        LoginActivityInjector,
        app.di.fragment.ShareActivityInjector,
        app.main.core.di.activity.shortcut.ShortCutsActivityInjector,
        app.translate.ui.home.ActivityInjector,
        app.di.fragment.MultipleImageOcrActivityInjector,
        app.core.common.di.fragment.TicketCropActivityInjector,
        app.main.core.di.activity.qrcode.ScanQRCodeActivityInjector,
        app.main.core.di.activity.receive.ReceiveActivityInjector,
        app.media.album.TranslateMainCallback {
      /**
       * The activity this component was built for; ViewModel factories are bound to it.
       */
      public final Activity hostActivity;

      /**
       * The view-model factory providers, by map index (0 to 73, see getViewModelCreators). Each
       * slot starts as null and is filled the first time getViewModelCreators hands it out.
       */
      public final Provider[] viewModelFactoryProviders = new Provider[74];

      public ActivityComponentImpl(Activity hostActivity) {
        // The activity is stored as given; view models built through this component's factories
        // that ask for it receive this activity.
        this.hostActivity = hostActivity;
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Read into a local once; the activity is assumed to be a ComponentActivity, and the cast
        // below throws ClassCastException otherwise.
        Activity hostActivity1 = this.hostActivity;
        Application application = hostActivity1.getApplication();
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelMap = getViewModelCreators();
        ComponentActivity owner = (ComponentActivity) hostActivity1;
        Bundle extras;
        // An activity with no intent gives null extras, and the saved-state factory accepts null
        // default arguments.
        if (hostActivity1.getIntent() != null) {
          extras = hostActivity1.getIntent().getExtras();
        } else {
          extras = null;
        }
        // The fallback factory, for view-model classes that have no entry in the map.
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, extras);
        // HiltViewModelFactory looks up the requested class's canonical name in the map. On a
        // match, it gets an assisted factory from that provider and builds the view model with its
        // SavedStateHandle; otherwise it hands the request to the saved-state delegate.
        return Collections.<ViewModelProvider.Factory>singleton(
            new HiltViewModelFactory(owner, extras, delegate, viewModelMap));
      }

      /**
       * The provider of the view-model factory at this index, created on first use. The slot is
       * read once into a local; two threads may each create one, and the later write wins, as
       * with Dagger's unlocked provider fields.
       */
      public final Provider viewModelFactory(int index) {
        // Read once into a local, so the null test and the return see the same value. An index
        // outside 0 to 73 throws ArrayIndexOutOfBoundsException.
        Provider provider = viewModelFactoryProviders[index];
        if (provider == null) {
          // The provider holds only its index; a new factory is made on each get.
          provider = new IndexedProvider<>(index);
          viewModelFactoryProviders[index] = provider;
        }
        return provider;
      }

      // View model class names mapped to providers of their factories; each provider is created on first use.
      // One line per Hilt view model, in index order; its factory is the same case in IndexedProvider.get.
      // Keys are canonical class names as plain strings (nested classes joined with a dot).
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelCreators() {
        // Builds a new map on every call, but the providers in it come from the cached array, so
        // repeated calls put the same provider objects in. The 74 is only a size hint for the
        // builder.
        MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> builder = MapBuilder.newMapBuilder(74);
        // A key must match the class's canonical name exactly. If one character is off, the lookup
        // misses and that view model goes to the saved-state fallback, which cannot supply the
        // repositories these factories pass.
        builder.put("com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel", viewModelFactory(5));
        builder.put("com.elretra.cameratranslator.ui.fragment.CropImageViewModel", viewModelFactory(8));
        builder.put("com.elretra.cameratranslator.ui.fragment.CropMoreViewModel", viewModelFactory(9));
        builder.put("com.elretra.cameratranslator.ui.fragment.CropOneViewModel", viewModelFactory(10));
        builder.put("com.elretra.cameratranslator.ui.fragment.CropTicketViewModel", viewModelFactory(11));
        builder.put("com.elretra.cameratranslator.ui.fragment.CropTranViewModel", viewModelFactory(12));
        builder.put("com.elretra.cameratranslator.ui.fragment.DocumentUploadViewModel", viewModelFactory(13));
        // A nested class: its canonical name joins fragment and view model with a dot.
        // Class.getName would use a dollar sign, which would not match this key.
        builder.put("com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel", viewModelFactory(14));
        builder.put("com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment.EnlargedViewModel", viewModelFactory(15));
        builder.put("com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment.IdPhotoPreviewViewModel", viewModelFactory(18));
        builder.put("com.elretra.cameratranslator.ui.fragment.scancount.ImageCountViewModel", viewModelFactory(20));
        builder.put("com.elretra.cameratranslator.ui.fragment.ImageViewModel", viewModelFactory(21));
        builder.put("com.elretra.cameratranslator.ui.fragment.area.AutoMeasureViewModel", viewModelFactory(2));
        builder.put("com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel", viewModelFactory(1));
        builder.put("com.elretra.cameratranslator.ui.fragment.aireanslate.ChatAiViewModel", viewModelFactory(6));
        builder.put("com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment.CreateQRCodeViewModel", viewModelFactory(7));
        builder.put("com.elretra.cameratranslator.ui.fragment.ImgCropViewModel", viewModelFactory(22));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.LoginViewModel", viewModelFactory(23));
        builder.put("com.elretra.cameratranslator.ui.activity.MainViewModel", viewModelFactory(24));
        builder.put("com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment.MakeIdPhotoViewModel", viewModelFactory(25));
        builder.put("com.elretra.cameratranslator.ui.fragment.home.MineViewModel", viewModelFactory(26));
        builder.put("com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewViewModel", viewModelFactory(34));
        builder.put("com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewViewModel", viewModelFactory(35));
        builder.put("com.elretra.cameratranslator.ui.fragment.PdfOcrViewModel", viewModelFactory(36));
        builder.put("com.elretra.cameratranslator.ui.fragment.PDFPreviewViewModel", viewModelFactory(32));
        builder.put("com.elretra.cameratranslator.ui.fragment.PdfTransformResultViewModel", viewModelFactory(38));
        builder.put("com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel", viewModelFactory(37));
        builder.put("com.elretra.cameratranslator.ui.fragment.MultiplePreviewViewModel", viewModelFactory(28));
        builder.put("com.elretra.cameratranslator.ui.fragment.NumberOcrViewModel", viewModelFactory(29));
        builder.put("com.elretra.cameratranslator.ui.fragment.OCRResultViewModel", viewModelFactory(30));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment.CheckTextViewModel", viewModelFactory(46));
        builder.put("com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel", viewModelFactory(19));
        builder.put("com.elretra.cameratranslator.ui.fragment.SingleImageConvertViewModel", viewModelFactory(61));
        builder.put("com.elretra.cameratranslator.ui.fragment.TestOcrViewModel", viewModelFactory(65));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment.V550PuzzleViewModel", viewModelFactory(54));
        builder.put("com.elretra.cameratranslator.ui.fragment.OfficePreviewViewModel", viewModelFactory(31));
        builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTranMainViewModel", viewModelFactory(39));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel", viewModelFactory(51));
        builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTranViewModel", viewModelFactory(40));
        builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTransResultViewModel", viewModelFactory(41));
        builder.put("com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel", viewModelFactory(42));
        builder.put("com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread.QuickTransformViewModel", viewModelFactory(44));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCCropFragment.CropViewModel", viewModelFactory(48));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCFolderRecordViewModel", viewModelFactory(49));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter", viewModelFactory(50));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCSearchViewModel", viewModelFactory(52));
        builder.put("com.elretra.cameratranslator.ui.fragment.home.RecordFavoritesModel", viewModelFactory(55));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.RecordViewModel", viewModelFactory(56));
        // The order of puts does not affect lookups. Index 0 sits here and index 33 is last; only
        // the index passed with each key matters.
        builder.put("com.elretra.cameratranslator.ui.viewmodel.A4ViewModel", viewModelFactory(0));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel", viewModelFactory(3));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel", viewModelFactory(4));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.Home2ViewModel", viewModelFactory(16));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.HomeViewModel", viewModelFactory(17));
        builder.put("com.elretra.cameratranslator.ui.viewmodel.TestVm", viewModelFactory(66));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCSetSignFragment.SetSignViewModel", viewModelFactory(53));
        builder.put("com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment.CreateSignViewModel", viewModelFactory(47));
        builder.put("com.elretra.cameratranslator.ui.fragment.SearchPDFViewModel", viewModelFactory(58));
        builder.put("com.elretra.cameratranslator.ui.fragment.ShareViewModel", viewModelFactory(60));
        builder.put("com.elretra.cameratranslator.ui.fragment.ScanViewModel", viewModelFactory(57));
        builder.put("com.elretra.cameratranslator.ui.fragment.identification.SearchSpecViewModel", viewModelFactory(59));
        builder.put("com.elretra.cameratranslator.ui.fragment.identification.SpecsViewModel", viewModelFactory(62));
        builder.put("com.elretra.cameratranslator.ui.activity.SplashViewModel", viewModelFactory(63));
        builder.put("com.elretra.cameratranslator.ui.fragment.pdf.SplitViewModel", viewModelFactory(64));
        builder.put("com.elretra.cameratranslator.ui.fragment.TextTranViewModel", viewModelFactory(67));
        builder.put("com.elretra.cameratranslator.ui.fragment.TextTranslateViewModel", viewModelFactory(68));
        builder.put("com.elretra.cameratranslator.ui.fragment.TicketViewModel", viewModelFactory(69));
        builder.put("com.elretra.cameratranslator.ui.fragment.TransResultViewModel", viewModelFactory(70));
        builder.put("com.elretra.cameratranslator.ui.fragment.TranslationViewModel", viewModelFactory(71));
        builder.put("com.elretra.cameratranslator.ui.fragment.MultipleImageOcrViewModel", viewModelFactory(72));
        builder.put("com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog.WaterSettingViewModel", viewModelFactory(73));
        builder.put("com.elretra.cameratranslator.ui.fragment.PagesViewModel", viewModelFactory(33));
        // Each call gives a new map, so a caller that keeps it does not see entries added by later
        // calls.
        return builder.build();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on every call; its fragment stays null until set.
        return new FragmentBuilder();
      }

      public final class FragmentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
          // Null fails here at once with a NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          // Throws IllegalStateException when fragment() was never called on this builder.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /*
       * Fragment-level component, one per attached Hilt fragment. To add a screen:
       * 1. its injector interface (the cast in its Hilt base) goes in the implements list, one a line;
       * 2. its inject method goes in the block below, in the same order, setting its @Inject fields
       *    from AppComponent.this (an empty body when it has none);
       * 3. a Hilt view model gets one line in getViewModelCreators and one case in IndexedProvider.get.
       */
      public final class FragmentComponentImpl implements FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          GeneratedComponent,
          SettingFragmentInjector,
          app.di.fragment.OcResultContinueFragmentInjector,
          PhoneLoginInjector,
          WeChatLoginInjector,
          app.home.ui.ToolsSearchInjector,
          app.home.ui.HomeProfileInjector,
          app.core.common.di.fragment.RCFolderFragmentInjector,
          app.core.common.di.fragment.RCCopyAndMoveRecordFragmentInjector,
          app.core.shared.di.fragment.SearchInjector,
          TextTranslateFragmentInjector,
          app.main.core.di.activity.qrcode.CreateQRCodeFragmentInjector,
          app.core.module.hilt.fragment.v2.IdPhotoPreviewFragmentInjector,
          app.core.module.hilt.fragment.v2.SpecsFragmentInjector,
          app.hilt.fragment.v2.SpecTabFragmentInjector,
          app.hilt.fragment.v2.SearchSpecFragmentInjector,
          app.di.scancount.ImageCountModelsInjector,
          app.di.scancount.ModelListInjector,
          app.main.core.ui.fragment.measure.AreaMeasureFragmentInjector,
          app.main.core.ui.fragment.measure.AutoMeasureInjector,
          app.main.core.di.fragment.pdf.PdfSplitFragmentInjector,
          app.main.core.di.fragment.pdf.PdfMergeFragmentInjector,
          app.core.main.di.fragment.PdfOcrFragmentInjector,
          app.di.fragment.QuickTransformResultInjector,
          app.di.fragment.PdfPreviewFragmentInjector,
          app.di.picture.EnlargedPhotoPreviewInjector,
          app.main.core.di.fragment.picture.PictureProcessingResultPreviewInjector,
          app.main.core.di.fragment.picture.EnlargedPhotoSetScaleInjector,
          app.hilt.fragment.v2.BaseFragmentInjector,
          app.core.module.hilt.fragment.v2.MakeIdPhotoFragmentInjector,
          app.hilt.fragment.v2.SpecInfoFragmentInjector,
          app.home.ui.HomeToolsInjector,
          app.home.ui.ToolsManagerInjector,
          app.di.fragment.NumberOcrFragmentInjector,
          app.core.main.di.fragment.OCRResultPreViewFragmentInjector,
          app.di.fragment.ImageConvertFragmentInjector,
          app.core.shared.di.fragment.SingleImageConvertInjector,
          app.core.shared.di.fragment.V550PuzzleInjector,
          app.core.shared.di.fragment.CropTranInjector,
          app.core.shared.di.fragment.UploadDocumentInjector,
          app.core.shared.di.fragment.TbsInjector,
          app.core.common.di.fragment.TestOcrFragmentInjector,
          app.di.fragment.OcrWordsFragmentInjector,
          app.di.scancount.ImageCountPreviewInjector,
          app.core.main.feature.di.CropOneFragmentInjector,
          app.core.shared.di.fragment.TranslationResultInjector,
          app.core.common.di.fragment.RCSearchPDFFragmentInjector,
          app.di.fragment.ScanFragmentInjector,
          app.core.common.di.fragment.MainFunctionFragmentInjector,
          app.core.common.di.fragment.PdfImagePreviewFragmentInjector,
          app.core.shared.di.fragment.CropMoreInjector,
          app.core.common.di.fragment.RcTicket3000FragmentInjector,
          app.di.fragment.SetSignFragmentInjector,
          app.di.fragment.RCCreateSignInjector,
          app.core.common.di.fragment.ShareFragmentInjector,
          app.core.common.di.fragment.TranslationResultDialogInjector,
          app.di.fragment.SelectTextTranFragmentInjector,
          app.hilt.fragment.v2.IdPhotoMaskFragmentInjector,
          app.di.scancount.ImageCountMaskInjector,
          app.core.common.di.fragment.MultipleImageOcrFragmentInjector,
          app.core.main.di.fragment.TicketCropFragmentInjector,
          app.core.common.di.fragment.QuickTransformResultDecryptionInjector,
          app.di.fragment.PagesFragmentInjector,
          app.core.main.feature.di.Pdf2ImagePreviewFragmentInjector,
          app.core.common.di.fragment.Pdf2HtmlPreviewFragmentInjector,
          app.core.main.di.fragment.PhotoTransResultFragmentInjector,
          app.core.shared.di.fragment.CropTicketInjector,
          app.core.common.di.fragment.PhotoTransFragmentInjector,
          app.core.common.di.fragment.PhotoTransMainFragmentInjector {
        /**
         * The fragment this component was built for; its view models keep their saved state with it.
         */
        public final Fragment fragment;

        public FragmentComponentImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Like the activity's factory, over the same view-model map, with the fragment as the owner
         * and its arguments as the default arguments (read now, so later arguments are not seen).
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // The Application comes from the module, not from the fragment's activity.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          // Resolves to the enclosing activity component's method. Fragment view models therefore
          // share the activity's provider slots, and the cashier, login and login-presenter
          // factories get the activity that hosts this fragment.
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelMap = getViewModelCreators();
          // Null when the fragment has no arguments, which the saved-state factory accepts as
          // empty default arguments.
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, fragment, arguments);
          return Collections.<ViewModelProvider.Factory>singleton(
              new HiltViewModelFactory(fragment, arguments, delegate, viewModelMap));
        }

        // Fragment injectors, in the order of the implements list.

        @Override
        public void inject(RCSettingFragment fragment) {
          // The app-wide RCLiveUser, so this screen and every other screen with a liveUser field
          // hold the very same object.
          fragment.liveUser = rcLiveUser();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(RCPhoneLoginFragment fragment) {}

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(RCWeChatLoginFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.home.ToolsSearchFragment fragment) {
          // The same live-user object as the settings and profile screens.
          fragment.liveUser = rcLiveUser();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment fragment) {
          fragment.liveUser = rcLiveUser();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCFolderFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCCopyAndMoveRecordFragment fragment) {
          // The app's single QuickToast; the first screen to need it builds it on the application
          // context.
          fragment.mToast = quickToast();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCSearchFragment fragment) {}

        @Override
        public void inject(TextTranslateFragment fragment) {
          // The same QuickToast instance as every other fragment with a toast field.
          fragment.toast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.MainFunctionFragment fragment) {
          fragment.toast = quickToast();
        }

        @Override
        public void injectCreateQRCodeFragment(
            com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment fragment) {
          // The injector method name differs from the plain inject used elsewhere, but it sets the
          // same app-wide toast.
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCOcResultContinueFragment fragment) {
          // The field name differs (mLiveUser), but it receives the same app-wide RCLiveUser.
          fragment.mLiveUser = rcLiveUser();
        }

        @Override
        public void injectIdPhotoPreviewFragment(
            com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment fragment) {
          // All three are app-wide instances; the config is the same object that the spec-set,
          // mask, make and spec-info screens receive.
          fragment.idPhotoConfig = idPhotoConfig();
          fragment.liveUser = rcLiveUser();
          fragment.quickToast = quickToast();
        }

        // No fields to set; the method exists because the injector interface declares it.
        @Override
        public void injectSpecsFragment(com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.identification.SpecTabFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment fragment) {}

        // The same toast as the other scan-count screens.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.scancount.ImageCountModelsFragment fragment) {
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment fragment) {}

        /** Nothing is injected for this fragment, so the call has no effect. */
        @Override
        public void injectAutoMeasureAreaFragment(com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment fragment) {}

        @Override
        public void injectAutoMeasureFragment(com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment fragment) {}

        // The split and merge screens share the one toast, so a message from one is shown through
        // the same object as the other.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment fragment) {
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.pdf.PdfMergeFragment fragment) {
          fragment.quickToast = quickToast();
        }

        // No fields to set; the view model for this screen comes through the fragment view-model
        // factory instead.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.PdfOcrFragment fragment) {}

        // The same app-wide toast as the decryption variant further down, which uses the field
        // name quickToast.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment fragment) {
          fragment.toast = quickToast();
        }

        // No fields to set; the injector interface requires the method.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCPDFPreviewFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment fragment) {}

        // The config and toast here are the very objects that MakeIdPhotoFragment and
        // SpecInfoFragment read.
        @Override
        public void inject(app.hilt.fragment.v2.IdPhotoSpecSetFragment fragment) {
          fragment.idPhotoConfig = idPhotoConfig();
          fragment.quickToast = quickToast();
        }

        // The same config as the spec-set screen, so a spec chosen there is the one this screen
        // sees.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment fragment) {
          fragment.idPhotoConfig = idPhotoConfig();
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment fragment) {
          // Both fields get the very same QuickToast. The second call finds the slot already
          // filled and returns it without taking a lock.
          fragment.toast = quickToast();
          fragment.quickToast = quickToast();
        }

        @Override
        public void injectMakeIdPhotoFragment(com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment fragment) {
          // Only the shared config is set; this screen's view model gets the ID-photo repository
          // through its factory.
          fragment.idPhotoConfig = idPhotoConfig();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment fragment) {
          // The same config instance as the other ID-photo screens.
          fragment.idPhotoConfig = idPhotoConfig();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment fragment) {
          // The same RCLiveUser as the home profile and tools search screens.
          fragment.liveUser = rcLiveUser();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.home.ToolsManagerFragment fragment) {}

        // The single app-wide toast.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.NumberOcrFragment fragment) {
          fragment.toast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment fragment) {}

        // The same QuickToast instance as ImageConvertFragment just below.
        public void inject(com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment fragment) {
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.ImageConvertFragment fragment) {
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.TbsFragment fragment) {
          // The shared toast; this screen has no other injected field.
          fragment.toast = quickToast();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCTestOcrFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment fragment) {
          // The toast is set before the live user; neither getter depends on the other, so the
          // order does not change the result.
          fragment.toast = quickToast();
          fragment.liveUser = rcLiveUser();
        }

        /**
         * Nothing is injected for this fragment, so the call has no effect.
         */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCOcrWordsFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.scancount.ImageCountPreviewFragment fragment) {
          // The same toast as the other scan-count screens.
          fragment.toast = quickToast();
        }

        @Override
        public void injectCropOneFragment(com.elretra.cameratranslator.ui.fragment.CropOneFragment fragment) {
          // The same pair, toast and live user, as RCCropTranFragment.
          fragment.toast = quickToast();
          fragment.liveUser = rcLiveUser();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCCropTranFragment fragment) {
          fragment.toast = quickToast();
          fragment.liveUser = rcLiveUser();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.CropMoreFragment fragment) {
          // Only the live user is set; this screen's repositories come through its view-model
          // factory.
          fragment.liveUser = rcLiveUser();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment fragment) {
          // The shared toast instance.
          fragment.toast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment fragment) {
          // The shared toast instance.
          fragment.toast = quickToast();
        }

        // Empty: the scan screen's repositories come through ScanViewModelFactory, not field
        // injection.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.ScanFragment fragment) {
        }


        // No fields to set; the method exists because the injector interface declares it.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment fragment) {
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCSetSignFragment fragment) {
          // The live user and the toast are both app-wide, shared with the rest of the signing
          // flow's screens that inject them.
          fragment.liveUser = rcLiveUser();
          fragment.toast = quickToast();
        }
        /** Nothing is injected for the sign drawing screen. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment fragment) {}
        /** Nothing is injected for the share popup. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.ShareFragment fragment) {}
        /** Nothing is injected for the ticket result screen. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment fragment) {}

        // No fields to set for the translation result dialog.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.TranslationResultDialog fragment) {
        }

        // No fields to set; the method exists because the injector interface declares it.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment fragment) {
        }

        // The shared toast; the screen's OCR work goes through MultipleImageOcrViewModelFactory.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment fragment) {
          fragment.toast = quickToast();
        }

        /** Nothing is injected for the ticket crop screen. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.TicketCropFragment fragment) {}

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.QuickTransformResultDecryptionFragment fragment) {
          // The same toast as QuickTransformResultFragment, under the field name quickToast.
          fragment.quickToast = quickToast();
        }

        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCPagesFragment fragment) {
          // The shared toast instance.
          fragment.toast = quickToast();
        }

        // No fields to set; this screen's view model is built by the Pdf2ImagePreview factory.
        @Override
        public void injectPdf2ImagePreviewFragment(com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewFragment fragment) {}

        // No fields to set; the method exists because the injector interface declares it.
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewFragment fragment) {}

        /** Nothing is injected for the photo-translation result. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment fragment) {}

        /** Nothing is injected for this fragment, so the call has no effect. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.RCCropTicketFragment fragment) {}

        /** Nothing is injected for this fragment, so the call has no effect. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.PhotoTransFragment fragment) {}

        /** Nothing is injected for this fragment, so the call has no effect. */
        @Override
        public void inject(com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment fragment) {}
      }

      /**
       * Nothing is set for the starter screen; the method exists because the injector interface
       * declares it.
       */
      @Override
      public void injectStarterActivity(StarterActivity activity) {}

      /**
       * Nothing is injected for the launcher shortcuts' screens, so the call has no effect.
       */
      @Override
      public void injectBaseShortCutsActivity(
          com.elretra.cameratranslator.ui.activity.shortcuts.BaseShortCutsActivity activity) {}

      /** A file shared or opened into the app: the app's one toast tells what went wrong. */
      @Override
      public void injectBaseReceiveActivity(
          com.elretra.cameratranslator.ui.activity.receive.BaseReceiveActivity activity) {
        // The same QuickToast the fragments use, built on the application context, so it remains
        // usable after this activity finishes.
        activity.quickToast = quickToast();
      }

      /** Nothing is injected into the QR scanner (its Hilt base injects no field). */
      @Override
      public void injectScanQRCodeActivity(
          com.elretra.cameratranslator.ui.activity.qrcode.ScanQRCodeActivity activity) {}

      /** Nothing is injected into the container screen (the first commit's injector is empty too). */
      @Override
      public void inject(com.elretra.cameratranslator.ui.tools.activity.ContainerNewActivity activity) {}

      /** The signed-in user as live data, the one the whole app shares. */
      @Override
      public void injectCameraHomeNewActivity(CameraHomeNewActivity activity) {
        // The app-wide RCLiveUser, the same object the home fragments inside this activity
        // receive.
        activity.liveUser = rcLiveUser();
      }

      /**
       * No fields to set; the method exists because the injector interface declares it.
       */
      @Override
      public void onMotherActivity(MotherActivity activity) {}

      /**
       * No fields to set; the method exists because the injector interface declares it.
       */
      @Override
      public void injectSonActivity(SonActivity activity) {}

      /**
       * No fields to set; the method exists because the injector interface declares it.
       */
      @Override
      public void onFatherActivity(FatherActivity activity) {}

      /** Nothing is injected into the old photo-translation home's host (the first commit's injector is empty too). */
      @Override
      public void onTranslateMainActivity(com.elretra.cameratranslator.ui.activity.TranslateMainActivity activity) {}

      /**
       * No fields to set; the method exists because the injector interface declares it.
       */
      @Override
      public void onInOutAnimation(InOutAnimationActivity activity) {}

      /**
       * No fields to set for the login host; the login view models receive this activity through
       * their factories instead.
       */
      @Override
      public void inject(RCLoginActivity activity) {}
      /** Nothing is injected for the share popup's host. */
      @Override
      public void inject(com.elretra.cameratranslator.ui.fragment.ShareActivity activity) {}

      /**
       * No fields to set; the fragment inside this host gets its toast through its own injector.
       */
      @Override
      public void inject(com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity activity) {}

      /** Nothing is injected for the ticket crop host, so the call has no effect. */
      @Override
      public void inject(com.elretra.cameratranslator.ui.fragment.RCTicketCropActivity activity) {}

      /**
       * One class serves every view model: the int picks the factory in get. An index with no case
       * fails with an AssertionError that carries the index.
       */
      public final class IndexedProvider<T> implements Provider<T> {
        public final int index;

        public IndexedProvider(int index) {
          this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Each factory gets providers, not instances, so a repository is only built when a
          // ViewModel is created.
          switch (index) {
            // The cashier and login view models get the host activity as their context (Hilt's
            // @ActivityContext): they observe its lifecycle, start payment on it and finish it. They
            // outlive a screen made again (a rotation), whose pages set it to the new one.
            case 5:
              // () -> hostActivity captures this activity component. A cashier view model created
              // for a fragment therefore receives the activity that hosts that fragment.
              return (T) new CashierViewModelFactory(() -> hostActivity,
                  AppComponent.this::userRepository, AppComponent.this::rcLiveUser);
            case 8:
              // Each AppComponent.this::getter is a Provider that runs the memoized getter on get,
              // so all factories share the single app-wide repositories.
              return (T) new app.core.main.feature.di.CropImageViewModelFactory(AppComponent.this::localRepository);
            case 9:
              // Two providers are passed. The OCR repository, and with it the three Retrofit
              // trees, is built only when this view model asks for it.
              return (T) new app.core.main.feature.di.CropMoreViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 10:
              return (T) new app.core.common.di.fragment.CropOneViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 11:
              return (T) new app.core.common.di.fragment.CropTicketViewModelFactory(AppComponent.this::localRepository);
            case 12:
              return (T) new app.core.main.feature.di.CropTranViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 51:
              // Index 51 sits between 12 and 18 in the switch; the order of cases does not matter,
              // only that each mapped index has one.
              return (T) new app.core.main.ui.viewmodel.RCPagesViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 18:
              // Only the ID-photo repository, which lives on userRetrofit.
              return (T) new app.core.module.hilt.fragment.v2.IdPhotoPreviewViewModelFactory(AppComponent.this::idPhotoRepository);
            case 13:
              // This factory takes nothing from the graph, so nothing is built when this view
              // model is created.
              return (T) new app.di.fragment.DocumentUploadViewModelFactory();
            case 14:
              return (T) new app.di.picture.EnlargedPhotoPreviewViewModelFactory(AppComponent.this::localRepository);
            case 15:
              return (T) new app.main.core.di.fragment.picture.EnlargedViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 25:
              // The ID-photo repository and the local repository. The shared IDPhotoConfig is not
              // passed; the fragment gets it by field injection.
              return (T) new app.hilt.fragment.v2.MakeIdPhotoViewModelFactory(AppComponent.this::idPhotoRepository, AppComponent.this::localRepository);
            case 42:
              return (T) new app.main.core.di.fragment.picture.PictureProcessingResultPreviewViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 20:
              return (T) new app.di.scancount.ImageCountViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 21:
              return (T) new app.di.fragment.ImageViewModelFactory(AppComponent.this::ocrRepository);
            case 2:
              return (T) new app.translator.feature.ui.fragment.measure.AutoMeasureViewModelFactory(AppComponent.this::localRepository);
            case 1:
              return (T) new app.main.core.ui.fragment.measure.AutoMeasureHeightViewModelFactory(AppComponent.this::localRepository);
            case 6:
              return (T) new app.main.core.ui.fragment.chat.ChatAiViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 7:
              // No arguments: this view model needs nothing from the graph.
              return (T) new app.main.core.di.activity.qrcode.CreateQRCodeViewModelFactory();
            case 29:
              return (T) new app.di.fragment.NumberOcrViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 54:
              return (T) new app.core.shared.di.fragment.V550PuzzleViewModelFactory(AppComponent.this::localRepository);
            case 61:
              return (T) new app.core.shared.di.fragment.SingleImageConvertViewModelFactory(AppComponent.this::ocrRepository);
            case 65:
              return (T) new app.core.shared.di.fragment.TestOcrViewModelFactory(AppComponent.this::ocrRepository);
            case 19:
              return (T) new app.core.common.di.fragment.ImageConvertViewModelFactory(AppComponent.this::ocrRepository);
            case 31:
              // The context here comes from context(), the application context, not hostActivity,
              // so this view model cannot keep an activity alive.
              return (T) new app.core.main.di.fragment.OfficePreviewViewModelFactory(AppComponent.this::context, AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 30:
              return (T) new app.di.fragment.OcrResultViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 22:
              return (T) new app.core.main.di.fragment.ImgCropViewModelFactory(AppComponent.this::localRepository);
            case 23:
              // Like the cashier case, it takes the host activity plus the account repository and
              // the live user, in that order.
              return (T) new LoginViewModelFactory(() -> hostActivity,
                  AppComponent.this::userRepository, AppComponent.this::rcLiveUser);
            case 24:
              // The cloud-control and native-library repositories both use ossRetrofit. Creating
              // this view model therefore builds the OSS Retrofit only when one of them is first
              // asked for.
              return (T) new MainViewModelFactory(AppComponent.this::userRepository,
                  AppComponent.this::cloudControlRepository, AppComponent.this::soDownloadRepository);
            case 26:
              // The live user comes first here, the reverse of the argument order in the cashier
              // and login factories.
              return (T) new MineViewModelFactory(AppComponent.this::rcLiveUser, AppComponent.this::userRepository);
            case 28:
              return (T) new app.di.fragment.MultiplePreviewViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 39:
              return (T) new app.core.common.di.fragment.PhotoTranMainViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 40:
              return (T) new app.core.common.di.fragment.PhotoTranViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 41:
              return (T) new app.core.main.di.fragment.PhotoTransResultViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 44:
              return (T) new QuickTransformBgViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 48:
              return (T) new app.di.fragment.CropViewModelFactory(AppComponent.this::localRepository);
            case 49:
              return (T) new RCFolderRecordViewModelFactory(AppComponent.this::localRepository);
            case 50:
              // provideGson is passed as a method reference and is called each time the factory
              // asks for a Gson; it has no slot in this component.
              return (T) new RCLoginPresenterFactory(() -> hostActivity, AppProviders::provideGson,
                  AppComponent.this::userRepository, AppComponent.this::rcLiveUser);
            case 52:
              return (T) new RCSearchViewModelFactory(AppComponent.this::localRepository);
            case 55:
              return (T) new RecordFavoritesModelFactory(AppComponent.this::localRepository);
            case 56:
              return (T) new RecordViewModelFactory(AppComponent.this::localRepository);
            case 57:
              return (T) new app.di.fragment.ScanViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 46:
              return (T) new app.core.main.di.fragment.CheckTextViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 0:
              return (T) new app.core.main.ui.viewmodel.A4ViewModelFactory(AppComponent.this::localRepository);
            case 3:
              return (T) new app.core.main.ui.viewmodel.BasePdfEditViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 4:
              return (T) new app.core.main.ui.viewmodel.BaseSignViewModelFactory(AppComponent.this::localRepository);
            case 16:
              return (T) new app.core.main.ui.viewmodel.Home2ViewModelFactory(AppComponent.this::localRepository);
            case 17:
              return (T) new app.core.main.ui.viewmodel.HomeViewModelFactory(AppComponent.this::localRepository);
            case 66:
              // No arguments: this view model needs nothing from the graph.
              return (T) new app.core.main.ui.viewmodel.TestVmFactory();
            case 53:
              return (T) new app.di.fragment.SetSignViewModelFactory(AppComponent.this::localRepository);
            case 47:
              return (T) new app.core.shared.di.fragment.CreateSignViewModelFactory(AppComponent.this::localRepository);
            case 60:
              return (T) new app.core.common.di.fragment.ShareViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 58:
              return (T) new app.di.fragment.SearchPDFViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 59:
              return (T) new app.core.module.hilt.fragment.v2.SearchSpecViewModelFactory(AppComponent.this::localRepository);
            case 62:
              // The ID-photo repository first, then the local repository, the same order as
              // MakeIdPhotoViewModelFactory.
              return (T) new app.core.module.hilt.fragment.v2.SpecsViewModelFactory(
                  AppComponent.this::idPhotoRepository, AppComponent.this::localRepository);
            case 63:
              // Takes the DAO provider directly rather than a repository. Creating the splash view
              // model can build the database, but not the local repository or any network client.
              return (T) new SplashViewModelFactory(AppComponent.this::ocrRecordDao);
            case 34:
              return (T) new app.di.fragment.Pdf2HtmlPreviewViewModelFactory(AppComponent.this::localRepository);
            case 35:
              return (T) new app.di.fragment.Pdf2ImagePreviewViewModelFactory(AppComponent.this::localRepository);
            case 37:
              return (T) new app.core.common.di.fragment.PdfTransformResultDecryptionViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 38:
              return (T) new app.core.shared.di.fragment.PdfTransformResultViewModelFactory(AppComponent.this::localRepository);
            case 32:
              return (T) new app.di.fragment.PDFPreviewViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 36:
              return (T) new app.core.common.di.fragment.PdfOcrViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 64:
              return (T) new app.main.core.di.fragment.pdf.SplitViewModelFactory(AppComponent.this::localRepository);
            case 67:
              return (T) new app.core.common.di.fragment.TextTranViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 68:
              return (T) new TextTranslateViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 69:
              return (T) new app.core.main.di.fragment.TicketViewModelFactory(AppComponent.this::localRepository);
            case 70:
              return (T) new app.di.fragment.TransResultViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 71:
              return (T) new app.core.common.di.fragment.TranslationViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 72:
              return (T) new app.core.shared.di.fragment.MultipleImageOcrViewModelFactory(AppComponent.this::localRepository, AppComponent.this::ocrRepository);
            case 73:
              // No arguments: the watermark settings view model needs nothing from the graph.
              return (T) new app.core.common.ui.dialog.WaterMarkSettingViewModelFactory();
            case 33:
              // Last case; index 33 is also the last key put into the map.
              return (T) new app.di.fragment.PagesViewModelFactory(AppComponent.this::localRepository);
            default:
              // Reached for any index with no case, such as a slot number with no map entry, if it
              // is ever passed to viewModelFactory and get is called.
              throw new AssertionError(index);
          }
        }
      }
    }
  }
}
