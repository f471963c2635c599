/*
 * Supplies shared application-level objects to fragments through nested components: an application
 * component, a retained component, activity components and one fragment component per fragment.
 * Each inject method on the fragment component climbs from its activity component through
 * getRetainedComponent().getAppComponent() to the root. It looks up repositories or settings
 * there, and most of these methods assign them to public fields of the fragment passed in.
 * Application-wide slots start as a MemoizedSentinel and are replaced by the real object on first
 * use; the page list shows that double-checked fill inline. The fragment component also builds
 * view-model factories from the fragment's arguments, the Application and the activity's
 * view-model map.
 */
package app.core.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment;
import com.elretra.cameratranslator.ui.fragment.CropOneFragment;
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment;
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment;
import com.elretra.cameratranslator.ui.fragment.NumberOcrFragment;
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewFragment;
import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewFragment;
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment;
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultDecryptionFragment;
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment;
import com.elretra.cameratranslator.ui.fragment.RCCopyAndMoveRecordFragment;
import com.elretra.cameratranslator.ui.fragment.RCPagesFragment;
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment;
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment;
import com.elretra.cameratranslator.ui.fragment.RCSettingFragment;
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment;
import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment;
import com.elretra.cameratranslator.ui.fragment.ShareFragment;
import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment;
import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment;
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog;
import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment;
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment;
import com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment;
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment;
import com.elretra.cameratranslator.ui.fragment.home.ToolsManagerFragment;
import com.elretra.cameratranslator.ui.fragment.home.ToolsSearchFragment;
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment;
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment;
import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment;
import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment;
import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment;
import com.elretra.cameratranslator.ui.fragment.identification.SpecTabFragment;
import com.elretra.cameratranslator.ui.fragment.pdf.PdfMergeFragment;
import com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment;
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountModelsFragment;
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountPreviewFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import app.core.di.module.AppModule;
import app.core.di.ui.common.ChatAiViewModelFactory;
import app.core.di.ui.fragment.CropImageViewModelFactory;
import app.core.di.ui.fragment.CropMoreViewModelFactory;
import app.core.di.ui.fragment.CropViewModelFactory;
import app.core.di.ui.fragment.FileGroupFragment;
import app.core.di.ui.fragment.measure.AutoMeasureHeightViewModelFactory;
import app.core.di.ui.fragment.picture.EnlargedViewModelFactory;
import app.core.di.ui.fragment.qrcode.CreateQRCodeViewModelFactory;
import app.core.di.ui.fragment.spec.IdPhotoPreviewViewModelFactory;
import app.core.di.ui.fragment.spec.SpecsViewModelFactory;
import app.core.di.ui.model.A4ViewModelFactory;
import app.core.di.ui.model.BaseSignViewModelFactory;
import app.core.di.ui.model.Home2ViewModelFactory;
import app.core.di.ui.model.HomeViewModelFactory;
import app.core.di.ui.support.context.ContextProvider;
import app.data.pages.source.local.store.list.PageListFactory;

