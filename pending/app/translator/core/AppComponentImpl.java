/*
 * Builds and holds one instance of each app-wide dependency, created lazily on first request:
 * Retrofit instances on an OkHttpClient, service interfaces created from those Retrofits, DAOs
 * taken from the app database, and a local service. Each memoized accessor reads its volatile
 * field. While the field still holds its MemoizedSentinel, the accessor locks that sentinel,
 * rereads the field, builds the value and stores it. Accessors call one another: service accessors
 * call a Retrofit accessor, which calls okHttpClient(), and DAO accessors call appDataBase(), so a
 * single first call can fill several fields in turn.
 */
package app.translator.core;

import app.translator.core.common.AppSettings;
import app.prefs.CacheDao;
import app.prefs.DataDao;
import app.prefs.LocalService;
import app.translator.core.data.local.SpecInfoDao;
import app.translator.core.data.remote.CloudControlService;
import app.network.api.IDPhotoService;
import app.translator.core.data.remote.ObjectRecognitionService;
import app.network.api.OcrService;
import app.network.api.TimeService;
import app.network.remote.CloudControlRepository;
import app.translator.core.data.repository.ObjectRecognitionRepository;
import app.data.remote.OcrRepository;
import app.translator.core.data.repository.TranslateRepository;
import app.translator.core.module.AppModule;

import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.local.AppDataBase;
import com.elretra.cameratranslator.model.local.impl.LocalServiceImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/*
 * Singleton-scoped dependency holder. Each accessor creates its instance once,
 * using double-checked locking on a sentinel placeholder.
 */
public final class AppComponentImpl extends AppComponent {

  public volatile Provider<CloudControlRepository> cloudControlRepositoryProvider;

  public volatile Provider<ObjectRecognitionRepository> objectRecognitionRepositoryProvider;

  public volatile Provider<OcrRepository> ocrRepositoryProvider;

  public volatile Provider<AppSettings> appSettingsProvider;

  public volatile Provider<TranslateRepository> translateRepositoryProvider;

  /**
   * Every cached field starts with its own MemoizedSentinel, which marks the value as not built
   * yet and also serves as the lock for that field's first build, so first builds of different
   * fields use different locks; the fields are typed Object because they hold either the sentinel
   * or the built value, and each accessor casts on return.
   */
  public volatile Object dataDao = new MemoizedSentinel();

  public volatile Object cacheDao = new MemoizedSentinel();

  public volatile Object specInfoDao = new MemoizedSentinel();

  public volatile Object okHttpClient = new MemoizedSentinel();

  public volatile Object localService = new MemoizedSentinel();

  public volatile Object appDataBase = new MemoizedSentinel();

  public volatile Object cloudControlRetrofit = new MemoizedSentinel();

  public volatile Object idPhotoRetrofit = new MemoizedSentinel();

  public volatile Object objectRecognitionRetrofit = new MemoizedSentinel();

  public volatile Object cloudControlRepository = new MemoizedSentinel();

  public volatile Object retrofit = new MemoizedSentinel();

  public volatile Object ocrService = new MemoizedSentinel();

  public volatile Object objectRecognitionRepository = new MemoizedSentinel();

  public volatile Object objectRecognitionService = new MemoizedSentinel();

  public volatile Object timeService = new MemoizedSentinel();

  public volatile Object ocrRepository = new MemoizedSentinel();

  public volatile Object translateRepository = new MemoizedSentinel();

  public volatile Object appSettings = new MemoizedSentinel();

  public volatile Object idPhotoService = new MemoizedSentinel();

  public volatile Object accountRepository = new MemoizedSentinel();

  public volatile Object cloudControlService = new MemoizedSentinel();

  public volatile Object ossRetrofit = new MemoizedSentinel();

  public final AppModule appModule;

