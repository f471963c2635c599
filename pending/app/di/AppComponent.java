package app.di;

import app.base.di.AppProviders;
import app.di.data.local.CacheDao;
import app.di.data.local.DataDao;
import app.di.data.local.InstanceHolder;
import app.di.data.local.LocalFileSource;
import app.di.data.local.LocalService;
import app.di.data.local.OcrRecordDao;
import app.di.data.local.OcrTableDao;
import app.di.data.local.UserStore;
import app.di.data.local.impl.LocalFileSourceImpl;
import app.di.data.remote.OcrFileService;
import app.di.data.remote.UserService;
import app.di.data.repository.CloudControlRepository;
import app.di.data.repository.LocalRepository;
import app.di.data.repository.OcrRepository;
import app.di.data.repository.UserRepository;
import app.di.download.SoDownloadRepository;
import app.di.module.AppModule;
import app.di.support.context.ContextProviders;
import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.model.bean.RCUser;
import com.elretra.cameratranslator.model.local.AppDataBase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/*
 * Provides the Retrofit clients, the OCR and user services, the database DAOs and the
 * repositories, each built on first use and then reused.
 */
public final class AppComponent extends AppSingletonComponent {
  public volatile Provider<OcrRepository> ocrRepositoryProvider;

  public volatile Provider<RCLiveUser> liveUserProvider;

  public volatile Provider<LocalRepository> localRepositoryProvider;

  public volatile Provider<UserRepository> userRepositoryProvider;

  public volatile Provider<SoDownloadRepository> soDownloadRepositoryProvider;

  public volatile Provider<CloudControlRepository> cloudControlRepositoryProvider;

  /**
   * Each memoized field starts as its own MemoizedSentinel, which is also the lock for that
   * field's first build, so bindings never contend on a shared monitor. The fields are volatile so
   * a thread that reads a built instance outside the lock also sees it fully constructed.
   */
  public volatile Object appDataBaseInstance = new MemoizedSentinel();

  public volatile Object ocrRecordDaoInstance = new MemoizedSentinel();

  public volatile Object dataDaoInstance = new MemoizedSentinel();

  public volatile Object ocrTableDaoInstance = new MemoizedSentinel();

  public volatile Object localFileSourceInstance = new MemoizedSentinel();

  public volatile Object localRepositoryInstance = new MemoizedSentinel();

  public volatile Object currentUserInstance = new MemoizedSentinel();

  public volatile Object cacheDaoInstance = new MemoizedSentinel();

  public volatile Object ocrOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object ocrRetrofitInstance = new MemoizedSentinel();

  public volatile Object ocrFileServiceInstance = new MemoizedSentinel();

  public volatile Object localServiceInstance = new MemoizedSentinel();

  public volatile Object instanceHolderInstance = new MemoizedSentinel();

  public volatile Object secondaryOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object secondaryRetrofitInstance = new MemoizedSentinel();

  public volatile Object userOkHttpClientInstance = new MemoizedSentinel();

  public volatile Object userRetrofitInstance = new MemoizedSentinel();

  public volatile Object ioDispatcherInstance = new MemoizedSentinel();

  public volatile Object userServiceInstance = new MemoizedSentinel();

  public volatile Object schedulerInstance = new MemoizedSentinel();

  public volatile Object specInfoDaoInstance = new MemoizedSentinel();

  public volatile Object ocrSettingsDaoInstance = new MemoizedSentinel();

  public final ApplicationContextModule applicationContextModule;

  public final AppModule appModule;

