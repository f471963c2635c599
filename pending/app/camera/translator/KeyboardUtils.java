/*
 * Builds, once per component, the shared objects it hands out: a QuickToast, a Gson, an
 * OkHttpClient, a Retrofit, a SoDownloadService and its repository, an RCLiveUser and an
 * IDPhotoConfig. Each cached object lives in a volatile field that starts as a MemoizedSentinel.
 * The first getter call locks on that sentinel, builds the object and stores it in the field, so
 * later calls return it without locking. The objects depend on one another: getOkHttpClient feeds
 * createRetrofit, getSoDownloadService builds its service from getRetrofit(), and
 * getSoDownloadRepository wraps that service. The Provider getters instead fill a null field with
 * a SwitchingProvider created with a fixed index from 0 to 4.
 */
package app.camera.translator;

import android.content.Context;
import app.prefs.OcrRecordDao;
import app.network.remote.CloudControlRepository;
import app.camera.translator.data.remote.CloudService;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.data.remote.UserRepository2;
import app.camera.translator.data.remote.impl.SoDownloadRepositoryImpl;
import app.camera.translator.module.ServiceSubcomponentBuilder;
import app.camera.translator.service.SoDownloadRepository;
import app.camera.translator.service.SoDownloadService;
import app.common.net.http.client.config.HttpClientFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.bean.IDPhotoConfig;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.model.bean.RCUser;
import com.elretra.cameratranslator.utils.QuickToast;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Cached instances start out as a sentinel and are replaced by the created
 * object on first use (double-checked locking).
 */
public final class KeyboardUtils extends BaseComponent {
    /**
     * Each sentinel-initialized field holds its own MemoizedSentinel, and the getters synchronize
     * on the sentinel they read, so building one cached object never blocks a getter for another
     * slot.
     */
    public volatile Object lock1 = new MemoizedSentinel();
    public volatile Object lock2 = new MemoizedSentinel();
    public volatile Object lock3 = new MemoizedSentinel();
    public volatile Object lock4 = new MemoizedSentinel();
    public volatile Object lock5 = new MemoizedSentinel();
    public volatile Object lock6 = new MemoizedSentinel();
    public volatile Object lock7 = new MemoizedSentinel();
    public volatile Object lock8 = new MemoizedSentinel();
    public volatile Object lock9 = new MemoizedSentinel();
    public volatile Object lock10 = new MemoizedSentinel();
    /**
     * Provider fields start as null, not as sentinels, and their getters fill them on first use
     * without taking a lock.
     */
    public volatile Provider<CloudService> cloudServiceProvider;
    public volatile Provider<UserRepository2> userRepositoryProvider;
    public volatile Provider<CloudControlRepository> cloudControlRepositoryProvider;
    public volatile Provider<RCLiveUser> liveUserProvider;
    public volatile Provider<Context> contextProvider;
    public volatile Object liveUserCache = new MemoizedSentinel();
    public volatile Object toastCache = new MemoizedSentinel();
    public volatile Provider<LocalRepository> localRepositoryProvider;
    public volatile Object lock13 = new MemoizedSentinel();
    public volatile Object lock14 = new MemoizedSentinel();
    public volatile Provider<OcrRecordDao> ocrRecordDaoProvider;
    public volatile Object lock15 = new MemoizedSentinel();
    public volatile Object okHttpClientCache = new MemoizedSentinel();
    public volatile Object lock17 = new MemoizedSentinel();
    public volatile Object lock18 = new MemoizedSentinel();
    public volatile Object lock19 = new MemoizedSentinel();
    public volatile Object lock20 = new MemoizedSentinel();
    public volatile Object lock21 = new MemoizedSentinel();
    public volatile Object lock22 = new MemoizedSentinel();
    public volatile Object lock23 = new MemoizedSentinel();
    public volatile Object lock24 = new MemoizedSentinel();
    public volatile Object lock25 = new MemoizedSentinel();
    public volatile Object lock26 = new MemoizedSentinel();
    public volatile Object lock27 = new MemoizedSentinel();
    public volatile Object lock28 = new MemoizedSentinel();
    public volatile Object retrofitCache = new MemoizedSentinel();
    public volatile Provider<OcrRepository> ocrRepositoryProvider;
    public volatile Object lock30 = new MemoizedSentinel();
    public volatile Object lock31 = new MemoizedSentinel();
    public volatile Object lock32 = new MemoizedSentinel();
    public volatile Object soDownloadServiceCache = new MemoizedSentinel();
    public volatile Object soDownloadRepositoryCache = new MemoizedSentinel();
    public volatile Provider<SoDownloadRepository> soDownloadRepositoryProvider;
    public volatile Provider<Gson> gsonProvider;
    public volatile Object gsonCache = new MemoizedSentinel();
    public volatile Object lock36 = new MemoizedSentinel();
    public volatile Object idPhotoConfigCache = new MemoizedSentinel();
    /**
     * contextModule supplies the Context for QuickToast. In the shown code,
     * serviceSubcomponentBuilder is only null-checked before the IDPhotoConfig is built.
     */
    public final ApplicationContextModule contextModule;
    public final ServiceSubcomponentBuilder serviceSubcomponentBuilder;

