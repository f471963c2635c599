/*
 * Builds the app's feature view-model factories and gives each one the data sources it needs as
 * dependency-injection Provider objects. AppComponent holds app-wide provider slots and volatile
 * MemoizedSentinel placeholders, and ActivityComponentImpl nests ActivityComponentBuilder, which
 * nests ViewModelFactories. A ViewModelFactories instance is fixed to one integer id. Its get()
 * walks from activityComponentBuilder through getActivityComponent() and getAppComponent() to the
 * AppComponent, collects the providers that id needs and constructs a new factory. Some
 * AppComponent slots start null and are filled with a SwitchingProvider the first time they are
 * used, so later requests share that provider.
 */
package app.ocr.scanner;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import app.ocr.scanner.data.download.SoDownloadRepository;
import app.network.remote.CloudControlRepository;
import app.prefs.OcrRecordDao;
import app.data.remote.OcrRepository;
import app.ocr.scanner.feature.common.A4ViewModelFactory;
import app.ocr.scanner.feature.common.BasePdfEditViewModelFactory;
import app.ocr.scanner.feature.common.BaseSignViewModelFactory;
import app.ocr.scanner.feature.common.ImageSaveViewModelFactory;
import app.ocr.scanner.feature.common.ImageViewModelFactory;
import app.ocr.scanner.feature.common.LoginViewModelFactory;
import app.ocr.scanner.feature.common.OcrResultViewModelFactory;
import app.ocr.scanner.feature.common.Pdf2HtmlPreviewViewModelFactory;
import app.ocr.scanner.feature.common.SingleImageConvertViewModelFactory;
import app.ocr.scanner.feature.common.SplashViewModelFactory;
import app.ocr.scanner.feature.common.TextTranViewModelFactory;
import app.ocr.scanner.feature.folder.search.RCSearchViewModelFactory;
import app.ocr.scanner.feature.folder.search.RecordFavoritesModelFactory;
import app.ocr.scanner.feature.record.OfficePreviewViewModelFactory;
import app.ocr.scanner.feature.record.WaterMarkSettingViewModelFactory;
import app.ocr.scanner.feature.record.qrcode.CreateQRCodeViewModelFactory;
import app.ocr.scanner.feature.text.CheckTextViewModelFactory;
import app.ocr.scanner.feature.tools.CreateSignViewModelFactory;
import app.ocr.scanner.feature.tools.CropImageViewModelFactory;
import app.ocr.scanner.feature.tools.CropMoreViewModelFactory;
import app.ocr.scanner.feature.tools.CropOneViewModelFactory;
import app.ocr.scanner.feature.tools.CropViewModelFactory;
import app.ocr.scanner.feature.tools.DialogViewModelFactory;
import app.ocr.scanner.feature.tools.DocumentUploadViewModelFactory;
import app.ocr.scanner.feature.tools.EnlargedViewModelFactory;
import app.ocr.scanner.feature.tools.EssayViewModelFactory;
import app.ocr.scanner.feature.tools.IdPhotoPreviewViewModelFactory;
import app.ocr.scanner.feature.tools.ImageConvertViewModelFactory;
import app.ocr.scanner.feature.tools.ImgCropViewModelFactory;
import app.ocr.scanner.feature.tools.MakeIdPhotoViewModelFactory;
import app.ocr.scanner.feature.tools.MultiplePreviewViewModelFactory;
import app.ocr.scanner.feature.tools.NumberOcrViewModelFactory;
import app.ocr.scanner.feature.tools.Pdf2ImagePreviewViewModelFactory;
import app.ocr.scanner.feature.tools.PdfOcrViewModelFactory;
import app.ocr.scanner.feature.tools.PdfTransformResultDecryptionViewModelFactory;
import app.ocr.scanner.feature.tools.PdfTransformResultViewModelFactory;
import app.ocr.scanner.feature.tools.PhotoTranMainViewModelFactory;
import app.ocr.scanner.feature.tools.PhotoTranViewModelFactory;
import app.ocr.scanner.feature.tools.PhotoTransResultViewModelFactory;
import app.ocr.scanner.feature.tools.PushImgViewModelFactory;
import app.ocr.scanner.feature.tools.QuickTransformBgViewModelFactory;
import app.ocr.scanner.feature.tools.QuickTransformBrViewModelFactory;
import app.ocr.scanner.feature.tools.QuickTransformViewModelFactory;
import app.ocr.scanner.feature.tools.QuickVerifyViewModelFactory;
import app.ocr.scanner.feature.tools.RCFolderRecordViewModelFactory;
import app.ocr.scanner.feature.tools.RCLoginPresenterFactory;
import app.ocr.scanner.feature.tools.RecordViewModelFactory;
import app.ocr.scanner.feature.tools.ScanViewModelFactory;
import app.ocr.scanner.feature.tools.SearchPDFViewModelFactory;
import app.ocr.scanner.feature.tools.SearchSpecViewModelFactory;
import app.ocr.scanner.feature.tools.SetSignViewModelFactory;
import app.ocr.scanner.feature.tools.ShareViewModelFactory;
import app.ocr.scanner.feature.tools.SpecsViewModelFactory;
import app.ocr.scanner.feature.tools.SplitViewModelFactory;
import app.ocr.scanner.feature.tools.TestViewModuleFactory;
import app.ocr.scanner.feature.tools.TextTranslateViewModelFactory;
import app.ocr.scanner.feature.tools.TicketViewModelFactory;
import app.ocr.scanner.feature.tools.TranslationViewModelFactory;
import app.ocr.scanner.feature.tools.V550PuzzleViewModelFactory;
import app.ocr.scanner.feature.tools.cashier.CashierViewModelFactory;
import app.ocr.scanner.feature.tools.chat.ChatAiViewModelFactory;
import app.ocr.scanner.feature.tools.home.HomeFragmentViewModelFactory;
import app.ocr.scanner.feature.tools.home.ImageCountViewModelFactory;
import app.ocr.scanner.feature.tools.home.RCPagesViewModelFactory;
import app.ocr.scanner.feature.tools.measure.AutoMeasureHeightViewModelFactory;
import app.ocr.scanner.feature.tools.measure.AutoMeasureViewModelFactory;
import app.ocr.scanner.feature.tools.mine.MineViewModelFactory;
import app.ocr.scanner.feature.tools.pages.PagesViewModelFactory;
import app.ocr.scanner.feature.tools.pages.TestVmFactory;
import app.ocr.scanner.feature.tools.preview.EnlargedPhotoPreviewViewModelFactory;
import app.ocr.scanner.feature.tools.translate.MainViewModelFactory;
import app.ocr.scanner.feature.tools.translate.PDFPreviewViewModelFactory;
import app.ocr.scanner.feature.tools.translate.TransResultViewModelFactory;
import app.ocr.scanner.feature.tools.translate.ViewModuleFactory;
import app.data.remote.LocalRepository;
import app.ocr.scanner.module.ServiceSubcomponentBuilder;

