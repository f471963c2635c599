/*
 * Wires view model factories and activity injection for the app through nested Dagger/Hilt
 * component classes, each inner instance reaching its parent's fields through the enclosing
 * reference. The outer object holds provider slots and memoized slots, plus a
 * ServiceSubcomponentBuilder fixed at construction. ComponentBuilder makes an
 * ActivityRetainedComponentImpl, and inside it ActivityComponentImpl builds a map from view model
 * class names to IndexedProvider objects, each tagged with a fixed integer. Those providers are
 * made on the first call to getViewModelCreators, cached in fields, and reused by later calls on
 * the same component. Two inject methods do work: one hands the outer object to a static helper,
 * the other sets a field on the activity from it.
 */
package app.di;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.elretra.cameratranslator.model.bean.RCLiveUser;
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;
import com.elretra.cameratranslator.ui.activity.MotherActivity;
import com.elretra.cameratranslator.ui.activity.SonActivity;
import com.elretra.cameratranslator.ui.activity.StarterActivity;
import com.elretra.cameratranslator.ui.activity.TranslateMainActivity;
import com.elretra.cameratranslator.ui.activity.qrcode.ScanQRCodeActivity;
import com.elretra.cameratranslator.ui.fragment.RCLoginActivity;
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity;
import com.elretra.cameratranslator.ui.fragment.RCTicketCropActivity;
import com.elretra.cameratranslator.ui.fragment.ShareActivity;
import com.elretra.cameratranslator.ui.tools.activity.ContainerNewActivity;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import app.di.component.ServiceSubcomponentBuilder;
import app.prefs.OcrRecordDao;
import app.prefs.CacheDao;
import app.data.remote.LocalRepository;
import app.data.remote.OcrRepository;
import app.data.remote.UserRepository2;
import app.di.download.SoDownloadRepository;
import app.di.ui.activity.qrcode.CreateQRCodeViewModelFactory;
import app.di.ui.fragment.CropOneViewModelFactory;
import app.di.ui.fragment.DocumentUploadViewModelFactory;
import app.di.ui.fragment.aitranslate.ChatAiViewModelFactory;
import app.di.ui.fragment.area.AutoMeasureHeightViewModelFactory;
import app.di.ui.fragment.picture.EnlargedPhotoPreviewViewModelFactory;
import app.di.ui.fragment.picture.EnlargedViewModelFactory;
import app.di.ui.viewmodel.A4ViewModelFactory;
import app.di.ui.viewmodel.BasePdfEditViewModelFactory;
import app.di.ui.viewmodel.BaseSignViewModelFactory;

/**
 * Outermost level of the nesting: every inner component reads this object's fields through
 * KeyboardUtils.this, so state held here is shared by all retained and activity components built
 * under one instance.
 */
public final class KeyboardUtils extends ActivityErrorReporter {
    /**
     * These nine Provider slots start null, and the constructor below does not fill them. Each is
     * volatile, so once one thread stores a provider, another thread reading the slot sees the
     * stored reference instead of a stale null.
     */
    public volatile Provider<CacheDao> pdfTransformResultDecryptionViewModelProvider;
    public volatile Provider<RCLiveUser> numberOcrViewModelProvider;
    public volatile Provider<OcrRecordDao> quickTransformViewModelProvider;
    public volatile Provider<Context> pictureProcessingResultPreviewViewModelProvider;
    public volatile Provider<Gson> quickTransformBackgroundViewModelProvider;
    public volatile Provider<LocalRepository> localRepositoryProvider;
    /**
     * Slot for a Provider of UserRepository2; like its neighbours it is typed by what it yields,
     * and its name does not say what it holds.
     */
    public volatile Provider<UserRepository2> multiplePreviewViewModelProvider;
    public volatile Provider<SoDownloadRepository> photoTransResultViewModelProvider;
    public volatile Provider<OcrRepository> makeIdPhotoViewModelProvider;
    /**
     * Each Object slot from here on starts as a MemoizedSentinel, the marker Dagger uses for a
     * value not yet created. The field is typed Object so one slot can hold either the marker or,
     * later, the value itself.
     */
    public volatile Object autoMeasureHeightViewModelProvider = new MemoizedSentinel();
    public volatile Object autoMeasureViewModelProvider = new MemoizedSentinel();
    public volatile Object basePdfEditViewModelProvider = new MemoizedSentinel();
    public volatile Object baseSignViewModelProvider = new MemoizedSentinel();
    public volatile Object cashierViewModelProvider = new MemoizedSentinel();
    public volatile Object chatAiViewModelProvider = new MemoizedSentinel();
    public volatile Object createQrCodeViewModelProvider = new MemoizedSentinel();
    public volatile Object cropImageViewModelProvider = new MemoizedSentinel();
    public volatile Object cropOneViewModelProvider = new MemoizedSentinel();
    public volatile Object cropTicketViewModelProvider = new MemoizedSentinel();
    public volatile Object cropTranViewModelProvider = new MemoizedSentinel();
    public volatile Object enlargedPreviewViewModelProvider = new MemoizedSentinel();
    public volatile Object enlargedScaleViewModelProvider = new MemoizedSentinel();
    public volatile Object home2ViewModelProvider = new MemoizedSentinel();
    public volatile Object homeViewModelProvider = new MemoizedSentinel();
    public volatile Object idPhotoPreviewViewModelProvider = new MemoizedSentinel();
    public volatile Object imageConvertViewModelProvider = new MemoizedSentinel();
    public volatile Object imageCountViewModelProvider = new MemoizedSentinel();
    public volatile Object imageViewModelProvider = new MemoizedSentinel();
    public volatile Object imgCropViewModelProvider = new MemoizedSentinel();
    public volatile Object loginViewModelProvider = new MemoizedSentinel();
    public volatile Object mainViewModelProvider = new MemoizedSentinel();
    public volatile Object homeMineViewModelProvider = new MemoizedSentinel();
    public volatile Object ocrResultViewModelProvider = new MemoizedSentinel();
    public volatile Object officePreviewViewModelProvider = new MemoizedSentinel();
    public volatile Object pdfPreviewViewModelProvider = new MemoizedSentinel();
    /**
     * Final and set once in the constructor, so every component nested under this instance works
     * with the same ServiceSubcomponentBuilder for its whole life.
     */
    public final ServiceSubcomponentBuilder serviceBuilder;

