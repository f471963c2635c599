/*
 * Holds shared dependency state and builds per-activity components that hand out ViewModel
 * factories and perform member injection. ComponentBuilder.build returns an ActivityComponentImpl,
 * and the ActivityInjectorImpl inside it is bound to one host Activity, which it wraps in a
 * Provider. When asked for ViewModel factories, the injector combines the host's intent extras,
 * its Application and a view-model map into a HiltViewModelFactory backed by a
 * SavedStateViewModelFactory. The inject methods for shortcut and receive activities pass the
 * enclosing component to injectMembers, and because the nested classes are inner rather than
 * static, every injector shares that outer instance.
 */
package app.main.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.elretra.cameratranslator.ui.activity.receive.BaseReceiveActivity;
import com.elretra.cameratranslator.ui.activity.shortcuts.BaseShortCutsActivity;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.InstanceFactory;
import dagger.internal.MemoizedSentinel;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.main.di.data.source.CloudService;
import app.main.di.ui.album.MainViewModelFactory;
import app.main.di.ui.album.SplashViewModelFactory;
import app.main.di.ui.album.picker.AlbumPickerViewModelFactory;
import app.main.di.ui.base.helper.ActivityHelper;
import app.main.di.ui.base.helper.ApplicationResolver;
import app.main.di.ui.base.helper.DialogHelper;
import app.main.di.ui.dialog.WaterMarkSettingViewModelFactory;
import app.main.di.ui.ocr.DocumentUploadViewModelFactory;
import app.main.di.ui.ocr.ImageCountViewModelFactory;
import app.main.di.ui.ocr.OcrFactory;
import app.main.di.ui.ocr.OcrLoginFactory;
import app.main.di.ui.ocr.RCLoginPresenterFactory;
import app.main.di.ui.ocr.RCPagesViewModelFactory;
import app.main.di.ui.ocr.RecordViewModelFactory;
import app.main.di.ui.ocr.SplitViewModelFactory;
import app.main.di.ui.ocr.TestVmFactory;
import app.main.di.ui.viewmodel.CameraViewModelFactory;
import app.main.di.ui.viewmodel.CheckTextViewModelFactory;
import app.main.di.ui.viewmodel.LanguageViewModelFactory;
import app.main.di.ui.viewmodel.MultiplePreviewViewModelFactory;
import app.main.di.ui.viewmodel.OcrResultViewModelFactory;
import app.main.di.ui.viewmodel.PDFPreviewViewModelFactory;
import app.main.di.ui.viewmodel.PagesViewModelFactory;
import app.main.di.ui.viewmodel.Pdf2HtmlPreviewViewModelFactory;
import app.main.di.ui.viewmodel.Pdf2ImagePreviewViewModelFactory;
import app.main.di.ui.viewmodel.PdfOcrViewModelFactory;
import app.main.di.ui.viewmodel.PdfTransformResultViewModelFactory;
import app.main.di.ui.viewmodel.PhotoTranMainViewModelFactory;
import app.main.di.ui.viewmodel.PhotoTranViewModelFactory;
import app.main.di.ui.viewmodel.PhotoTransResultViewModelFactory;
import app.main.di.ui.viewmodel.QuickTransformViewModelFactory;
import app.main.di.ui.viewmodel.RCFolderRecordViewModelFactory;
import app.main.di.ui.viewmodel.RCSearchViewModelFactory;
import app.main.di.ui.viewmodel.ScanViewModelFactory;
import app.main.di.ui.viewmodel.SearchPDFViewModelFactory;
import app.main.di.ui.viewmodel.SetSignViewModelFactory;
import app.main.di.ui.viewmodel.ShareViewModelFactory;
import app.main.di.ui.viewmodel.SingleImageConvertViewModelFactory;
import app.main.di.ui.viewmodel.TextTranViewModelFactory;
import app.main.di.ui.viewmodel.TextTranslateViewModelFactory;
import app.main.di.ui.viewmodel.TicketViewModelFactory;
import app.main.di.ui.viewmodel.TransResultViewModelFactory;
import app.main.di.ui.viewmodel.TranslationViewModelFactory;
import app.main.di.ui.viewmodel.V550PuzzleViewModelFactory;
import app.main.di.ui.viewmodel.ViewModuleFactory;
import app.main.di.ui.viewmodel.convert.FileConvertViewModelFactory;
import app.main.di.ui.viewmodel.home.HomeViewModelFactory;
import app.main.di.ui.viewmodel.home.MineViewModelFactory;
import app.main.di.ui.viewmodel.idphoto.MakeIdPhotoViewModelFactory;
import app.main.di.ui.viewmodel.idphoto.SearchSpecViewModelFactory;
import app.main.di.ui.viewmodel.measure.AutoMeasureViewModelFactory;
import app.main.di.ui.viewmodel.measure.MeasureRecordViewModelFactory;
import app.main.di.ui.viewmodel.picture.ComponentLifecycle;
import app.main.di.ui.viewmodel.picture.EnlargedPhotoPreviewViewModelFactory;
import app.main.di.ui.viewmodel.picture.PictureViewModelFactory;
import app.main.di.ui.viewmodel.scan.ScanResultFactory;
import app.main.di.ui.viewmodel.search.SearchResultViewModelFactory;
import app.main.di.ui.viewmodel.sign.SignatureViewModelFactory;