  /**
   * Builds the OCR Retrofit once and caches it, creating the OCR OkHttpClient on the way if no
   * other caller has. Every later call returns the same Retrofit without locking.
   */
  public final Retrofit ocrRetrofit() {
    Object localInstance = ocrRetrofitInstance;
    if (localInstance instanceof MemoizedSentinel) {
      // The field is read again inside the lock because another thread may have finished the build
      // while this one waited; only a thread that still sees the sentinel builds.
      synchronized (localInstance) {
        localInstance = ocrRetrofitInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Object clientInstance = ocrOkHttpClientInstance;
          if (clientInstance instanceof MemoizedSentinel) {
            // The client lock is taken while the Retrofit lock is held, so the order is always
            // Retrofit first, then client. A new path that locks the client and then asks for this
            // Retrofit could deadlock.
            synchronized (clientInstance) {
              clientInstance = ocrOkHttpClientInstance;
              if (clientInstance instanceof MemoizedSentinel) {
                clientInstance = AppProviders.provideOcrOkHttpClient();
                // Throws if the provider call re-entered this binding and stored a different
                // instance, which only a dependency cycle can cause; keeping both would leave two
                // clients in use.
                DoubleCheck.reentrantCheck(ocrOkHttpClientInstance, clientInstance);
                ocrOkHttpClientInstance = clientInstance;
              }
            }
          }
          OkHttpClient okHttpClient = (OkHttpClient) clientInstance;
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(okHttpClient);
          builder.baseUrl(AppUrl.OCR_BASE_URL);
          builder.addConverterFactory(Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA());
          localInstance = builder.build();
          // If anything before this throws, the field keeps its sentinel and the next call
          // rebuilds the Retrofit, reusing the client if it was already cached.
          DoubleCheck.reentrantCheck(ocrRetrofitInstance, localInstance);
          ocrRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  /**
   * Same steps as the OCR Retrofit, with its own client, base URL and locks; the two clients are
   * never shared.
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
          builder.addConverterFactory(Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA());
          localInstance = builder.build();
          DoubleCheck.reentrantCheck(secondaryRetrofitInstance, localInstance);
          secondaryRetrofitInstance = localInstance;
        }
      }
    }
    return (Retrofit) localInstance;
  }

  /**
   * The DAO comes from the single cached database, so asking for several DAOs opens the database
   * only once.
   */
  public final OcrTableDao ocrTableDao() {
    Object localInstance = ocrTableDaoInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrTableDaoInstance;
        if (localInstance instanceof MemoizedSentinel) {
          AppDataBase appDataBase = appDataBase();
          localInstance = appDataBase.ocrTableDao();
          // A null DAO throws here before anything is cached, so the sentinel stays and a later
          // call tries again.
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(ocrTableDaoInstance, localInstance);
          ocrTableDaoInstance = localInstance;
        }
      }
    }
    return (OcrTableDao) localInstance;
  }

  public final OcrFileService ocrFileService() {
    Object localInstance = ocrFileServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ocrFileServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = ocrRetrofit();
          localInstance = retrofit.create(OcrFileService.class);
          DoubleCheck.reentrantCheck(ocrFileServiceInstance, localInstance);
          ocrFileServiceInstance = localInstance;
        }
      }
    }
    return (OcrFileService) localInstance;
  }

  /**
   * Built from the application context supplied by Hilt's ApplicationContextModule, so the cached
   * database holds no shorter-lived context.
   */
  public final AppDataBase appDataBase() {
    Object localInstance = appDataBaseInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = appDataBaseInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppProviders.provideAppDataBase(ContextProviders.provideContext(applicationContextModule));
          DoubleCheck.reentrantCheck(appDataBaseInstance, localInstance);
          appDataBaseInstance = localInstance;
        }
      }
    }
    return (AppDataBase) localInstance;
  }

  public final UserService userService() {
    Object localInstance = userServiceInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userServiceInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = userRetrofit();
          localInstance = retrofit.create(UserService.class);
          DoubleCheck.reentrantCheck(userServiceInstance, localInstance);
          userServiceInstance = localInstance;
        }
      }
    }
    return (UserService) localInstance;
  }

  /**
   * Collects every DAO, the instance holder, the file source and the local service while holding
   * the repository lock; each dependency takes its own lock inside it.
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
          InstanceHolder instanceHolder = instanceHolder();
          OcrTableDao ocrTableDao = ocrTableDao();
          // The file source is built inline with the same double-checked pattern, so every reader
          // of this field gets the one instance made here.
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
          // localService() is evaluated last, after the file source is cached; a failure there
          // leaves the DAOs and file source cached and only the repository unbuilt.
          localInstance = AppProviders.provideLocalRepository(ocrRecordDao,
              dataDao, cacheDao, instanceHolder, ocrTableDao,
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
   * Reads the current user once; later changes in UserStore are not seen through this component
   * because the first value is kept for its lifetime.
   */
  public final RCUser currentUser() {
    Object localInstance = currentUserInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = currentUserInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = UserStore.INSTANCE.getCurrentUser();
          // When UserStore returns null this throws NullPointerException, and keeps throwing on
          // each call until it returns a user, since nothing is cached on failure.
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(currentUserInstance, localInstance);
          currentUserInstance = localInstance;
        }
      }
    }
    return (RCUser) localInstance;
  }
}