/**
 * This is the root object that nested code reaches through getAppComponent(). Its non-final
 * provider fields are shared slots: branches of the factory switch read them and, if one is still
 * null, fill it.
 */
public final class AppComponent extends BaseComponent {
  /**
   * Final, so it is assigned exactly once while the component is being constructed and cannot be
   * swapped afterwards.
   */
  public final ServiceSubcomponentBuilder serviceSubcomponentBuilder;

  /**
   * Starts as Dagger's MemoizedSentinel, the placeholder that marks a value not yet computed.
   * Because the field is volatile, a value one thread writes here is visible to readers on other
   * threads. lock2 through lock11 below follow the same pattern, and each gets its own sentinel
   * instance.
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

  public volatile Object lock11 = new MemoizedSentinel();

  /**
   * Starts null. Case 24 of the factory switch fills it with a SwitchingProvider built from index
   * 5. It cannot be final because it is written after construction.
   */
  public volatile Provider<CloudControlRepository> cloudControlRepositoryProvider;

  /**
   * Starts null. Case 63 fills it with a SwitchingProvider built from index 9 and reads it back on
   * later calls.
   */
  public volatile Provider<SoDownloadRepository> soDownloadRepositoryProvider;

  /**
   * Starts null. Case 31 fills it with a SwitchingProvider built from index 7 before passing it to
   * the PDF transform result factory.
   */
  public volatile Provider<Context> contextProvider;

  /**
   * Starts null. Case 50 fills it with a SwitchingProvider built from index 8, and that provider
   * becomes the second argument of the single-image convert factory.
   */
  public volatile Provider<Gson> gsonProvider;