    /**
     * On the first call, toastCache holds sentinel S, so the getter locks S, finds S still there,
     * builds Q, stores Q and returns it. A second call reads Q at the first check and returns it
     * without locking.
     */
    public static QuickToast getQuickToast(KeyboardUtils component) {
        Object instance = component.toastCache;
        if (instance instanceof MemoizedSentinel) {
            // The field is read again inside the lock because another thread may have replaced the
            // sentinel while this one waited. In that case the stored object is returned and no
            // second instance is built.
            synchronized (instance) {
                Object current = component.toastCache;
                if (current instanceof MemoizedSentinel) {
                    Context context = component.contextModule.provideContext();
                    // If provideContext returns null, this throws a NullPointerException with this
                    // message before any QuickToast is made, and toastCache keeps its sentinel.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    Intrinsics.checkNotNullParameter(context, "context");
                    QuickToast quickToast = new QuickToast(context);
                    // reentrantCheck compares the field's present value with the new object. It
                    // passes while the sentinel is still there. If building the object re-entered
                    // this getter and already stored a different instance, Dagger throws
                    // IllegalStateException instead of letting two instances exist.
                    DoubleCheck.reentrantCheck(component.toastCache, quickToast);
                    // The write to the volatile field publishes the finished object, so any thread
                    // that reads the field afterwards sees it and skips the lock.
                    component.toastCache = quickToast;
                    instance = quickToast;
                } else {
                    instance = current;
                }
            }
        }
        return (QuickToast) instance;
    }

    /**
     * Uses index 4. The other provider getters use 0 to 3, so each provider field gets its own
     * SwitchingProvider index.
     */
    public static Provider getCloudServiceProvider(KeyboardUtils component) {
        Provider provider = component.cloudServiceProvider;
        if (provider == null) {
            // The provider is created only while the field is null. Each later call returns the
            // stored provider.
            provider = component.new SwitchingProvider<>(4);
            component.cloudServiceProvider = provider;
        }
        return provider;
    }

    /**
     * The constructor stores the two modules and builds nothing else. Every cache keeps its
     * sentinel or null default until a getter runs. The builder argument is not stored.
     */
    public KeyboardUtils(ApplicationContextModule contextModule,
            ServiceSubcomponentBuilder serviceSubcomponentBuilder, ComponentBuilder builder) {
        this.contextModule = contextModule;
        this.serviceSubcomponentBuilder = serviceSubcomponentBuilder;
    }

