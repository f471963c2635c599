/*
 * Acts as the application-wide dependency container: it creates the HTTP stack, Retrofit services,
 * DAOs and repositories once each and hands them out on request. Each singleton sits in a volatile
 * slot that starts as a MemoizedSentinel and is filled by double-checked locking the first time
 * its accessor runs, so every caller sees the same instance. SwitchingProvider maps a fixed
 * integer id to one of those accessors so bindings can be created on demand. The nested retained
 * and view-model component classes give the narrower scopes that hang off this one.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import app.prefs.LocalService;
import app.prefs.OcrRecordDao;
import app.di.data.remote.CloudControlService;
import app.di.data.remote.IdPhotoService;
import app.di.data.remote.ObjectRecognitionService;
import app.di.data.remote.OcrFileService;
import app.network.api.OcrService;
import app.network.api.TimeService;
import app.di.data.remote.UserService;
import app.di.data.repository.ConfigRepository;
import app.di.data.repository.HistoryRepository;
import app.network.remote.CloudControlRepository;
import app.di.module.AppModule;
import app.di.ui.feature.BasePdfEditViewModel;
import app.di.ui.feature.BaseSignViewModel;
import app.di.ui.feature.CreateSignViewModel;
import app.di.ui.feature.CropImageViewModel;
import app.di.ui.feature.CropMoreViewModel;
import app.di.ui.feature.CropViewModel;
import app.di.ui.feature.ImageConvertViewModel;
import app.di.ui.feature.ImageViewModel;
import app.di.ui.feature.ImgCropViewModel;
import app.di.ui.feature.NumberOcrViewModel;
import app.di.ui.feature.OfficePreviewViewModel;
import app.di.ui.feature.PdfTransformResultDecryptionViewModel;
import app.di.ui.feature.TestViewModel;
import app.di.ui.feature.chat.ChatAiViewModel;
import app.di.ui.feature.idphoto.IdPhotoPreviewViewModel;
import app.di.ui.feature.idphoto.MakeIdPhotoViewModel;
import app.di.ui.feature.idphoto.SpecsViewModel;
import app.di.ui.feature.picture.EnlargedPhotoPreviewViewModel;
import app.di.ui.home.HomeViewModel;
import app.di.ui.home.MineViewModel;
import com.elretra.cameratranslator.RecognizeApp;
import com.elretra.cameratranslator.di.AppUrl;
import com.elretra.cameratranslator.model.repository.impl.IdPhotoRepoImpl;
import com.elretra.cameratranslator.model.repository.impl.OcrRepositoryImpl;
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends BaseComponent {
    public volatile Provider<ConfigRepository> configRepositoryProvider;
    public volatile Provider<HistoryRepository> historyRepositoryProvider;

    // Lazily created singletons; a MemoizedSentinel marks a slot that is not filled yet.
    public volatile Object okHttpClientInstance = new MemoizedSentinel();
    public volatile Object gsonInstance = new MemoizedSentinel();
    public volatile Object timeServiceInstance = new MemoizedSentinel();
    public volatile Object userServiceInstance = new MemoizedSentinel();
    public volatile Object ocrServiceInstance = new MemoizedSentinel();
    public volatile Object ocrFileServiceInstance = new MemoizedSentinel();
    public volatile Object localServiceInstance = new MemoizedSentinel();
    public volatile Object objectRecognitionServiceInstance = new MemoizedSentinel();
    public volatile Object idPhotoServiceInstance = new MemoizedSentinel();
    public volatile Object cloudControlServiceInstance = new MemoizedSentinel();
    public volatile Object ocrRecordDaoInstance = new MemoizedSentinel();
    public volatile Object databaseInstance = new MemoizedSentinel();
    public volatile Object rcLiveUserInstance = new MemoizedSentinel();
    public volatile Object appSettingsInstance = new MemoizedSentinel();
    public volatile Object cacheDaoInstance = new MemoizedSentinel();
    public volatile Object ocrRepositoryInstance = new MemoizedSentinel();
    public volatile Object configRepositoryInstance = new MemoizedSentinel();
    public volatile Object userRepositoryInstance = new MemoizedSentinel();
    public volatile Object retrofitInstance = new MemoizedSentinel();
    public volatile Object historyRepositoryInstance = new MemoizedSentinel();
    public volatile Object idPhotoRepositoryInstance = new MemoizedSentinel();
    public volatile Object appDependencyInstance = new MemoizedSentinel();
    public volatile Object cloudControlRepositoryInstance = new MemoizedSentinel();
    public volatile Object sharedPreferencesInstance = new MemoizedSentinel();
    /**
     * Holds the application Context that binding id 7 hands out.
     */
    public final ApplicationContextModule applicationContextModule;
    public final AppModule appModule;

    /**
     * Builder for the activity-retained scope; its constructor takes a ServiceBuilder argument
     * that it does not store.
     */
    public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
        public RetainedComponentBuilder(ServiceBuilder marker) {}
    }

    /**
     * Returns the single Retrofit instance, building it on the first call from the shared
     * OkHttpClient, AppUrl.BASE_URL and a Gson converter; later calls skip the lock and return the
     * stored object.
     */
    public final Retrofit retrofit() {
        Object instance = retrofitInstance;
        if (instance instanceof MemoizedSentinel) {
            // The lock is the sentinel object held in this slot, so threads filling different
            // slots do not block each other, while all threads racing on this slot share one
            // monitor.
            synchronized (instance) {
                // Re-reads the slot under the lock because another thread may have built and
                // stored the Retrofit while this one waited; without this second check two
                // instances could be created.
                Object current = retrofitInstance;
                if (current instanceof MemoizedSentinel) {
                    // okHttpClient() is memoized the same way, so this Retrofit and any other user
                    // of the client share one OkHttpClient.
                    OkHttpClient client = okHttpClient();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(client);
                    builder.baseUrl(AppUrl.BASE_URL);
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    current = builder.build();
                    // Dagger's reentrancy guard: if building the Retrofit somehow filled the slot
                    // with a different object (a recursive request for this binding), it throws
                    // instead of silently keeping two instances.
                    DoubleCheck.reentrantCheck(retrofitInstance, current);
                    // The volatile write publishes the fully built object, so a later unlocked
                    // read at the top of the method sees a complete Retrofit.
                    retrofitInstance = current;
                }
                instance = current;
            }
        }
        return (Retrofit) instance;
    }

    @Override
    public void injectRecognizeApp(RecognizeApp app) {
        // Injects the app's appDependency field with the memoized instance, so repeated injection
        // assigns the same object.
        app.appDependency = appDependency();
    }

    // Creates the binding with the given id on demand.
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Captures the enclosing component, so every branch below reads and fills that component's
         * singleton slots.
         */
        public final AppComponent component = AppComponent.this;
        /**
         * Fixed at construction; it alone decides which binding get() produces, and any value
         * outside 0 to 9 fails at the first get().
         */
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Each id maps to one binding. For example, new SwitchingProvider<>(5).get() builds a
            // CloudControlRepository on the first call and returns that same object on every later
            // call from any provider instance.
            switch (id) {
                case 0:
                    // appDependency() does its own memoization, so this branch only delegates.
                    return (T) component.appDependency();
                case 1:
                    {
                        AppComponent owner = component;
                        Object instance = owner.ocrRepositoryInstance;
                        if (instance instanceof MemoizedSentinel) {
                            // Same double-checked pattern as retrofit(): lock on the slot's
                            // sentinel, then re-read the slot before building.
                            synchronized (instance) {
                                Object current = owner.ocrRepositoryInstance;
                                if (current instanceof MemoizedSentinel) {
                                    // Each dependency comes from its own memoized accessor, so the
                                    // instances given here are shared: localService also goes to
                                    // IdPhotoRepoImpl in case 4, and timeService to cases 2 and 4.
                                    OcrFileService ocrFileService = owner.ocrFileService();
                                    OcrService ocrService = owner.ocrService();
                                    LocalService localService = owner.localService();
                                    OcrRecordDao ocrRecordDao = owner.ocrRecordDao();
                                    ObjectRecognitionService objectRecognitionService = owner.objectRecognitionService();
                                    TimeService timeService = owner.timeService();
                                    current = new OcrRepositoryImpl(ocrFileService, ocrService, localService, ocrRecordDao, objectRecognitionService, timeService);
                                    // Throws if resolving the six dependencies above re-entered
                                    // this binding and stored a different repository.
                                    DoubleCheck.reentrantCheck(owner.ocrRepositoryInstance, current);
                                    owner.ocrRepositoryInstance = current;
                                }
                                instance = current;
                            }
                        }
                        return (T) instance;
                    }
                case 2:
                    {
                        AppComponent owner = component;
                        Object instance = owner.userRepositoryInstance;
                        if (instance instanceof MemoizedSentinel) {
                            synchronized (instance) {
                                Object current = owner.userRepositoryInstance;
                                if (current instanceof MemoizedSentinel) {
                                    // Built from the shared user and time services; the repository
                                    // is stored before the lock is released so later callers reuse
                                    // it.
                                    UserService userService = owner.userService();
                                    TimeService timeService = owner.timeService();
                                    UserRepositoryImpl impl = new UserRepositoryImpl(userService, timeService);
                                    DoubleCheck.reentrantCheck(owner.userRepositoryInstance, impl);
                                    owner.userRepositoryInstance = impl;
                                    current = impl;
                                }
                                instance = current;
                            }
                        }
                        return (T) instance;
                    }
                case 3:
                    // Delegates to a static helper that takes the component and handles this
                    // binding's caching itself.
                    return (T) AppComponent.rcLiveUser(component);
                case 4:
                    {
                        AppComponent owner = component;
                        Object instance = owner.idPhotoRepositoryInstance;
                        if (instance instanceof MemoizedSentinel) {
                            synchronized (instance) {
                                Object current = owner.idPhotoRepositoryInstance;
                                if (current instanceof MemoizedSentinel) {
                                    // Combines the ID photo service with the same local and time
                                    // services the OCR repository uses.
                                    IdPhotoService idPhotoService = owner.idPhotoService();
                                    LocalService localService = owner.localService();
                                    TimeService timeService = owner.timeService();
                                    IdPhotoRepoImpl impl = new IdPhotoRepoImpl(idPhotoService, localService, timeService);
                                    DoubleCheck.reentrantCheck(owner.idPhotoRepositoryInstance, impl);
                                    owner.idPhotoRepositoryInstance = impl;
                                    current = impl;
                                }
                                instance = current;
                            }
                        }
                        return (T) instance;
                    }
                case 5:
                    {
                        AppComponent owner = component;
                        Object instance = owner.cloudControlRepositoryInstance;
                        if (instance instanceof MemoizedSentinel) {
                            synchronized (instance) {
                                Object current = owner.cloudControlRepositoryInstance;
                                if (current instanceof MemoizedSentinel) {
                                    CloudControlService cloudControlService = owner.cloudControlService();
                                    // The only dependency is the cloud control service, itself
                                    // created once by cloudControlService().
                                    CloudControlRepository repository = new CloudControlRepository(cloudControlService);
                                    DoubleCheck.reentrantCheck(owner.cloudControlRepositoryInstance, repository);
                                    owner.cloudControlRepositoryInstance = repository;
                                    current = repository;
                                }
                                instance = current;
                            }
                        }
                        return (T) instance;
                    }
                case 6:
                    // Static helper like rcLiveUser, taking the component as its argument.
                    return (T) AppComponent.appSettings(component);
                case 7:
                    {
                        Context context = component.applicationContextModule.applicationContext;
                        // Fails fast with a NullPointerException if the module holds no context,
                        // instead of handing null to a binding that is not declared nullable.
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) context;
                    }
                case 8:
                    // Gson comes from its own memoized slot through a static helper.
                    return (T) AppComponent.gson(component);
                case 9:
                    // Returns the same DAO instance the OCR repository in case 1 receives.
                    return (T) component.ocrRecordDao();
                default:
                    // Reached only for an id with no branch; carries the bad id as the error
                    // message.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Activity-retained scope owned by this component; it yields activity builders for the
     * narrower activity scope.
     */
    public final class RetainedComponentImpl extends BaseRetainedComponent {

        public final class ActivityBuilder implements ActivityComponentBuilder {
            /**
             * Starts as null; nothing in this class assigns it.
             */
            public Activity activity;
            /**
             * Links the builder back to the retained component that created it.
             */
            public final RetainedComponentImpl retainedComponent = RetainedComponentImpl.this;

            public ActivityBuilder(ServiceBuilder marker) {}
        }
        public RetainedComponentImpl(ServiceBuilder marker) {}

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a fresh builder, passing null for the unused ServiceBuilder
            // argument.
            return new ActivityBuilder(null);
        }

        /**
         * View-model scope under the retained component; it keeps one provider field per view
         * model type.
         */
        public final class ViewModelComponentImpl extends BaseViewModelComponent {
            /**
             * These provider fields have no initializer, so each is null until assigned; being
             * volatile, an assignment made on one thread is visible to readers on others.
             */
            public volatile Provider<MakeIdPhotoViewModel> makeIdPhotoViewModelProvider;
            public volatile Provider<EnlargedPhotoPreviewViewModel> enlargedPhotoPreviewViewModelProvider;
            public volatile Provider<ChatAiViewModel> chatAiViewModelProvider;
            public volatile Provider<HomeViewModel> homeViewModelProvider;
            public volatile Provider<BaseSignViewModel> baseSignViewModelProvider;
            public volatile Provider<BasePdfEditViewModel> basePdfEditViewModelProvider;
            public volatile Provider<OfficePreviewViewModel> officePreviewViewModelProvider;
            public volatile Provider<ImgCropViewModel> imgCropViewModelProvider;
            public volatile Provider<PdfTransformResultDecryptionViewModel> pdfTransformResultDecryptionViewModelProvider;
            public volatile Provider<SpecsViewModel> specsViewModelProvider;
            public volatile Provider<IdPhotoPreviewViewModel> idPhotoPreviewViewModelProvider;
            public volatile Provider<ImageViewModel> imageViewModelProvider;
            public volatile Provider<ImageConvertViewModel> imageConvertViewModelProvider;
            public volatile Provider<CropViewModel> cropViewModelProvider;
            public volatile Provider<NumberOcrViewModel> numberOcrViewModelProvider;
            public volatile Provider<MineViewModel> mineViewModelProvider;
            public volatile Provider<CreateSignViewModel> createSignViewModelProvider;
            public volatile Provider<TestViewModel> testViewModelProvider;
            public volatile Provider<CropImageViewModel> cropImageViewModelProvider;
            public volatile Provider<CropMoreViewModel> cropMoreViewModelProvider;
        }
    }
}