    /**
     * Only the service builder is stored. The provider slots stay null and the memo slots keep
     * their sentinels, so constructing this object creates no providers or values.
     */
    public KeyboardUtils(ServiceSubcomponentBuilder serviceBuilder) {
        this.serviceBuilder = serviceBuilder;
    }

    /**
     * As an inner class, each ComponentBuilder is bound to one KeyboardUtils instance, and every
     * retained component it builds shares that instance's fields.
     */
    public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
        public ComponentBuilder() {}

        @Override
        public ActivityRetainedComponentImpl build() {
            // Takes no inputs and caches nothing, so every call returns a new
            // ActivityRetainedComponentImpl. Two callers get two distinct retained components over
            // the same outer state.
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Declares no members of its own here; it serves as the enclosing instance for
     * ActivityComponentImpl, so an activity component can only exist under one of these.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentImplBase {

        /**
         * Activity-level component: each instance keeps its own cache of factory providers in
         * fields and answers member-injection calls for the activity types listed below.
         */
        public final class ActivityComponentImpl extends ActivityComponentImplBase {
            /**
             * Factory provider caches: each stays null until getViewModelCreators first needs it,
             * then holds the same IndexedProvider for later calls on this component. A new
             * ActivityComponentImpl starts with all of them null again, so caches are never
             * carried across instances.
             */
            public volatile Provider<ChatAiViewModelFactory> chatAiViewModelFactoryProvider;
            public volatile Provider<BaseSignViewModelFactory> baseSignViewModelFactoryProvider;
            public volatile Provider<BasePdfEditViewModelFactory> basePdfEditViewModelFactoryProvider;
            public volatile Provider<CropOneViewModelFactory> cropOneViewModelFactoryProvider;
            public volatile Provider<EnlargedViewModelFactory> enlargedViewModelFactoryProvider;
            public volatile Provider<DocumentUploadViewModelFactory> documentUploadViewModelFactoryProvider;
            public volatile Provider<AutoMeasureHeightViewModelFactory> autoMeasureHeightViewModelFactoryProvider;
            public volatile Provider<CreateQRCodeViewModelFactory> createQrCodeViewModelFactoryProvider;
            public volatile Provider<A4ViewModelFactory> a4ViewModelFactoryProvider;
            public volatile Provider<EnlargedPhotoPreviewViewModelFactory> enlargedPhotoPreviewViewModelFactoryProvider;

            /**
             * Carries what a fragment-level component needs: the fragment to bind and the activity
             * component it sits under.
             */
            public final class FragmentContext implements FragmentComponentBuilder {
                /**
                 * Starts null and nothing here assigns it; whoever fills in this context sets the
                 * public field directly.
                 */
                public Fragment fragment;
                /**
                 * Captured once when the FragmentContext is constructed, tying it to the activity
                 * component that created it rather than to any later one.
                 */
                public final ActivityComponentImpl activityComponent = ActivityComponentImpl.this;

                public FragmentContext() {}
            }

            // View model class names mapped to providers of their factories; each provider is created on first use.
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelCreators() {
                // 74 is the number of entries put below, indices 0 through 73. MapBuilder uses it
                // only to size its backing map, so an extra entry still works and just causes a
                // resize. Entries keep insertion order, and the build() at the end returns an
                // unmodifiable view, so callers cannot add to or change the map.
                MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> builder = MapBuilder.newMapBuilder(74);
                // Every block has the same steps: read the volatile field once into a local, so
                // the null test and the put use one reference. If the field is null, build an
                // IndexedProvider with the block's literal index and store it back; otherwise
                // reuse the stored one.
                Provider a4ViewModelFactoryProvider = this.a4ViewModelFactoryProvider;
                if (a4ViewModelFactoryProvider == null) {
                    // Index 0 belongs to A4ViewModel. Indices are literals that happen to follow
                    // block order, so they run 0 to 73 with none repeated.
                    a4ViewModelFactoryProvider = new IndexedProvider<>(0);
                    this.a4ViewModelFactoryProvider = a4ViewModelFactoryProvider;
                }
                // Keys are full class names held as plain strings. Renaming or moving a view model
                // class without changing its string here leaves the entry under the old name, and
                // a lookup for the new name finds nothing.
                builder.put("com.elretra.cameratranslator.ui.viewmodel.A4ViewModel", a4ViewModelFactoryProvider);
                Provider autoMeasureHeightViewModelFactoryProvider = this.autoMeasureHeightViewModelFactoryProvider;
                if (autoMeasureHeightViewModelFactoryProvider == null) {
                    // Worked trace: on the first call the field is null, so IndexedProvider(1) is
                    // built, stored and put under the AutoMeasureHeightViewModel key. A second
                    // call finds the field set and puts that same object again.
                    autoMeasureHeightViewModelFactoryProvider = new IndexedProvider<>(1);
                    this.autoMeasureHeightViewModelFactoryProvider = autoMeasureHeightViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel",
                        autoMeasureHeightViewModelFactoryProvider);
                Provider autoMeasureViewModelFactoryProvider = this.autoMeasureViewModelFactoryProvider;
                if (autoMeasureViewModelFactoryProvider == null) {
                    autoMeasureViewModelFactoryProvider = new IndexedProvider<>(2);
                    this.autoMeasureViewModelFactoryProvider = autoMeasureViewModelFactoryProvider;
                }
                // Each index is written as a literal, not counted from its position, so moving or
                // inserting a block changes nothing for the others. A new block needs an index not
                // already used in this method.
                builder.put("com.elretra.cameratranslator.ui.fragment.area.AutoMeasureViewModel", autoMeasureViewModelFactoryProvider);
                Provider basePdfEditViewModelFactoryProvider = this.basePdfEditViewModelFactoryProvider;
                if (basePdfEditViewModelFactoryProvider == null) {
                    basePdfEditViewModelFactoryProvider = new IndexedProvider<>(3);
                    this.basePdfEditViewModelFactoryProvider = basePdfEditViewModelFactoryProvider;
                }
                // BasePdfEditViewModel takes index 3; its cache field is one of the ten declared
                // on this class, so it starts null on each new component.
                builder.put("com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel", basePdfEditViewModelFactoryProvider);
                Provider baseSignViewModelFactoryProvider = this.baseSignViewModelFactoryProvider;
                if (baseSignViewModelFactoryProvider == null) {
                    baseSignViewModelFactoryProvider = new IndexedProvider<>(4);
                    this.baseSignViewModelFactoryProvider = baseSignViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel", baseSignViewModelFactoryProvider);
                Provider cashierViewModelFactoryProvider = this.cashierViewModelFactoryProvider;
                if (cashierViewModelFactoryProvider == null) {
                    cashierViewModelFactoryProvider = new IndexedProvider<>(5);
                    this.cashierViewModelFactoryProvider = cashierViewModelFactoryProvider;
                }
                // Index 5 is the cashier view model. Its provider is created and cached
                // independently, so requesting this entry never creates any other entry's
                // provider.
                builder.put("com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel", cashierViewModelFactoryProvider);
                Provider chatAiViewModelFactoryProvider = this.chatAiViewModelFactoryProvider;
                if (chatAiViewModelFactoryProvider == null) {
                    chatAiViewModelFactoryProvider = new IndexedProvider<>(6);
                    this.chatAiViewModelFactoryProvider = chatAiViewModelFactoryProvider;
                }
                // An entry is found only by a key string equal, character for character, to this
                // one, package segments included.
                builder.put("com.elretra.cameratranslator.ui.fragment.aireanslate.ChatAiViewModel", chatAiViewModelFactoryProvider);
                Provider createQrCodeViewModelFactoryProvider = this.createQrCodeViewModelFactoryProvider;
                if (createQrCodeViewModelFactoryProvider == null) {
                    createQrCodeViewModelFactoryProvider = new IndexedProvider<>(7);
                    this.createQrCodeViewModelFactoryProvider = createQrCodeViewModelFactoryProvider;
                }
                // Nested classes are keyed with a dot between outer and inner names, the
                // canonical-name form, not the binary form that uses a dollar sign; here
                // CreateQRCodeViewModel inside CreateQRCodeFragment, index 7.
                builder.put("com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment.CreateQRCodeViewModel",
                        createQrCodeViewModelFactoryProvider);
                Provider cropImageViewModelFactoryProvider = this.cropImageViewModelFactoryProvider;
                if (cropImageViewModelFactoryProvider == null) {
                    cropImageViewModelFactoryProvider = new IndexedProvider<>(8);
                    this.cropImageViewModelFactoryProvider = cropImageViewModelFactoryProvider;
                }
                // Entries 8 to 12 cover five separate crop-related classes, each with its own
                // cache field and index, so they are five distinct providers.
                builder.put("com.elretra.cameratranslator.ui.fragment.CropImageViewModel", cropImageViewModelFactoryProvider);
                Provider cropMoreViewModelFactoryProvider = this.cropMoreViewModelFactoryProvider;
                if (cropMoreViewModelFactoryProvider == null) {
                    cropMoreViewModelFactoryProvider = new IndexedProvider<>(9);
                    this.cropMoreViewModelFactoryProvider = cropMoreViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.CropMoreViewModel", cropMoreViewModelFactoryProvider);
                Provider cropOneViewModelFactoryProvider = this.cropOneViewModelFactoryProvider;
                if (cropOneViewModelFactoryProvider == null) {
                    cropOneViewModelFactoryProvider = new IndexedProvider<>(10);
                    this.cropOneViewModelFactoryProvider = cropOneViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.CropOneViewModel", cropOneViewModelFactoryProvider);
                Provider cropTicketViewModelFactoryProvider = this.cropTicketViewModelFactoryProvider;
                if (cropTicketViewModelFactoryProvider == null) {
                    cropTicketViewModelFactoryProvider = new IndexedProvider<>(11);
                    this.cropTicketViewModelFactoryProvider = cropTicketViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.CropTicketViewModel", cropTicketViewModelFactoryProvider);
                Provider cropTranViewModelFactoryProvider = this.cropTranViewModelFactoryProvider;
                if (cropTranViewModelFactoryProvider == null) {
                    cropTranViewModelFactoryProvider = new IndexedProvider<>(12);
                    this.cropTranViewModelFactoryProvider = cropTranViewModelFactoryProvider;
                }
                // CropTranViewModel takes index 12, closing the crop group; the next index, 13,
                // starts the document-upload entry.
                builder.put("com.elretra.cameratranslator.ui.fragment.CropTranViewModel", cropTranViewModelFactoryProvider);
                Provider documentUploadViewModelFactoryProvider = this.documentUploadViewModelFactoryProvider;
                if (documentUploadViewModelFactoryProvider == null) {
                    documentUploadViewModelFactoryProvider = new IndexedProvider<>(13);
                    this.documentUploadViewModelFactoryProvider = documentUploadViewModelFactoryProvider;
                }
                // Index 13; this provider field is declared on this class, so a fresh
                // ActivityComponentImpl builds a new IndexedProvider(13) on its first call.
                builder.put("com.elretra.cameratranslator.ui.fragment.DocumentUploadViewModel", documentUploadViewModelFactoryProvider);
                Provider enlargedPhotoPreviewViewModelFactoryProvider = this.enlargedPhotoPreviewViewModelFactoryProvider;
                if (enlargedPhotoPreviewViewModelFactoryProvider == null) {
                    enlargedPhotoPreviewViewModelFactoryProvider = new IndexedProvider<>(14);
                    this.enlargedPhotoPreviewViewModelFactoryProvider = enlargedPhotoPreviewViewModelFactoryProvider;
                }
                // Indices 14 and 15 are both view models nested inside picture fragments, so each
                // key names the outer fragment, then a dot, then the inner class.
                builder.put("com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel",
                        enlargedPhotoPreviewViewModelFactoryProvider);
                Provider enlargedViewModelFactoryProvider = this.enlargedViewModelFactoryProvider;
                if (enlargedViewModelFactoryProvider == null) {
                    enlargedViewModelFactoryProvider = new IndexedProvider<>(15);
                    this.enlargedViewModelFactoryProvider = enlargedViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment.EnlargedViewModel",
                        enlargedViewModelFactoryProvider);
                Provider home2ViewModelFactoryProvider = this.home2ViewModelFactoryProvider;
                if (home2ViewModelFactoryProvider == null) {
                    home2ViewModelFactoryProvider = new IndexedProvider<>(16);
                    this.home2ViewModelFactoryProvider = home2ViewModelFactoryProvider;
                }
                // Home2ViewModel (16) and HomeViewModel (17) are separate keys; map keys compare
                // whole strings, so a shared prefix has no effect.
                builder.put("com.elretra.cameratranslator.ui.viewmodel.Home2ViewModel", home2ViewModelFactoryProvider);
                Provider homeViewModelFactoryProvider = this.homeViewModelFactoryProvider;
                if (homeViewModelFactoryProvider == null) {
                    homeViewModelFactoryProvider = new IndexedProvider<>(17);
                    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.HomeViewModel", homeViewModelFactoryProvider);
                Provider idPhotoPreviewViewModelFactoryProvider = this.idPhotoPreviewViewModelFactoryProvider;
                if (idPhotoPreviewViewModelFactoryProvider == null) {
                    idPhotoPreviewViewModelFactoryProvider = new IndexedProvider<>(18);
                    this.idPhotoPreviewViewModelFactoryProvider = idPhotoPreviewViewModelFactoryProvider;
                }
                // Index 18, another nested class: IdPhotoPreviewViewModel inside
                // IdPhotoPreviewFragment in the identification package.
                builder.put("com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment.IdPhotoPreviewViewModel",
                        idPhotoPreviewViewModelFactoryProvider);
                Provider imageConvertViewModelFactoryProvider = this.imageConvertViewModelFactoryProvider;
                if (imageConvertViewModelFactoryProvider == null) {
                    imageConvertViewModelFactoryProvider = new IndexedProvider<>(19);
                    this.imageConvertViewModelFactoryProvider = imageConvertViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel", imageConvertViewModelFactoryProvider);
                Provider imageCountViewModelFactoryProvider = this.imageCountViewModelFactoryProvider;
                if (imageCountViewModelFactoryProvider == null) {
                    imageCountViewModelFactoryProvider = new IndexedProvider<>(20);
                    this.imageCountViewModelFactoryProvider = imageCountViewModelFactoryProvider;
                }
                // Index 20 comes from the scancount package; the package is part of the key, so a
                // class with the same simple name elsewhere would need a different string.
                builder.put("com.elretra.cameratranslator.ui.fragment.scancount.ImageCountViewModel", imageCountViewModelFactoryProvider);
                Provider imageViewModelFactoryProvider = this.imageViewModelFactoryProvider;
                if (imageViewModelFactoryProvider == null) {
                    imageViewModelFactoryProvider = new IndexedProvider<>(21);
                    this.imageViewModelFactoryProvider = imageViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.ImageViewModel", imageViewModelFactoryProvider);
                Provider imgCropViewModelFactoryProvider = this.imgCropViewModelFactoryProvider;
                if (imgCropViewModelFactoryProvider == null) {
                    imgCropViewModelFactoryProvider = new IndexedProvider<>(22);
                    this.imgCropViewModelFactoryProvider = imgCropViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.ImgCropViewModel", imgCropViewModelFactoryProvider);
                Provider loginViewModelFactoryProvider = this.loginViewModelFactoryProvider;
                if (loginViewModelFactoryProvider == null) {
                    loginViewModelFactoryProvider = new IndexedProvider<>(23);
                    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
                }
                // LoginViewModel (23) and the RCLoginPresenter entry further down (50) are
                // different keys with different providers and cache fields.
                builder.put("com.elretra.cameratranslator.ui.viewmodel.LoginViewModel", loginViewModelFactoryProvider);
                Provider mainViewModelFactoryProvider = this.mainViewModelFactoryProvider;
                if (mainViewModelFactoryProvider == null) {
                    mainViewModelFactoryProvider = new IndexedProvider<>(24);
                    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
                }
                // Index 24; this key's package is ui.activity rather than ui.fragment or
                // ui.viewmodel, and the string must follow where the class actually lives.
                builder.put("com.elretra.cameratranslator.ui.activity.MainViewModel", mainViewModelFactoryProvider);
                Provider makeIdPhotoViewModelFactoryProvider = this.makeIdPhotoViewModelFactoryProvider;
                if (makeIdPhotoViewModelFactoryProvider == null) {
                    makeIdPhotoViewModelFactoryProvider = new IndexedProvider<>(25);
                    this.makeIdPhotoViewModelFactoryProvider = makeIdPhotoViewModelFactoryProvider;
                }
                // Index 25 maps MakeIdPhotoViewModel nested inside MakeIdPhotoFragment.
                builder.put("com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment.MakeIdPhotoViewModel",
                        makeIdPhotoViewModelFactoryProvider);
                Provider homeMineViewModelFactoryProvider = this.homeMineViewModelFactoryProvider;
                if (homeMineViewModelFactoryProvider == null) {
                    homeMineViewModelFactoryProvider = new IndexedProvider<>(26);
                    this.homeMineViewModelFactoryProvider = homeMineViewModelFactoryProvider;
                }
                // Two classes share the simple name MineViewModel, one in fragment.home here at 26
                // and one in viewmodel at 27. Because keys are full names they do not collide, and
                // each keeps its own field and index.
                builder.put("com.elretra.cameratranslator.ui.fragment.home.MineViewModel", homeMineViewModelFactoryProvider);
                Provider mineViewModelFactoryProvider = this.mineViewModelFactoryProvider;
                if (mineViewModelFactoryProvider == null) {
                    mineViewModelFactoryProvider = new IndexedProvider<>(27);
                    this.mineViewModelFactoryProvider = mineViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.MineViewModel", mineViewModelFactoryProvider);
                Provider multiplePreviewViewModelFactoryProvider = this.multiplePreviewViewModelFactoryProvider;
                if (multiplePreviewViewModelFactoryProvider == null) {
                    multiplePreviewViewModelFactoryProvider = new IndexedProvider<>(28);
                    this.multiplePreviewViewModelFactoryProvider = multiplePreviewViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.MultiplePreviewViewModel", multiplePreviewViewModelFactoryProvider);
                Provider numberOcrViewModelFactoryProvider = this.numberOcrViewModelFactoryProvider;
                if (numberOcrViewModelFactoryProvider == null) {
                    numberOcrViewModelFactoryProvider = new IndexedProvider<>(29);
                    this.numberOcrViewModelFactoryProvider = numberOcrViewModelFactoryProvider;
                }
                // Index 29; from here to 42 the entries follow the same read-check-create-put
                // steps with no special cases.
                builder.put("com.elretra.cameratranslator.ui.fragment.NumberOcrViewModel", numberOcrViewModelFactoryProvider);
                Provider ocrResultViewModelFactoryProvider = this.ocrResultViewModelFactoryProvider;
                if (ocrResultViewModelFactoryProvider == null) {
                    ocrResultViewModelFactoryProvider = new IndexedProvider<>(30);
                    this.ocrResultViewModelFactoryProvider = ocrResultViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.OCRResultViewModel", ocrResultViewModelFactoryProvider);
                Provider officePreviewViewModelFactoryProvider = this.officePreviewViewModelFactoryProvider;
                if (officePreviewViewModelFactoryProvider == null) {
                    officePreviewViewModelFactoryProvider = new IndexedProvider<>(31);
                    this.officePreviewViewModelFactoryProvider = officePreviewViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.OfficePreviewViewModel", officePreviewViewModelFactoryProvider);
                Provider pdfPreviewViewModelFactoryProvider = this.pdfPreviewViewModelFactoryProvider;
                if (pdfPreviewViewModelFactoryProvider == null) {
                    pdfPreviewViewModelFactoryProvider = new IndexedProvider<>(32);
                    this.pdfPreviewViewModelFactoryProvider = pdfPreviewViewModelFactoryProvider;
                }
                // PDFPreviewViewModel at 32 keeps its upper-case PDF in the key; the string must
                // match the class name's letter case exactly.
                builder.put("com.elretra.cameratranslator.ui.fragment.PDFPreviewViewModel", pdfPreviewViewModelFactoryProvider);
                Provider pagesViewModelFactoryProvider = this.pagesViewModelFactoryProvider;
                if (pagesViewModelFactoryProvider == null) {
                    pagesViewModelFactoryProvider = new IndexedProvider<>(33);
                    this.pagesViewModelFactoryProvider = pagesViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.PagesViewModel", pagesViewModelFactoryProvider);
                Provider pdf2HtmlPreviewViewModelFactoryProvider = this.pdf2HtmlPreviewViewModelFactoryProvider;
                if (pdf2HtmlPreviewViewModelFactoryProvider == null) {
                    pdf2HtmlPreviewViewModelFactoryProvider = new IndexedProvider<>(34);
                    this.pdf2HtmlPreviewViewModelFactoryProvider = pdf2HtmlPreviewViewModelFactoryProvider;
                }
                // Pdf2HtmlPreviewViewModel (34) and Pdf2ImagePreviewViewModel (35) differ only in
                // one word of the key and are separate entries.
                builder.put("com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewViewModel", pdf2HtmlPreviewViewModelFactoryProvider);
                Provider pdf2ImagePreviewViewModelFactoryProvider = this.pdf2ImagePreviewViewModelFactoryProvider;
                if (pdf2ImagePreviewViewModelFactoryProvider == null) {
                    pdf2ImagePreviewViewModelFactoryProvider = new IndexedProvider<>(35);
                    this.pdf2ImagePreviewViewModelFactoryProvider = pdf2ImagePreviewViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewViewModel", pdf2ImagePreviewViewModelFactoryProvider);
                Provider pdfOcrViewModelFactoryProvider = this.pdfOcrViewModelFactoryProvider;
                if (pdfOcrViewModelFactoryProvider == null) {
                    pdfOcrViewModelFactoryProvider = new IndexedProvider<>(36);
                    this.pdfOcrViewModelFactoryProvider = pdfOcrViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.PdfOcrViewModel", pdfOcrViewModelFactoryProvider);
                Provider pdfTransformResultDecryptionViewModelFactoryProvider = this.pdfTransformResultDecryptionViewModelFactoryProvider;
                if (pdfTransformResultDecryptionViewModelFactoryProvider == null) {
                    pdfTransformResultDecryptionViewModelFactoryProvider = new IndexedProvider<>(37);
                    this.pdfTransformResultDecryptionViewModelFactoryProvider = pdfTransformResultDecryptionViewModelFactoryProvider;
                }
                // Index 37; the long key is split across lines only in the call, it is still one
                // string.
                builder.put("com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel",
                        pdfTransformResultDecryptionViewModelFactoryProvider);
                Provider pdfTransformResultViewModelFactoryProvider = this.pdfTransformResultViewModelFactoryProvider;
                if (pdfTransformResultViewModelFactoryProvider == null) {
                    pdfTransformResultViewModelFactoryProvider = new IndexedProvider<>(38);
                    this.pdfTransformResultViewModelFactoryProvider = pdfTransformResultViewModelFactoryProvider;
                }
                // Index 38 is the plain result entry, separate from the decryption variant at 37.
                builder.put("com.elretra.cameratranslator.ui.fragment.PdfTransformResultViewModel", pdfTransformResultViewModelFactoryProvider);
                Provider photoTranMainViewModelFactoryProvider = this.photoTranMainViewModelFactoryProvider;
                if (photoTranMainViewModelFactoryProvider == null) {
                    photoTranMainViewModelFactoryProvider = new IndexedProvider<>(39);
                    this.photoTranMainViewModelFactoryProvider = photoTranMainViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTranMainViewModel", photoTranMainViewModelFactoryProvider);
                Provider photoTranViewModelFactoryProvider = this.photoTranViewModelFactoryProvider;
                if (photoTranViewModelFactoryProvider == null) {
                    photoTranViewModelFactoryProvider = new IndexedProvider<>(40);
                    this.photoTranViewModelFactoryProvider = photoTranViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTranViewModel", photoTranViewModelFactoryProvider);
                Provider photoTransResultViewModelFactoryProvider = this.photoTransResultViewModelFactoryProvider;
                if (photoTransResultViewModelFactoryProvider == null) {
                    photoTransResultViewModelFactoryProvider = new IndexedProvider<>(41);
                    this.photoTransResultViewModelFactoryProvider = photoTransResultViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.PhotoTransResultViewModel", photoTransResultViewModelFactoryProvider);
                Provider pictureProcessingResultPreviewViewModelFactoryProvider = this.pictureProcessingResultPreviewViewModelFactoryProvider;
                if (pictureProcessingResultPreviewViewModelFactoryProvider == null) {
                    pictureProcessingResultPreviewViewModelFactoryProvider = new IndexedProvider<>(42);
                    this.pictureProcessingResultPreviewViewModelFactoryProvider = pictureProcessingResultPreviewViewModelFactoryProvider;
                }
                // Index 42, the longest key: PictureProcessingResultPreviewViewModel nested in
                // PictureProcessingResultPreviewFragment in the picture package.
                builder.put("com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel",
                        pictureProcessingResultPreviewViewModelFactoryProvider);
                Provider quickTransformBrViewModelFactoryProvider = this.quickTransformBrViewModelFactoryProvider;
                if (quickTransformBrViewModelFactoryProvider == null) {
                    quickTransformBrViewModelFactoryProvider = new IndexedProvider<>(43);
                    this.quickTransformBrViewModelFactoryProvider = quickTransformBrViewModelFactoryProvider;
                }
                // Three different classes named QuickTransformViewModel, nested in
                // QuickTransformBR, QuickTransformBackgroundThread and QuickTransformFragment,
                // take indices 43, 44 and 45. Only the outer-class part of each key tells them
                // apart.
                builder.put("com.elretra.cameratranslator.ui.tools.service.QuickTransformBR.QuickTransformViewModel",
                        quickTransformBrViewModelFactoryProvider);
                Provider quickTransformBackgroundViewModelFactoryProvider = this.quickTransformBackgroundViewModelFactoryProvider;
                if (quickTransformBackgroundViewModelFactoryProvider == null) {
                    quickTransformBackgroundViewModelFactoryProvider = new IndexedProvider<>(44);
                    this.quickTransformBackgroundViewModelFactoryProvider = quickTransformBackgroundViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread.QuickTransformViewModel",
                        quickTransformBackgroundViewModelFactoryProvider);
                Provider quickTransformFragmentViewModelFactoryProvider = this.quickTransformFragmentViewModelFactoryProvider;
                if (quickTransformFragmentViewModelFactoryProvider == null) {
                    quickTransformFragmentViewModelFactoryProvider = new IndexedProvider<>(45);
                    this.quickTransformFragmentViewModelFactoryProvider = quickTransformFragmentViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.QuickTransformFragment.QuickTransformViewModel",
                        quickTransformFragmentViewModelFactoryProvider);
                Provider checkTextViewModelFactoryProvider = this.checkTextViewModelFactoryProvider;
                if (checkTextViewModelFactoryProvider == null) {
                    checkTextViewModelFactoryProvider = new IndexedProvider<>(46);
                    this.checkTextViewModelFactoryProvider = checkTextViewModelFactoryProvider;
                }
                // RC-prefixed entries run from 46 to 54. The nested ones (check text, create sign,
                // crop, set sign, puzzle) use the dot form, while folder record, pages and search
                // are top-level classes.
                builder.put("com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment.CheckTextViewModel",
                        checkTextViewModelFactoryProvider);
                Provider createSignViewModelFactoryProvider = this.createSignViewModelFactoryProvider;
                if (createSignViewModelFactoryProvider == null) {
                    createSignViewModelFactoryProvider = new IndexedProvider<>(47);
                    this.createSignViewModelFactoryProvider = createSignViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment.CreateSignViewModel",
                        createSignViewModelFactoryProvider);
                Provider cropViewModelFactoryProvider = this.cropViewModelFactoryProvider;
                if (cropViewModelFactoryProvider == null) {
                    cropViewModelFactoryProvider = new IndexedProvider<>(48);
                    this.cropViewModelFactoryProvider = cropViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCCropFragment.CropViewModel", cropViewModelFactoryProvider);
                Provider folderRecordViewModelFactoryProvider = this.folderRecordViewModelFactoryProvider;
                if (folderRecordViewModelFactoryProvider == null) {
                    folderRecordViewModelFactoryProvider = new IndexedProvider<>(49);
                    this.folderRecordViewModelFactoryProvider = folderRecordViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCFolderRecordViewModel", folderRecordViewModelFactoryProvider);
                Provider rcLoginPresenterFactoryProvider = this.rcLoginPresenterFactoryProvider;
                if (rcLoginPresenterFactoryProvider == null) {
                    rcLoginPresenterFactoryProvider = new IndexedProvider<>(50);
                    this.rcLoginPresenterFactoryProvider = rcLoginPresenterFactoryProvider;
                }
                // This key names a presenter class, yet it sits in the same map with the same
                // value type as the view model entries, so it is found by class name in the same
                // way, index 50.
                builder.put("com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter", rcLoginPresenterFactoryProvider);
                Provider rcPagesViewModelFactoryProvider = this.rcPagesViewModelFactoryProvider;
                if (rcPagesViewModelFactoryProvider == null) {
                    rcPagesViewModelFactoryProvider = new IndexedProvider<>(51);
                    this.rcPagesViewModelFactoryProvider = rcPagesViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel", rcPagesViewModelFactoryProvider);
                Provider rcSearchViewModelFactoryProvider = this.rcSearchViewModelFactoryProvider;
                if (rcSearchViewModelFactoryProvider == null) {
                    rcSearchViewModelFactoryProvider = new IndexedProvider<>(52);
                    this.rcSearchViewModelFactoryProvider = rcSearchViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCSearchViewModel", rcSearchViewModelFactoryProvider);
                Provider setSignViewModelFactoryProvider = this.setSignViewModelFactoryProvider;
                if (setSignViewModelFactoryProvider == null) {
                    setSignViewModelFactoryProvider = new IndexedProvider<>(53);
                    this.setSignViewModelFactoryProvider = setSignViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCSetSignFragment.SetSignViewModel", setSignViewModelFactoryProvider);
                Provider v550PuzzleViewModelFactoryProvider = this.v550PuzzleViewModelFactoryProvider;
                if (v550PuzzleViewModelFactoryProvider == null) {
                    v550PuzzleViewModelFactoryProvider = new IndexedProvider<>(54);
                    this.v550PuzzleViewModelFactoryProvider = v550PuzzleViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment.V550PuzzleViewModel",
                        v550PuzzleViewModelFactoryProvider);
                Provider recordFavoritesModelFactoryProvider = this.recordFavoritesModelFactoryProvider;
                if (recordFavoritesModelFactoryProvider == null) {
                    recordFavoritesModelFactoryProvider = new IndexedProvider<>(55);
                    this.recordFavoritesModelFactoryProvider = recordFavoritesModelFactoryProvider;
                }
                // RecordFavoritesModel (55) and RecordViewModel (56) come from different packages,
                // fragment.home and viewmodel.
                builder.put("com.elretra.cameratranslator.ui.fragment.home.RecordFavoritesModel", recordFavoritesModelFactoryProvider);
                Provider recordViewModelFactoryProvider = this.recordViewModelFactoryProvider;
                if (recordViewModelFactoryProvider == null) {
                    recordViewModelFactoryProvider = new IndexedProvider<>(56);
                    this.recordViewModelFactoryProvider = recordViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.RecordViewModel", recordViewModelFactoryProvider);
                Provider scanViewModelFactoryProvider = this.scanViewModelFactoryProvider;
                if (scanViewModelFactoryProvider == null) {
                    scanViewModelFactoryProvider = new IndexedProvider<>(57);
                    this.scanViewModelFactoryProvider = scanViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.ScanViewModel", scanViewModelFactoryProvider);
                Provider searchPdfViewModelFactoryProvider = this.searchPdfViewModelFactoryProvider;
                if (searchPdfViewModelFactoryProvider == null) {
                    searchPdfViewModelFactoryProvider = new IndexedProvider<>(58);
                    this.searchPdfViewModelFactoryProvider = searchPdfViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.SearchPDFViewModel", searchPdfViewModelFactoryProvider);
                Provider searchSpecViewModelFactoryProvider = this.searchSpecViewModelFactoryProvider;
                if (searchSpecViewModelFactoryProvider == null) {
                    searchSpecViewModelFactoryProvider = new IndexedProvider<>(59);
                    this.searchSpecViewModelFactoryProvider = searchSpecViewModelFactoryProvider;
                }
                // Index 59 is in the identification package, as is SpecsViewModel at 62; both are
                // top-level classes there, so no dot-nested part appears.
                builder.put("com.elretra.cameratranslator.ui.fragment.identification.SearchSpecViewModel",
                        searchSpecViewModelFactoryProvider);
                Provider shareViewModelFactoryProvider = this.shareViewModelFactoryProvider;
                if (shareViewModelFactoryProvider == null) {
                    shareViewModelFactoryProvider = new IndexedProvider<>(60);
                    this.shareViewModelFactoryProvider = shareViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.ShareViewModel", shareViewModelFactoryProvider);
                Provider singleImageConvertViewModelFactoryProvider = this.singleImageConvertViewModelFactoryProvider;
                if (singleImageConvertViewModelFactoryProvider == null) {
                    singleImageConvertViewModelFactoryProvider = new IndexedProvider<>(61);
                    this.singleImageConvertViewModelFactoryProvider = singleImageConvertViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.SingleImageConvertViewModel", singleImageConvertViewModelFactoryProvider);
                Provider specsViewModelFactoryProvider = this.specsViewModelFactoryProvider;
                if (specsViewModelFactoryProvider == null) {
                    specsViewModelFactoryProvider = new IndexedProvider<>(62);
                    this.specsViewModelFactoryProvider = specsViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.identification.SpecsViewModel", specsViewModelFactoryProvider);
                Provider splashViewModelFactoryProvider = this.splashViewModelFactoryProvider;
                if (splashViewModelFactoryProvider == null) {
                    splashViewModelFactoryProvider = new IndexedProvider<>(63);
                    this.splashViewModelFactoryProvider = splashViewModelFactoryProvider;
                }
                // Index 63 is another activity-package entry, alongside MainViewModel at 24.
                builder.put("com.elretra.cameratranslator.ui.activity.SplashViewModel", splashViewModelFactoryProvider);
                Provider splitViewModelFactoryProvider = this.splitViewModelFactoryProvider;
                if (splitViewModelFactoryProvider == null) {
                    splitViewModelFactoryProvider = new IndexedProvider<>(64);
                    this.splitViewModelFactoryProvider = splitViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.pdf.SplitViewModel", splitViewModelFactoryProvider);
                Provider testViewModuleFactoryProvider = this.testViewModuleFactoryProvider;
                if (testViewModuleFactoryProvider == null) {
                    testViewModuleFactoryProvider = new IndexedProvider<>(65);
                    this.testViewModuleFactoryProvider = testViewModuleFactoryProvider;
                }
                // TestOcrViewModel (65) and TestVm (66) get providers like every other entry;
                // nothing here treats them differently.
                builder.put("com.elretra.cameratranslator.ui.fragment.TestOcrViewModel", testViewModuleFactoryProvider);
                Provider testVmFactoryProvider = this.testVmFactoryProvider;
                if (testVmFactoryProvider == null) {
                    testVmFactoryProvider = new IndexedProvider<>(66);
                    this.testVmFactoryProvider = testVmFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.viewmodel.TestVm", testVmFactoryProvider);
                Provider textTranViewModelFactoryProvider = this.textTranViewModelFactoryProvider;
                if (textTranViewModelFactoryProvider == null) {
                    textTranViewModelFactoryProvider = new IndexedProvider<>(67);
                    this.textTranViewModelFactoryProvider = textTranViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.TextTranViewModel", textTranViewModelFactoryProvider);
                Provider textTranslateViewModelFactoryProvider = this.textTranslateViewModelFactoryProvider;
                if (textTranslateViewModelFactoryProvider == null) {
                    textTranslateViewModelFactoryProvider = new IndexedProvider<>(68);
                    this.textTranslateViewModelFactoryProvider = textTranslateViewModelFactoryProvider;
                }
                // TextTranViewModel (67) and TextTranslateViewModel (68) are distinct classes and
                // keys despite similar names.
                builder.put("com.elretra.cameratranslator.ui.fragment.TextTranslateViewModel", textTranslateViewModelFactoryProvider);
                Provider ticketViewModelFactoryProvider = this.ticketViewModelFactoryProvider;
                if (ticketViewModelFactoryProvider == null) {
                    ticketViewModelFactoryProvider = new IndexedProvider<>(69);
                    this.ticketViewModelFactoryProvider = ticketViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.TicketViewModel", ticketViewModelFactoryProvider);
                Provider transResultViewModelFactoryProvider = this.transResultViewModelFactoryProvider;
                if (transResultViewModelFactoryProvider == null) {
                    transResultViewModelFactoryProvider = new IndexedProvider<>(70);
                    this.transResultViewModelFactoryProvider = transResultViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.TransResultViewModel", transResultViewModelFactoryProvider);
                Provider translationViewModelFactoryProvider = this.translationViewModelFactoryProvider;
                if (translationViewModelFactoryProvider == null) {
                    translationViewModelFactoryProvider = new IndexedProvider<>(71);
                    this.translationViewModelFactoryProvider = translationViewModelFactoryProvider;
                }
                builder.put("com.elretra.cameratranslator.ui.fragment.TranslationViewModel", translationViewModelFactoryProvider);
                Provider viewModuleFactoryProvider = this.viewModuleFactoryProvider;
                if (viewModuleFactoryProvider == null) {
                    viewModuleFactoryProvider = new IndexedProvider<>(72);
                    this.viewModuleFactoryProvider = viewModuleFactoryProvider;
                }
                // Index 72: the provider cached in viewModuleFactoryProvider is the one put under
                // the MultipleImageOcrViewModel key.
                builder.put("com.elretra.cameratranslator.ui.fragment.MultipleImageOcrViewModel", viewModuleFactoryProvider);
                Provider waterSettingViewModelFactoryProvider = this.waterSettingViewModelFactoryProvider;
                if (waterSettingViewModelFactoryProvider == null) {
                    waterSettingViewModelFactoryProvider = new IndexedProvider<>(73);
                    this.waterSettingViewModelFactoryProvider = waterSettingViewModelFactoryProvider;
                }
                // Last entry, index 73, is a view model nested in a dialog class, so keys are not
                // limited to classes in fragments and activities.
                builder.put("com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog.WaterSettingViewModel",
                        waterSettingViewModelFactoryProvider);
                // Runs after all 74 puts. Each call returns a new map, but its values are the
                // cached providers, so two maps from one component hold the same provider
                // instances.
                return builder.build();
            }

            @Override
            public void injectScanQRCodeActivity(ScanQRCodeActivity activity) {
                // The qualified this reaches the outermost KeyboardUtils instance, which is passed
                // to its static bindCameraScan; nothing is assigned on the activity in this
                // method.
                KeyboardUtils.bindCameraScan(KeyboardUtils.this);
            }

            @Override
            public void injectCameraHomeNewActivity(CameraHomeNewActivity activity) {
                // Sets the activity's liveUser from the static getLiveUser, which is given the
                // outermost instance. Every CameraHomeNewActivity injected under one KeyboardUtils
                // is filled from that same object.
                activity.liveUser = KeyboardUtils.getLiveUser(KeyboardUtils.this);
            }

            /**
             * This and the ten inject methods after it have empty bodies, so injecting these
             * eleven activity types assigns no fields and has no effect.
             */
            @Override
            public void injectContainerNewActivity(ContainerNewActivity activity) {}

            @Override
            public void injectTranslateMainActivity(TranslateMainActivity activity) {}

            @Override
            public void injectMotherActivity(MotherActivity activity) {}

            @Override
            public void injectShareActivity(ShareActivity activity) {}

            @Override
            public void injectSonActivity(SonActivity activity) {}

            @Override
            public void injectRCTicketCropActivity(RCTicketCropActivity activity) {}

            @Override
            public void injectStarterActivity(StarterActivity activity) {}

            @Override
            public void injectFatherActivity(FatherActivity activity) {}

            @Override
            public void injectRCMultipleImageOcrActivity(RCMultipleImageOcrActivity activity) {}

            @Override
            public void injectInOutAnimationActivity(InOutAnimationActivity activity) {}

            @Override
            public void injectRCLoginActivity(RCLoginActivity activity) {}

            // Provider whose binding is chosen by its index.
            public final class IndexedProvider<T> implements Provider<T> {
                /**
                 * Captured at construction, so the provider stays tied to the
                 * ActivityComponentImpl that created it, even if the map holding it is passed
                 * elsewhere.
                 */
                public final ActivityComponentImpl activityComponent = ActivityComponentImpl.this;
                /**
                 * Fixed binding number: getViewModelCreators passes 0 through 73. Being final, it
                 * cannot change, so one provider stands for the same entry for its whole life.
                 */
                public final int index;

                public IndexedProvider(int index) {
                    // Stores whatever index it is given; the only values passed in here are the
                    // literals 0 through 73.
                    this.index = index;
                }
            }
        }
    }
}