/**
 * The five Provider fields and sixteen memoized slots below are instance state, shared by every
 * ActivityComponentImpl built from the same KeyboardUtils object.
 */
public final class KeyboardUtils extends BaseComponent {

    /**
     * Starts null, like the other four Provider fields here; volatile so that a value written on
     * one thread is visible to readers on any other.
     */
    public volatile Provider<CloudService> cloudServiceProvider;

    public volatile Provider<Context> contextProvider;

    public volatile Provider<Gson> gsonProvider;

    public volatile Provider<LocalRepository> localRepositoryProvider;

    public volatile Provider<OcrRepository> ocrRepositoryProvider;

    // Each holds a sentinel until its instance is first created.
    public volatile Object factoryProvider1 = new MemoizedSentinel();

    /**
     * Follows the same sentinel pattern as factoryProvider1. The field is never null at start, so
     * code that needs to know whether the instance exists yet must compare against
     * MemoizedSentinel, not null.
     */
    public volatile Object factoryProvider2 = new MemoizedSentinel();

    public volatile Object factoryProvider3 = new MemoizedSentinel();

    public volatile Object factoryProvider4 = new MemoizedSentinel();

    public volatile Object factoryProvider5 = new MemoizedSentinel();

    public volatile Object factoryProvider6 = new MemoizedSentinel();

    public volatile Object factoryProvider7 = new MemoizedSentinel();

    public volatile Object factoryProvider8 = new MemoizedSentinel();

    public volatile Object factoryProvider9 = new MemoizedSentinel();

    public volatile Object factoryProvider10 = new MemoizedSentinel();

    public volatile Object factoryProvider11 = new MemoizedSentinel();

    public volatile Object factoryProvider12 = new MemoizedSentinel();

    public volatile Object factoryProvider13 = new MemoizedSentinel();

    public volatile Object factoryProvider14 = new MemoizedSentinel();

    public volatile Object factoryProvider15 = new MemoizedSentinel();

    public volatile Object factoryProvider16 = new MemoizedSentinel();

    /**
     * Inner class, so each builder keeps a reference to the KeyboardUtils that created it, and so
     * does everything it builds.
     */
    public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
        public ComponentBuilder() {
        }