    public static Provider getLocalRepositoryProvider(KeyboardUtils component) {
        Provider provider = component.localRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(0);
            component.localRepositoryProvider = provider;
        }
        return provider;
    }

    public static Provider getOcrRepositoryProvider(KeyboardUtils component) {
        Provider provider = component.ocrRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(1);
            component.ocrRepositoryProvider = provider;
        }
        return provider;
    }

    /**
     * Returns one Gson per component, built with GsonBuilder's default settings.
     */
    public static Gson getGson(KeyboardUtils component) {
        Object instance = component.gsonCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.gsonCache;
                if (current instanceof MemoizedSentinel) {
                    // GsonBuilder.create() returns a new Gson. The not-null check guards the value
                    // before it is cached.
                    current = new GsonBuilder().create();
                    Intrinsics.checkNotNullExpressionValue(current, "GsonBuilder().create()");
                    DoubleCheck.reentrantCheck(component.gsonCache, current);
                    component.gsonCache = current;
                    instance = current;
                } else {
                    instance = current;
                }
            }
        }
        return (Gson) instance;
    }

    /**
     * Wraps the cached SoDownloadService in a SoDownloadRepositoryImpl, so the repository and the
     * service are each built once.
     */
    public static SoDownloadRepository getSoDownloadRepository(KeyboardUtils component) {
        Object instance = component.soDownloadRepositoryCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.soDownloadRepositoryCache;
                if (current instanceof MemoizedSentinel) {
                    // Getting the service may itself build the service and lock its own sentinel.
                    // This nests locks on different objects: the repository's sentinel first, then
                    // the service's.
                    SoDownloadService soDownloadService = component.getSoDownloadService();
                    Intrinsics.checkNotNullParameter(soDownloadService, "soDownloadService");
                    SoDownloadRepositoryImpl soDownloadRepository = new SoDownloadRepositoryImpl(soDownloadService);
                    DoubleCheck.reentrantCheck(component.soDownloadRepositoryCache, soDownloadRepository);
                    component.soDownloadRepositoryCache = soDownloadRepository;
                    instance = soDownloadRepository;
                } else {
                    instance = current;
                }
            }
        }
        return (SoDownloadRepository) instance;
    }

    public static Provider getUserRepositoryProvider(KeyboardUtils component) {
        Provider provider = component.userRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(2);
            component.userRepositoryProvider = provider;
        }
        return provider;
    }

    /**
     * The live user is built from the RCUser returned by getBindingCallbacks() and is then cached
     * like the other objects.
     */
    public static RCLiveUser getLiveUser(KeyboardUtils component) {
        Object instance = component.liveUserCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.liveUserCache;
                if (current instanceof MemoizedSentinel) {
                    // If the user is null, checkNotNullParameter throws a NullPointerException
                    // before anything is stored. The field keeps its sentinel, so a later call
                    // tries again.
                    RCUser user = component.getBindingCallbacks();
                    Intrinsics.checkNotNullParameter(user, "user");
                    RCLiveUser rCLiveUser = new RCLiveUser(user);
                    DoubleCheck.reentrantCheck(component.liveUserCache, rCLiveUser);
                    component.liveUserCache = rCLiveUser;
                    instance = rCLiveUser;
                } else {
                    instance = current;
                }
            }
        }
        return (RCLiveUser) instance;
    }

    public static Provider getLiveUserProvider(KeyboardUtils component) {
        Provider provider = component.liveUserProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(3);
            component.liveUserProvider = provider;
        }
        return provider;
    }

    /**
     * Unlike getQuickToast, this getter and the ones below assign the result to instance once,
     * after the if, whichever way the second check goes.
     */
    public static IDPhotoConfig getIdPhotoConfig(KeyboardUtils component) {
        Object instance = component.idPhotoConfigCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.idPhotoConfigCache;
                if (current instanceof MemoizedSentinel) {
                    // Throws a NullPointerException if serviceSubcomponentBuilder is null. The
                    // config itself is built with no arguments.
                    Objects.requireNonNull(component.serviceSubcomponentBuilder);
                    current = new IDPhotoConfig();
                    DoubleCheck.reentrantCheck(component.idPhotoConfigCache, current);
                    component.idPhotoConfigCache = current;
                }
                instance = current;
            }
        }
        return (IDPhotoConfig) instance;
    }

    /**
     * An instance method that reads its own fields, where the getters above take the component as
     * a parameter.
     */
    public final SoDownloadService getSoDownloadService() {
        Object instance = soDownloadServiceCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = soDownloadServiceCache;
                if (current instanceof MemoizedSentinel) {
                    // Gets its Retrofit from getRetrofit() and checks that the result is not null
                    // before using it.
                    Retrofit retrofit = getRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit.create returns an implementation of the calls declared on the
                    // SoDownloadService interface, so each request it makes uses this Retrofit's
                    // client, base URL and converters.
                    Object service = retrofit.create(SoDownloadService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(SoDownloadService::class.java)");
                    current = (SoDownloadService) service;
                    DoubleCheck.reentrantCheck(soDownloadServiceCache, current);
                    soDownloadServiceCache = current;
                }
                instance = current;
            }
        }
        return (SoDownloadService) instance;
    }

    /**
     * Locks on the Retrofit sentinel first and then on the client's sentinel inside
     * getOkHttpClient. The order of building is therefore client first, then Retrofit.
     */
    public final Retrofit createRetrofit() {
        Object instance = retrofitCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = retrofitCache;
                if (current instanceof MemoizedSentinel) {
                    // The client comes from its own cache, so every Retrofit built here shares the
                    // single OkHttpClient.
                    OkHttpClient okHttpClient = getOkHttpClient();
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    AppUrl url = AppUrl.INSTANCE;
                    // Every service created from this Retrofit resolves its relative paths against
                    // AppUrl.ossUrl.
                    builder.baseUrl(AppUrl.ossUrl);
                    // This factory is the only converter factory added here, so it alone converts
                    // request and response bodies for services made from this Retrofit.
                    Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA converterFactory = Rk7IF75w5ctl.dXRmcNkL.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA();
                    builder.addConverterFactory(converterFactory);
                    current = builder.build();
                    // Guards the built Retrofit with a not-null check before it is cached. If the
                    // check throws, the sentinel stays in place.
                    Intrinsics.checkNotNullExpressionValue(current,
                            "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(retrofitCache, current);
                    retrofitCache = current;
                }
                instance = current;
            }
        }
        return (Retrofit) instance;
    }

    /**
     * Built once per component. The first caller locks the sentinel and stores the client that the
     * factory returns.
     */
    public final OkHttpClient getOkHttpClient() {
        Object instance = this.okHttpClientCache;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.okHttpClientCache;
                if (current instanceof MemoizedSentinel) {
                    // The client's configuration comes entirely from
                    // HttpClientFactory.Companion.create(). Nothing in this method changes it.
                    current = HttpClientFactory.Companion.create();
                    DoubleCheck.reentrantCheck(this.okHttpClientCache, current);
                    this.okHttpClientCache = current;
                }
                instance = current;
            }
        }
        return (OkHttpClient) instance;
    }
}