/**
 * Root of the component chain: it owns the application-wide lazy slots and the two modules, and it
 * is the enclosing instance that every nested component class ultimately reaches back to.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Each slot starts as its own MemoizedSentinel instance, and a slot that still holds one has
     * not been built yet. Because no two slots share a sentinel, locking on a slot's sentinel (as
     * done for pageList below) only serialises callers racing on that one slot.
     */
    public volatile Object networkClient = new MemoizedSentinel();
    public volatile Object remoteService = new MemoizedSentinel();
    public volatile Object dataRepository = new MemoizedSentinel();
    public volatile Object idPhotoRepository = new MemoizedSentinel();
    public volatile Object localDatabase = new MemoizedSentinel();
    public volatile Object recordStore = new MemoizedSentinel();
    public volatile Object fileStore = new MemoizedSentinel();
    public volatile Object settingsStore = new MemoizedSentinel();
    public volatile Object translationService = new MemoizedSentinel();
    public volatile Object recognitionService = new MemoizedSentinel();
    /**
     * Read when view-model factories are built, to obtain the Application; final and set only in
     * the constructor.
     */
    public final DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.Oed0nLkv8A.yto4xR4cUoA applicationContextModule;
    /**
     * Handed to PageListFactory.providePageList the first time the page list is built.
     */
    public final AppModule appModule;

    /**
     * Only stores the two modules; nothing is built here, so every slot declared above still holds
     * its sentinel right after construction.
     */
    public AppComponent(DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.Oed0nLkv8A.yto4xR4cUoA applicationContextModule,
            AppModule appModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
    }

    /**
     * Builder type for nested components; its constructor takes a ComponentBuilder but keeps no
     * state from it.
     */
    public final class SubcomponentBuilder implements DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.sR$38Ll {
        public SubcomponentBuilder(ComponentBuilder builder) {}
    }

    /**
     * Middle level of the chain; inject methods reach the application component by calling
     * getRetainedComponent().getAppComponent() on an activity component.
     */
    public final class RetainedComponentImpl extends RetainedComponentBase {

        /**
         * One per Activity; it holds that activity plus the per-activity view-model factory
         * providers, and it is the enclosing instance of every FragmentComponentImpl created from
         * it.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {
            /**
             * Provider slots for view-model factories; volatile, so an assignment made on one
             * thread is visible to readers on another without locking.
             */
            public volatile Provider<AutoMeasureHeightViewModelFactory> autoMeasureHeightViewModelFactoryProvider;
            public volatile Provider<HomeViewModelFactory> homeViewModelFactoryProvider;
            public volatile Provider<CropImageViewModelFactory> cropImageViewModelFactoryProvider;
            public volatile Provider<CropViewModelFactory> cropViewModelFactoryProvider;
            public volatile Provider<CropMoreViewModelFactory> cropMoreViewModelFactoryProvider;
            public volatile Provider<IdPhotoPreviewViewModelFactory> idPhotoPreviewViewModelFactoryProvider;
            public volatile Provider<SpecsViewModelFactory> specsViewModelFactoryProvider;
            public volatile Provider<Home2ViewModelFactory> home2ViewModelFactoryProvider;
            public volatile Provider<EnlargedViewModelFactory> enlargedViewModelFactoryProvider;
            public volatile Provider<A4ViewModelFactory> a4ViewModelFactoryProvider;
            public volatile Provider<CreateQRCodeViewModelFactory> createQRCodeViewModelFactoryProvider;
            public volatile Provider<ChatAiViewModelFactory> chatAiViewModelFactoryProvider;
            public volatile Provider<BaseSignViewModelFactory> baseSignViewModelFactoryProvider;
            public final Activity activity;

            /**
             * Stores the activity only; the provider slots above remain null until something
             * assigns them.
             */
            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            /**
             * Per-fragment component: each inject method receives a fragment and fills its
             * dependency fields. Apart from the page list, which it builds inline, it obtains
             * every dependency through static accessors on AppComponent.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final ActivityComponentImpl activityComponent;
                public final Fragment fragment;

                /**
                 * Captures the enclosing activity component so the inject methods can climb to the
                 * application component; the builder argument is not stored.
                 */
                public FragmentComponentImpl(Fragment fragment, ComponentBuilder builder) {
                    super();
                    activityComponent = ActivityComponentImpl.this;
                    this.fragment = fragment;
                }

                /**
                 * Gives the settings screen the application-wide settings object.
                 */
                @Override
                public void injectRCSettingFragment(RCSettingFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Resolves the data repository through the application component but assigns
                 * nothing to the fragment.
                 */
                @Override
                public void injectUploadDocumentFragment(UploadDocumentFragment fragment) {
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectTranslationResultDialog(TranslationResultDialog dialog) {
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Stores the data repository on the fragment.
                 */
                @Override
                public void injectImageCountModelsFragment(ImageCountModelsFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectCropMoreFragment(CropMoreFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectQuickTransformResultDecryptionFragment(QuickTransformResultDecryptionFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Each of the two fields gets its own climb up the chain; both lookups go to the
                 * same application component.
                 */
                @Override
                public void injectCropOneFragment(CropOneFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectPdfMergeFragment(PdfMergeFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Same wiring as the other repository-only fragments, but for a fragment type from
                 * the DI package itself.
                 */
                @Override
                public void injectFileGroupFragment(FileGroupFragment fileGroupFragment) {
                    fileGroupFragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectTextTranslateFragment(TextTranslateFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectImageCountPreviewFragment(ImageCountPreviewFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Besides the data repository, this fragment receives the shared page list, which
                 * is created here on first use rather than through an accessor.
                 */
                @Override
                public void injectRCPagesFragment(RCPagesFragment fragment) {
                    // Resolved once into a local so the check, the lock and the store below all
                    // act on the same component instance.
                    AppComponent component = activityComponent.getRetainedComponent().getAppComponent();
                    // Unlocked first read: once the slot holds the built list, later calls skip
                    // the synchronized block entirely.
                    Object pageList = component.pageList;
                    // Creates the page list once, re-checking the sentinel under the lock
                    if (pageList instanceof MemoizedSentinel) {
                        // Locks on the sentinel object itself, so only threads that saw the same
                        // unfilled slot contend; a thread that read the built list never reaches
                        // this lock.
                        synchronized (pageList) {
                            // Re-read under the lock: a thread that waited here while another
                            // built the list now sees that list and skips creation, so it reuses
                            // the first thread's list instead of building a second one.
                            Object created = component.pageList;
                            if (created instanceof MemoizedSentinel) {
                                created = PageListFactory.providePageList(component.appModule);
                                // DoubleCheck.reentrantCheck throws if the slot is no longer the
                                // sentinel and holds a different object from the one just built,
                                // which happens when providePageList re-entered this path on the
                                // same thread. Otherwise it returns without effect.
                                DoubleCheck.reentrantCheck(component.pageList, created);
                                // Stored only after the check, so if providePageList or the check
                                // throws, the sentinel stays in place and a later call can try
                                // again.
                                component.pageList = created;
                            }
                            Object previous = pageList;
                            // Carries the built or already-present list out of the locked block to
                            // the cast below.
                            pageList = created;
                        }
                    }
                    // The slot is typed Object, so the list is cast to a raw ArrayList; if
                    // providePageList returned anything else, this throws ClassCastException.
                    fragment.pageList = (ArrayList) pageList;
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectRCCopyAndMoveRecordFragment(RCCopyAndMoveRecordFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectPdf2ImagePreviewFragment(Pdf2ImagePreviewFragment fragment) {
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Builds the view-model factory set for this fragment. A
                 * SavedStateViewModelFactory becomes the delegate inside a wrapper that also gets
                 * the fragment, its arguments and the activity's view-model map.
                 */
                @Override
                public Set<ViewModelProvider.Factory> provideViewModelFactories() {
                    Fragment fragment = this.fragment;
                    // The Application comes from the context module held on the root component.
                    Application application = ContextProvider.getApplication(activityComponent.getRetainedComponent()
                            .getAppComponent().applicationContextModule);
                    // Map of view-model entries from the activity component, passed unchanged to
                    // the wrapper.
                    Map map = activityComponent.getViewModelMap();
                    // Fragment.getArguments returns null when no arguments were set; the bundle
                    // becomes the default state for the saved-state factory and is also given to
                    // the wrapper.
                    Bundle arguments = fragment.getArguments();
                    // The fragment acts as the SavedStateRegistryOwner, so saved state for view
                    // models made here is tied to this fragment and seeded from its arguments.
                    SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, fragment,
                            arguments);
                    // Collections.singleton yields an immutable one-element set, so callers cannot
                    // add further factories to it.
                    return Collections.singleton(new BPGEYkUxWBZ4.MkrY1_rZ.yto4xR4cUoA.yto4xR4cUoA(fragment,
                            arguments, factory, map));
                }

                @Override
                public void injectMultipleImageOcrFragment(MultipleImageOcrFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Profile screen gets the application-wide settings object.
                 */
                @Override
                public void injectHomeProfileFragment(HomeProfileFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Needs both repositories: the general data repository and the ID photo
                 * repository, fetched by separate climbs.
                 */
                @Override
                public void injectIdPhotoMaskFragment(IdPhotoMaskFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                    fragment.idPhotoRepository = AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Resolves the settings object through the application component without assigning
                 * a field on the fragment.
                 */
                @Override
                public void injectRcTicket3000Fragment(RcTicket3000Fragment fragment) {
                    AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Only the ID photo repository is stored here; this fragment receives no data
                 * repository.
                 */
                @Override
                public void injectMakeIdPhotoFragment(MakeIdPhotoFragment fragment) {
                    fragment.idPhotoRepository = AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectPhotoTransResultFragment(PhotoTransResultFragment fragment) {
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Looks up the ID photo repository without assigning it to the fragment.
                 */
                @Override
                public void injectSearchSpecFragment(SearchSpecFragment fragment) {
                    AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectSpecInfoFragment(SpecInfoFragment fragment) {
                    fragment.idPhotoRepository = AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Stores both settings and data repository on the fragment, each from its own
                 * lookup.
                 */
                @Override
                public void injectRCSetSignFragment(RCSetSignFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Needs three application-level objects: settings, the ID photo repository and the
                 * data repository, each fetched by a fresh climb from the activity component.
                 */
                @Override
                public void injectIdPhotoPreviewFragment(IdPhotoPreviewFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                    fragment.idPhotoRepository = AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectQuickTransformResultFragment(QuickTransformResultFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectSpecTabFragment(SpecTabFragment fragment) {
                    AppComponent.getIdPhotoRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * The QR-code fragment receives the data repository.
                 */
                @Override
                public void injectCreateQRCodeFragment(CreateQRCodeFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * The PDF image preview gets settings only, unlike most preview fragments here,
                 * which take the data repository.
                 */
                @Override
                public void injectRCPdfImagePreViewFragment(RCPdfImagePreViewFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectPdf2HtmlPreviewFragment(Pdf2HtmlPreviewFragment fragment) {
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectToolsSearchFragment(ToolsSearchFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Split and merge of PDFs both use only the data repository.
                 */
                @Override
                public void injectPdfSplitFragment(PdfSplitFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Only the settings are stored on the fragment; the data repository is looked up
                 * afterwards without being assigned.
                 */
                @Override
                public void injectHomeToolsFragment(HomeToolsFragment fragment) {
                    fragment.appSettings = AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectMainFunctionFragment(MainFunctionFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Looks up settings without assigning them to the fragment.
                 */
                @Override
                public void injectShareFragment(ShareFragment fragment) {
                    AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectRCTranslationResultFragment(RCTranslationResultFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                @Override
                public void injectSingleImageConvertFragment(SingleImageConvertFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Looks up both settings and the data repository but stores neither on the
                 * fragment.
                 */
                @Override
                public void injectToolsManagerFragment(ToolsManagerFragment fragment) {
                    AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                    AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * Resolves settings through the application component; the fragment gets no field
                 * from this method.
                 */
                @Override
                public void injectAutoMeasureFragment(AutoMeasureFragment fragment) {
                    AppComponent.getAppSettings(activityComponent.getRetainedComponent().getAppComponent());
                }

                /**
                 * The number OCR fragment receives the data repository, like the other OCR
                 * fragments above.
                 */
                @Override
                public void injectNumberOcrFragment(NumberOcrFragment fragment) {
                    fragment.dataRepository = AppComponent.getDataRepository(activityComponent.getRetainedComponent().getAppComponent());
                }
            }
        }
    }
}