        /**
         * Keeps no state between calls, so each call returns a new ActivityComponentImpl tied to
         * the same outer component.
         */
        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl();
        }
    }

    /**
     * Serves only as the enclosing scope for ActivityInjectorImpl; the component holds no fields
     * of its own.
     */
    public final class ActivityComponentImpl extends ActivityComponent {

        /**
         * One instance serves one host Activity, fixed at construction; its ViewModel factories
         * and injected members are derived from that activity and from the outer component.
         */
        public final class ActivityInjectorImpl extends ActivityInjector {
            /**
             * Starts null, as do all the Provider fields below; volatile so a write on one thread
             * is seen by readers on other threads.
             */
            public volatile Provider<ScanResultFactory> scanResultFactory;

            public volatile Provider<Pdf2HtmlPreviewViewModelFactory> pdf2HtmlPreviewFactory;

            public volatile Provider<PhotoTranMainViewModelFactory> photoTranMainFactory;

            public volatile Provider<QuickTransformViewModelFactory> quickTransformFactory;

            public volatile Provider<ComponentLifecycle> componentLifecycle;

            public volatile Provider<WaterMarkSettingViewModelFactory> waterMarkFactory;

            public volatile Provider<OcrFactory> ocrFactory;

            public volatile Provider<SplashViewModelFactory> splashFactory;

            public volatile Provider<OcrLoginFactory> ocrLoginFactory;

            public volatile Provider<DocumentUploadViewModelFactory> documentUploadFactory;

            public volatile Provider<AutoMeasureViewModelFactory> autoMeasureFactory;

            public volatile Provider<OcrResultViewModelFactory> ocrResultFactory;

            public volatile Provider<RCPagesViewModelFactory> rcPagesFactory;

            public volatile Provider<MineViewModelFactory> mineFactory;

            public volatile Provider<TransResultViewModelFactory> transResultFactory;

            public volatile Provider<PagesViewModelFactory> pagesFactory;

            public volatile Provider<CameraViewModelFactory> cameraFactory;

            public volatile Provider<PdfOcrViewModelFactory> pdfOcrFactory;

            public volatile Provider<SearchResultViewModelFactory> searchResultFactory;

            public volatile Provider<EnlargedPhotoPreviewViewModelFactory> enlargedPhotoPreviewFactory;

            public volatile Provider<DialogHelper> dialogHelper;

            public volatile Provider<PdfTransformResultViewModelFactory> pdfTransformResultFactory;

            public volatile Provider<CheckTextViewModelFactory> checkTextFactory;

            public volatile Provider<TicketViewModelFactory> ticketFactory;

            public volatile Provider<MainViewModelFactory> mainFactory;

            public volatile Provider<LanguageViewModelFactory> languageFactory;

            public volatile Provider<TestVmFactory> testVmFactory;

            public volatile Provider<RCLoginPresenterFactory> rcLoginPresenterFactory;

            public volatile Provider<TextTranslateViewModelFactory> textTranslateFactory;

            public volatile Provider<SingleImageConvertViewModelFactory> singleImageConvertFactory;

            public volatile Provider<SetSignViewModelFactory> setSignFactory;

            public volatile Provider<MultiplePreviewViewModelFactory> multiplePreviewFactory;

            public volatile Provider<ImageCountViewModelFactory> imageCountFactory;

            public volatile Provider<PhotoTransResultViewModelFactory> photoTransResultFactory;

            public volatile Provider<ScanViewModelFactory> scanFactory;

            public volatile Provider<ActivityHelper> activityHelper;

            public volatile Provider<V550PuzzleViewModelFactory> puzzleFactory;

            public volatile Provider<TextTranViewModelFactory> textTranFactory;

            public volatile Provider<SearchPDFViewModelFactory> searchPdfFactory;

            public volatile Provider<Pdf2ImagePreviewViewModelFactory> pdf2ImagePreviewFactory;

            public volatile Provider<PhotoTranViewModelFactory> photoTranFactory;

            public volatile Provider<PDFPreviewViewModelFactory> pdfPreviewFactory;

            public volatile Provider<RCSearchViewModelFactory> rcSearchFactory;

            public volatile Provider<FileConvertViewModelFactory> fileConvertFactory;

            public volatile Provider<MeasureRecordViewModelFactory> measureRecordFactory;

            public volatile Provider<AlbumPickerViewModelFactory> albumPickerFactory;

            public volatile Provider<SplitViewModelFactory> splitFactory;

            public volatile Provider<RCFolderRecordViewModelFactory> rcFolderRecordFactory;

            public volatile Provider<MakeIdPhotoViewModelFactory> makeIdPhotoFactory;

            public volatile Provider<ViewModuleFactory> viewModuleFactory;

            public volatile Provider<TranslationViewModelFactory> translationFactory;

            public volatile Provider<SignatureViewModelFactory> signatureFactory;

            public volatile Provider<ShareViewModelFactory> shareFactory;

            public volatile Provider<RecordViewModelFactory> recordFactory;

            public volatile Provider<PictureViewModelFactory> pictureFactory;

            public volatile Provider<HomeViewModelFactory> homeFactory;

            public volatile Provider<SearchSpecViewModelFactory> searchSpecFactory;

            /**
             * Final and required to be non-null, so every method here can use it without a null
             * check.
             */
            public final Activity hostActivity;

            /**
             * Wraps hostActivity in a Dagger InstanceFactory, which returns that same Activity
             * object on every get().
             */
            public Provider<Activity> activityProvider;

            public ActivityInjectorImpl(Activity hostActivity) {
                this.hostActivity = hostActivity;
                // The field is assigned before this check, but a null host still throws a
                // NullPointerException with this message, so the constructor fails and no injector
                // is ever left holding a null activity.
                Objects.requireNonNull(hostActivity, "instance cannot be null");
                this.activityProvider = InstanceFactory.create(hostActivity);
            }

            /**
             * Nothing is cached, so each call returns a new builder for fragment-level components.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new ActivityFragmentComponentBuilder();
            }

            /**
             * Injection runs through injectMembers on the enclosing KeyboardUtils, and the value
             * it returns is discarded here.
             */
            @Override
            public void injectShortCuts(BaseShortCutsActivity baseShortCutsActivity) {
                injectMembers(KeyboardUtils.this);
            }

            /**
             * Builds its result again on every call; callers that keep the set must not expect
             * later changes to the intent to reach it.
             */
            @Override
            public Set<ViewModelProvider.Factory> getViewModelFactories() {
                // A local copy of the host, used below for the owner cast and for reading the
                // launch intent.
                Activity hostActivity1 = this.hostActivity;
                // The Application handed to SavedStateViewModelFactory is obtained through
                // ApplicationResolver and not by casting the activity's context.
                Application application = ApplicationResolver.resolveApplication(KeyboardUtils.this.hostActivity);
                // Evaluated once per call; the resulting raw map gives HiltViewModelFactory the
                // set of view models it can build directly.
                Map viewModelMap = this.createViewModelMap();
                // The host must be a ComponentActivity, since it serves as the saved-state
                // registry owner; any other Activity type makes this cast throw
                // ClassCastException.
                ComponentActivity owner = (ComponentActivity) hostActivity1;
                Bundle extras;
                // getIntent can return null, and getExtras can return null when the intent carries
                // no extras, so extras may be null on either path and both factories must accept
                // that. For example, an activity started with a Bundle holding one entry passes
                // that Bundle as default arguments, while one with no extras passes null.
                if (hostActivity1.getIntent() != null) {
                    extras = hostActivity1.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // The fallback factory, used for view models that viewModelMap has no entry for;
                // it gives them a SavedStateHandle seeded with the same extras.
                SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, extras);
                // Collections.singleton returns an immutable set of exactly one factory, so
                // callers that try to add to it get UnsupportedOperationException. The Hilt
                // factory wraps the delegate and receives the same owner and extras, so both paths
                // see identical default arguments.
                return Collections.<ViewModelProvider.Factory>singleton(
                        new HiltViewModelFactory(owner, extras, delegate, viewModelMap)
                );
            }

            /**
             * Unlike injectShortCuts, this keeps the value that injectMembers returns and writes
             * it into the activity.
             */
            @Override
            public void injectReceive(BaseReceiveActivity baseReceiveActivity) {
                // The value must be assignable to the activity's quickToast field, and each call
                // replaces whatever that field held before.
                baseReceiveActivity.quickToast = injectMembers(KeyboardUtils.this);
            }
        }
    }
}