  /**
   * The factory switch never reads this field directly. Branches that need the record DAO go
   * through the static AppComponent.getOcrRecordDaoProvider with the app component as argument.
   */
  public volatile Provider<OcrRecordDao> ocrRecordDaoProvider;

  /**
   * Starts null. Case 24 fills it with a SwitchingProvider built from index 6 and passes it as the
   * third argument of the office preview factory.
   */
  public volatile Provider<LocalRepository> localRepositoryProvider;

  /**
   * Most branches of the switch reach the OCR repository through the static
   * AppComponent.getOcrRepositoryProvider rather than by reading this field.
   */
  public volatile Provider<OcrRepository> ocrRepositoryProvider;

  /**
   * An inner class, so each instance is bound to an enclosing AppComponent. It hosts the builder
   * whose factory switch supplies the view-model factories.
   */
  public final class ActivityComponentImpl extends ActivityComponent {

    /**
     * Inner class of ActivityComponentImpl. Its volatile fields have no initializer, so each
     * provider slot is null until something assigns it.
     */
    public final class ActivityComponentBuilder extends ActivityRetainedComponentBuilder {
      /**
       * One slot per factory type, declared volatile so an assignment made on one thread is seen
       * by others. The ViewModelFactories switch below neither reads nor writes these slots. It
       * builds a new factory on each get() whatever they hold.
       */
      public volatile Provider<ChatAiViewModelFactory> chatAiViewModelFactoryProvider;

      public volatile Provider<BaseSignViewModelFactory> baseSignViewModelFactoryProvider;

      public volatile Provider<CropImageViewModelFactory> cropImageViewModelFactoryProvider;

      public volatile Provider<CropMoreViewModelFactory> cropMoreViewModelFactoryProvider;

      public volatile Provider<EnlargedViewModelFactory> enlargedViewModelFactoryProvider;

      public volatile Provider<QuickTransformBgViewModelFactory> quickTransformBgViewModelFactoryProvider;

      public volatile Provider<BasePdfEditViewModelFactory> basePdfEditViewModelFactoryProvider;

      public volatile Provider<DialogViewModelFactory> dialogViewModelFactoryProvider;

      public volatile Provider<RecordViewModelFactory> recordViewModelFactoryProvider;

      public volatile Provider<RCPagesViewModelFactory> rcPagesViewModelFactoryProvider;

      // Creates the object bound to id, taking its dependencies from the app component.
      public final class ViewModelFactories<T> implements Provider<T> {
        /**
         * Chooses which branch of get() runs. Valid values are 0 through 73; the field is final,
         * so one instance always yields the same factory type.
         */
        public final int id;

        /**
         * The id is not checked here, so an out-of-range value is accepted and fails only when
         * get() is first called.
         */
        ViewModelFactories(int id) {
          this.id = id;
        }