  public AppComponentImpl(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * The constructor ignores its tag argument, and the class keeps no state of its own.
   */
  public final class BuilderImpl implements DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.sR$38Ll {
    public BuilderImpl(AccessTag tag) {}
  }

  /**
   * Builds a Retrofit for AppUrl.ossUrl, taking its client from okHttpClient() as retrofit() does;
   * only the base URL differs between the two builds.
   */
  public final Retrofit ossRetrofit() {
    // Fast path: once the field holds a built value, this single volatile read is enough and no
    // lock is taken.
    Object local = ossRetrofit;
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel that was just read, the same object that any other thread racing on
      // this first build also read.
      synchronized (local) {
        // Rereading under the lock keeps the build to one instance: if threads A and B both see
        // the sentinel, A builds and stores the value, then B enters, rereads, finds the Retrofit
        // and returns it without building.
        local = ossRetrofit;
        if (local instanceof MemoizedSentinel) {
          OkHttpClient client = okHttpClient();
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(client);
          builder.baseUrl(AppUrl.ossUrl);
          // Both Retrofit accessors obtain their converter factory through this same static call.
          Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA converterFactory = Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA();
          builder.addConverterFactory(converterFactory);
          local = builder.build();
          // reentrantCheck passes while the field still holds the sentinel, and throws if a nested
          // call during the build already stored a different object in this field, which would
          // mean the build recursed into itself.
          DoubleCheck.reentrantCheck(ossRetrofit, local);
          // The volatile write publishes the fully built instance, so later readers take the fast
          // path.
          ossRetrofit = local;
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Creates the service from retrofit(), so it uses AppUrl.baseUrl; the call may take retrofit's
   * own sentinel lock while this one is held.
   */
  public final OcrService ocrService() {
    Object local = ocrService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ocrService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(OcrService.class);
          DoubleCheck.reentrantCheck(ocrService, local);
          ocrService = local;
        }
      }
    }
    return (OcrService) local;
  }

  /**
   * Shares the memoized retrofit() with ocrService(), so both services use one Retrofit instance.
   */
  public final TimeService timeService() {
    Object local = timeService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = timeService;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(TimeService.class);
          DoubleCheck.reentrantCheck(timeService, local);
          timeService = local;
        }
      }
    }
    return (TimeService) local;
  }

  /**
   * Uses objectRecognitionRetrofit() rather than retrofit(), so this service has its own Retrofit
   * configuration.
   */
  public final ObjectRecognitionService objectRecognitionService() {
    Object local = objectRecognitionService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectRecognitionService;
        if (local instanceof MemoizedSentinel) {
          local = objectRecognitionRetrofit().create(ObjectRecognitionService.class);
          DoubleCheck.reentrantCheck(objectRecognitionService, local);
          objectRecognitionService = local;
        }
      }
    }
    return (ObjectRecognitionService) local;
  }

  /**
   * Created from idPhotoRetrofit(), a separate Retrofit from the one used for OCR and time.
   */
  public final IDPhotoService idPhotoService() {
    Object local = idPhotoService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = idPhotoService;
        if (local instanceof MemoizedSentinel) {
          local = idPhotoRetrofit().create(IDPhotoService.class);
          DoubleCheck.reentrantCheck(idPhotoService, local);
          idPhotoService = local;
        }
      }
    }
    return (IDPhotoService) local;
  }

  /**
   * Takes the DAO from appDataBase(), the same source cacheDao() and specInfoDao() use.
   */
  public final DataDao dataDao() {
    Object local = dataDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dataDao;
        if (local instanceof MemoizedSentinel) {
          AppDataBase base = appDataBase();
          local = base.dataDao();
          // A null DAO throws here before the assignment, so the field keeps its sentinel and the
          // next call tries the build again.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(dataDao, local);
          dataDao = local;
        }
      }
    }
    return (DataDao) local;
  }

  /**
   * Created from cloudControlRetrofit(), the Retrofit dedicated to this service.
   */
  public final CloudControlService cloudControlService() {
    Object local = cloudControlService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cloudControlService;
        if (local instanceof MemoizedSentinel) {
          local = cloudControlRetrofit().create(CloudControlService.class);
          DoubleCheck.reentrantCheck(cloudControlService, local);
          cloudControlService = local;
        }
      }
    }
    return (CloudControlService) local;
  }

  public final CacheDao cacheDao() {
    Object local = cacheDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cacheDao;
        if (local instanceof MemoizedSentinel) {
          AppDataBase base = appDataBase();
          local = base.cacheDao();
          // The null check again keeps a null from being cached; a failed call leaves the sentinel
          // in place.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(cacheDao, local);
          cacheDao = local;
        }
      }
    }
    return (CacheDao) local;
  }

  /**
   * Has no dependencies: a plain LocalServiceImpl is constructed on the first call.
   */
  public final LocalService localService() {
    Object local = localService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = localService;
        if (local instanceof MemoizedSentinel) {
          local = new LocalServiceImpl();
          DoubleCheck.reentrantCheck(localService, local);
          localService = local;
        }
      }
    }
    return (LocalService) local;
  }

  public final SpecInfoDao specInfoDao() {
    Object local = specInfoDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = specInfoDao;
        if (local instanceof MemoizedSentinel) {
          AppDataBase base = appDataBase();
          local = base.specInfoDao();
          // The same null rule as the other DAO accessors applies: a null result throws and
          // nothing is stored.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(specInfoDao, local);
          specInfoDao = local;
        }
      }
    }
    return (SpecInfoDao) local;
  }

  /**
   * Not memoized: every call returns a new BuilderImpl, passing null for the tag.
   */
  @Override
  public DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.sR$38Ll sR$38Ll() {
    return new BuilderImpl(null);
  }

  /**
   * The Retrofit for AppUrl.baseUrl, shared by ocrService() and timeService(); it is built the
   * same way as ossRetrofit() apart from the URL.
   */
  public final Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          OkHttpClient client = okHttpClient();
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.client(client);
          builder.baseUrl(AppUrl.baseUrl);
          Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA converterFactory = Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA();
          builder.addConverterFactory(converterFactory);
          local = builder.build();
          DoubleCheck.reentrantCheck(retrofit, local);
          retrofit = local;
        }
      }
    }
    return (Retrofit) local;
  }
}