        /**
         * Every branch casts a concrete factory to T. Because generics are erased, that cast is
         * unchecked at run time. A caller that pairs an id with the wrong T gets a
         * ClassCastException where it uses the result, not inside get().
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case builds a fresh object; nothing is cached in this class. Two get() calls on
          // the same instance therefore return two distinct factories that share the same
          // providers.
          switch (id) {
            // Single-dependency shape: fetch the OCR repository provider from the app component
            // and pass it to the constructor. The same shape appears for ids 1, 2, 4, 8, 11, 14,
            // 16, 17, 22, 33 to 35, 38, 47 to 49, 52 to 56, 59, 64 and 69.
            case 0:
              {
                // The chain builder, then activity component, then app component, is walked again
                // on every call. The provider object itself is handed over, not a resolved
                // repository, so the factory decides when to call get() on it.
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new A4ViewModelFactory(repositoryProvider);
              }
            // Ids 1 and 2 both get the provider that the same getter returns for the same app
            // component, so the two measure factories draw their repository from one source.
            case 1:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new AutoMeasureHeightViewModelFactory(repositoryProvider);
              }
            case 2:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new AutoMeasureViewModelFactory(repositoryProvider);
              }
            // Two-dependency shape: the repository provider comes first and the record DAO
            // provider second. Both are raw Provider values, so swapping them would still compile
            // but would feed the wrong source into the constructor. The same shape is used for ids
            // 6, 9, 10, 12, 15, 20, 28 to 30, 32, 36, 37, 39 to 46, 51, 57, 58, 60, 67, 68 and 70
            // to 72.
            case 3:
              {
                // Copied to a local because the builder is read twice in this branch; the shorter
                // single-dependency branches use the field inline.
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new BasePdfEditViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 4:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new BaseSignViewModelFactory(repositoryProvider);
              }
            // sharedStateProvider is read from the builder's own field instead of from the app
            // component. The cache DAO and app settings providers come from the app component, in
            // that order. Case 23 passes the same three providers in the same order.
            case 5:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider sharedProvider = builder.sharedStateProvider;
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(builder.getActivityComponent().getAppComponent());
                Provider settingsProvider = AppComponent.getAppSettingsProvider(builder.getActivityComponent().getAppComponent());
                return (T) new CashierViewModelFactory(sharedProvider, cacheDaoProvider, settingsProvider);
              }
            // ChatAi is wired like case 3. The builder's chatAiViewModelFactoryProvider slot plays
            // no part here; a new factory is constructed regardless of that field.
            case 6:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new ChatAiViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // No dependencies, so the factory is constructed directly without touching the
            // component chain. Ids 13, 66 and 73 are handled the same way.
            case 7:
              return (T) new CreateQRCodeViewModelFactory();
            case 8:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new CropImageViewModelFactory(repositoryProvider);
              }
            case 9:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new CropMoreViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Wired the same way as case 9: the crop-one and crop-more factories both receive a
            // repository provider and a record DAO provider from the same app component.
            case 10:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new CropOneViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 11:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new DialogViewModelFactory(repositoryProvider);
              }
            // The builder also declares enlargedViewModelFactoryProvider, but this branch builds
            // the factory from the app component's providers instead of that slot.
            case 12:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new EnlargedViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 13:
              return (T) new EssayViewModelFactory();
            case 14:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new HomeFragmentViewModelFactory(repositoryProvider);
              }
            case 15:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new ImageCountViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 16:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new ImageSaveViewModelFactory(repositoryProvider);
              }
            case 17:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new LoginViewModelFactory(repositoryProvider);
              }
            // Uses the cloud service getter as the sole argument. Cases 25 and 62 call the same
            // getter and pair its result with the repository provider.
            case 18:
              {
                Provider cloudServiceProvider = AppComponent.getCloudServiceProvider(activityComponentBuilder.getActivityComponent()
                    .getAppComponent());
                return (T) new MainViewModelFactory(cloudServiceProvider);
              }
            case 19:
              {
                // Record DAO only, with no repository. Ids 21, 61 and 65 also take just this one
                // provider.
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new MakeIdPhotoViewModelFactory(recordDaoProvider);
              }
            case 20:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new MineViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 21:
              {
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new MultiplePreviewViewModelFactory(recordDaoProvider);
              }
            // Same single-repository wiring as case 0; only the constructed type differs.
            case 22:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new NumberOcrViewModelFactory(repositoryProvider);
              }
            case 23:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider sharedProvider = builder.sharedStateProvider;
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(builder.getActivityComponent().getAppComponent());
                Provider settingsProvider = AppComponent.getAppSettingsProvider(builder.getActivityComponent().getAppComponent());
                return (T) new OcrResultViewModelFactory(sharedProvider, cacheDaoProvider, settingsProvider);
              }
            // Mixes a static getter for the cache DAO with two inline lazy fills of app-level
            // slots. The constructor takes them in the order cache DAO, cloud control, local
            // repository.
            case 24:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(builder.getActivityComponent().getAppComponent());
                AppComponent appComponent = builder.getActivityComponent().getAppComponent();
                // Reads the shared slot first; only if it is null is a SwitchingProvider created
                // with index 5 and stored back. Example: the first get() for id 24 finds null,
                // creates the provider and stores it; a second get() finds it set and reuses the
                // same instance.
                Provider cloudControlProvider = appComponent.cloudControlRepositoryProvider;
                if (cloudControlProvider == null) {
                  cloudControlProvider = appComponent.new SwitchingProvider<>(5);
                  appComponent.cloudControlRepositoryProvider = cloudControlProvider;
                }
                AppComponent component = builder.getActivityComponent().getAppComponent();
                // Same check-then-store pattern as above, using index 6 and the
                // localRepositoryProvider slot. The index is passed to SwitchingProvider
                // unchanged.
                Provider localProvider = component.localRepositoryProvider;
                if (localProvider == null) {
                  localProvider = component.new SwitchingProvider<>(6);
                  component.localRepositoryProvider = localProvider;
                }
                return (T) new OfficePreviewViewModelFactory(cacheDaoProvider, cloudControlProvider, localProvider);
              }
            // The cloud service provider goes first and the repository provider second. Case 62
            // uses the identical pair and order for ViewModuleFactory.
            case 25:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider cloudServiceProvider = AppComponent.getCloudServiceProvider(builder.getActivityComponent().getAppComponent());
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PDFPreviewViewModelFactory(cloudServiceProvider, repositoryProvider);
              }
            // The settings provider comes before the cache DAO here, the reverse of cases 5 and
            // 23, because this constructor takes its arguments in that order.
            case 26:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider settingsProvider = AppComponent.getAppSettingsProvider(builder.getActivityComponent().getAppComponent());
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PagesViewModelFactory(settingsProvider, cacheDaoProvider);
              }
            // Takes the cache DAO provider alone; it is the only branch that passes nothing but
            // that provider.
            case 27:
              {
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new Pdf2HtmlPreviewViewModelFactory(cacheDaoProvider);
              }
            case 28:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new Pdf2ImagePreviewViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // PDF-to-image preview uses the repository-then-DAO pair, as do cases 29 and 30 for
            // the PDF OCR and decryption result factories.
            case 29:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PdfOcrViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 30:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PdfTransformResultDecryptionViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // A three-argument variant: the context provider is resolved first, then the usual
            // repository and record DAO pair, matching the constructor order context, repository,
            // DAO.
            case 31:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                // Fills contextProvider with a SwitchingProvider built from index 7 if it is still
                // null. Once stored, the slot is reused by any later get() for id 31.
                AppComponent appComponent = builder.getActivityComponent().getAppComponent();
                Provider contextSource = appComponent.contextProvider;
                if (contextSource == null) {
                  contextSource = appComponent.new SwitchingProvider<>(7);
                  appComponent.contextProvider = contextSource;
                }
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PdfTransformResultViewModelFactory(contextSource, repositoryProvider, recordDaoProvider);
              }
            case 32:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new PhotoTranMainViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Cases 33 and 34 take only the repository provider, while case 32 for the main
            // photo-translate factory also takes the record DAO provider.
            case 33:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new PhotoTranViewModelFactory(repositoryProvider);
              }
            case 34:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new PhotoTransResultViewModelFactory(repositoryProvider);
              }
            case 35:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new PushImgViewModelFactory(repositoryProvider);
              }
            case 36:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new QuickTransformBrViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 37:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new QuickTransformBgViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 38:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new QuickTransformViewModelFactory(repositoryProvider);
              }
            // Quick verify uses the same two providers as the quick transform factories in cases
            // 36 and 37; case 38 takes only the repository.
            case 39:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new QuickVerifyViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 40:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RCFolderRecordViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // RCLoginPresenterFactory is returned through the same unchecked cast to T as the
            // view-model factories, so the caller's requested type must match it.
            case 41:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RCLoginPresenterFactory(repositoryProvider, recordDaoProvider);
              }
            case 42:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RCPagesViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 43:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RCSearchViewModelFactory(repositoryProvider,
                    recordDaoProvider);
              }
            case 44:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RecordFavoritesModelFactory(repositoryProvider,
                    recordDaoProvider);
              }
            // The builder holds a recordViewModelFactoryProvider slot, but this branch builds a
            // new RecordViewModelFactory from app-level providers without consulting it.
            case 45:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new RecordViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 46:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new ScanViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 47:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new SearchPDFViewModelFactory(repositoryProvider);
              }
            case 48:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new SearchSpecViewModelFactory(repositoryProvider);
              }
            case 49:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new ShareViewModelFactory(repositoryProvider);
              }
            // Four providers in constructor order: shared state from the builder, Gson from a
            // lazily filled app slot, then cache DAO and app settings from the static getters.
            case 50:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider sharedProvider = builder.sharedStateProvider;
                AppComponent appComponent = builder.getActivityComponent().getAppComponent();
                // Reuses the app-wide Gson provider if one is already stored, otherwise creates
                // one with index 8 and saves it for later requests.
                Provider gsonSource = appComponent.gsonProvider;
                if (gsonSource == null) {
                  gsonSource = appComponent.new SwitchingProvider<>(8);
                  appComponent.gsonProvider = gsonSource;
                }
                Provider cacheDaoProvider = AppComponent.getCacheDaoProvider(builder.getActivityComponent().getAppComponent());
                Provider settingsProvider = AppComponent.getAppSettingsProvider(builder.getActivityComponent().getAppComponent());
                return (T) new SingleImageConvertViewModelFactory(sharedProvider, gsonSource, cacheDaoProvider, settingsProvider);
              }
            case 51:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new SplashViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Split, specs and the two test factories in cases 52 to 55 all receive only the
            // repository provider.
            case 52:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new SplitViewModelFactory(repositoryProvider);
              }
            case 53:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new SpecsViewModelFactory(repositoryProvider);
              }
            case 54:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new TestViewModuleFactory(repositoryProvider);
              }
            case 55:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new TestVmFactory(repositoryProvider);
              }
            case 56:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new TextTranViewModelFactory(repositoryProvider);
              }
            case 57:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new TextTranslateViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Ticket and translation factories in cases 58 and 60 take the repository-then-DAO
            // pair; the translate-result factory in case 59 takes only the repository.
            case 58:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new TicketViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 59:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new TransResultViewModelFactory(repositoryProvider);
              }
            case 60:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new TranslationViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Puzzle factory takes only the record DAO provider, with no repository.
            case 61:
              {
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new V550PuzzleViewModelFactory(recordDaoProvider);
              }
            case 62:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider cloudServiceProvider = AppComponent.getCloudServiceProvider(builder.getActivityComponent().getAppComponent());
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                return (T) new ViewModuleFactory(cloudServiceProvider, repositoryProvider);
              }
            // The soDownloadRepositoryProvider slot is read and, if null, filled with index 9
            // before the watermark settings factory is built.
            case 63:
              {
                AppComponent appComponent = activityComponentBuilder.getActivityComponent().getAppComponent();
                Provider downloadProvider = appComponent.soDownloadRepositoryProvider;
                if (downloadProvider == null) {
                  downloadProvider = appComponent.new SwitchingProvider<>(9);
                  appComponent.soDownloadRepositoryProvider = downloadProvider;
                }
                return (T) new WaterMarkSettingViewModelFactory(downloadProvider);
              }
            case 64:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new EnlargedPhotoPreviewViewModelFactory(repositoryProvider);
              }
            // Image crop takes only the record DAO provider, while the crop factory in case 68
            // takes both the repository and the DAO.
            case 65:
              {
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new ImgCropViewModelFactory(recordDaoProvider);
              }
            case 66:
              return (T) new ImageViewModelFactory();
            case 67:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new ImageConvertViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 68:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new CropViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 69:
              {
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(activityComponentBuilder.getActivityComponent().getAppComponent());
                return (T) new DocumentUploadViewModelFactory(repositoryProvider);
              }
            // Sign setup in case 70 and sign creation in case 71 receive the same two providers in
            // the same order.
            case 70:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new SetSignViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 71:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new CreateSignViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            case 72:
              {
                ActivityComponentBuilder builder = activityComponentBuilder;
                Provider repositoryProvider = AppComponent.getOcrRepositoryProvider(builder.getActivityComponent().getAppComponent());
                Provider recordDaoProvider = AppComponent.getOcrRecordDaoProvider(builder.getActivityComponent().getAppComponent());
                return (T) new IdPhotoPreviewViewModelFactory(repositoryProvider, recordDaoProvider);
              }
            // Last valid id; the ids run contiguously from 0 to 73 with no gaps.
            case 73:
              return (T) new CheckTextViewModelFactory();
            // Any id outside 0 to 73 ends here. Example: new ViewModelFactories<>(74).get() throws
            // AssertionError carrying 74. Because the constructor accepts any int, this is the
            // first point at which a bad id is detected.
            default:
              throw new AssertionError(id);
          }
        }
      }
    }
  }
}
