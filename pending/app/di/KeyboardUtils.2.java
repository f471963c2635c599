/*
 * Builds a nested chain of dependency-injection components: ComponentBuilder creates an
 * ActivityComponent, whose ActivityBuilder creates a FragmentComponent, whose FragmentBuilder
 * creates a FragmentInjector that fills fields on fragments. Each level is an inner class, so
 * every object further down keeps a hidden reference to the KeyboardUtils instance above it and
 * reaches its fields and AppModule through that reference. The injector fills fragment fields by
 * calling static provide methods on KeyboardUtils with that outer instance, so the lazily created
 * slots on KeyboardUtils are the state all levels share. Each builder must be given its activity
 * or fragment before build is called.
 */
package app.di;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment;
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment;
import com.elretra.cameratranslator.ui.fragment.PdfOcrFragment;
import com.elretra.cameratranslator.ui.fragment.PhotoTransFragment;
import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment;
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment;
import com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment;
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment;
import com.elretra.cameratranslator.ui.fragment.RCCropTicketFragment;
import com.elretra.cameratranslator.ui.fragment.RCCropTranFragment;
import com.elretra.cameratranslator.ui.fragment.RCFolderFragment;
import com.elretra.cameratranslator.ui.fragment.RCOcResultContinueFragment;
import com.elretra.cameratranslator.ui.fragment.RCOcrWordsFragment;
import com.elretra.cameratranslator.ui.fragment.RCPDFPreviewFragment;
import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment;
import com.elretra.cameratranslator.ui.fragment.RCSearchFragment;
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment;
import com.elretra.cameratranslator.ui.fragment.RCTestOcrFragment;
import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment;
import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment;
import com.elretra.cameratranslator.ui.fragment.ScanFragment;
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment;
import com.elretra.cameratranslator.ui.fragment.TbsFragment;
import com.elretra.cameratranslator.ui.fragment.TicketCropFragment;
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment;
import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment;
import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment;
import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment;
import com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment;
import com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment;

import app.di.data.source.LocalDataSource;
import app.di.data.source.RemoteDataSource;
import app.di.module.AppModule;
import app.di.ui.common.dialog.DialogViewModel;
import app.di.ui.feature.FeatureViewModel;
import app.di.ui.feature.OcrViewModel;
import app.di.ui.feature.TranslateViewModel;
import app.di.ui.feature.document.DocumentViewModel;
import app.di.ui.feature.idphoto.IdPhotoSpecSetFragment;
import app.di.ui.feature.idphoto.IdPhotoViewModel;
import app.di.ui.feature.record.RecordViewModel;
import app.di.ui.feature.settings.SettingsViewModel;
import app.di.ui.feature.workspace.WorkspaceViewModel;
import app.di.ui.main.HomeViewModel;
import app.di.ui.main.MainViewModel;
import app.di.ui.main.MineViewModel;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Outermost component, holding the shared slots and the AppModule that every nested component and
 * injector reaches through KeyboardUtils.this.
 */
public final class KeyboardUtils extends BaseComponent
{
	/**
	 * Providers for the local and remote data sources; volatile, so a value written by one thread
	 * is seen by others, and reachable from every nested class through the outer instance.
	 */
	public volatile Provider<LocalDataSource> localDataSourceProvider;
	public volatile Provider<RemoteDataSource> remoteDataSourceProvider;

	// Lazily created scoped instances; a MemoizedSentinel marks one that is not created yet.
	public volatile Object userRepository = new MemoizedSentinel();
	public volatile Object baseTranslator = new MemoizedSentinel();
	public volatile Object ocrRepository = new MemoizedSentinel();
	public volatile Object cacheDao = new MemoizedSentinel();
	public volatile Object baseRecognizer = new MemoizedSentinel();
	public volatile Object viewUtils = new MemoizedSentinel();
	public volatile Object deviceInfo = new MemoizedSentinel();
	public volatile Object homeFunListener = new MemoizedSentinel();
	public volatile Object retroHub = new MemoizedSentinel();
	/**
	 * Module given at construction; final, so every component in the tree sees the same module for
	 * the life of this object.
	 */
	public final AppModule appModule;

	/**
	 * Only the module is set here; the scoped slots start as sentinels from their initializers,
	 * and this constructor leaves both provider fields unset.
	 */
	public KeyboardUtils(AppModule appModule)
	{
		this.appModule = appModule;
	}

	/**
	 * Created by ComponentBuilder; as an inner class it is bound to the KeyboardUtils that created
	 * the builder, which is how its descendants reach the shared slots.
	 */
	public final class ActivityComponent extends BaseActivityRetainedComponent
	{
		/**
		 * Created by ActivityBuilder.build; each FragmentComponent has its own set of view-model
		 * provider fields, unlike the slots on KeyboardUtils, which all components share.
		 */
		public final class FragmentComponent extends BaseActivityComponent
		{
			public volatile Provider<RecordViewModel> recordViewModelProvider;
			public volatile Provider<FeatureViewModel> featureViewModelProvider;
			public volatile Provider<MainViewModel> mainViewModelProvider;
			public volatile Provider<DocumentViewModel> documentViewModelProvider;
			public volatile Provider<TranslateViewModel> translateViewModelProvider;
			public volatile Provider<HomeViewModel> homeViewModelProvider;
			public volatile Provider<SettingsViewModel> settingsViewModelProvider;
			public volatile Provider<DialogViewModel> dialogViewModelProvider;
			public volatile Provider<MineViewModel> mineViewModelProvider;
			public volatile Provider<OcrViewModel> ocrViewModelProvider;
			public volatile Provider<IdPhotoViewModel> idPhotoViewModelProvider;
			public volatile Provider<WorkspaceViewModel> workspaceViewModelProvider;

			/**
			 * Performs field injection per fragment type; each method writes fields on the given
			 * fragment, and a method with an empty body leaves that fragment untouched.
			 */
			public final class FragmentInjector extends TitleBarFragment
			{
				/**
				 * Explicit link to the enclosing FragmentComponent, the same object the implicit
				 * outer reference points to.
				 */
				public final FragmentComponent parent = FragmentComponent.this;

				/**
				 * Empty, so AutoMeasureAreaFragment gets no fields here; the override exists
				 * because TitleBarFragment declares this method.
				 */
				@Override
				public void injectAutoMeasureAreaFragment(AutoMeasureAreaFragment instance)
				{
				}

				@Override
				public void injectModelListFragment(ModelListFragment instance)
				{
					// Result unused; the call only makes sure the instance exists.
					KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectQuickTransformFragment(QuickTransformFragment instance)
				{
					// The toast field receives the result of provideOcrRepository, which is passed
					// the outer KeyboardUtils rather than the fragment.
					instance.toast = KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectIdPhotoSpecSetFragment(IdPhotoSpecSetFragment idPhotoSpecSetFragment)
				{
					// Two fields are filled in order: first from the cache helper, then from the
					// OCR helper; both helpers take the outer KeyboardUtils.
					idPhotoSpecSetFragment.specViewModel = KeyboardUtils.provideCacheDao(KeyboardUtils.this);
					idPhotoSpecSetFragment.specRepository = KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectImageCountMaskFragment(ImageCountMaskFragment instance)
				{
					// Both fields come from separate provideOcrRepository calls with the same
					// outer instance, so whatever the helper returns for that instance goes into
					// each.
					instance.quickToast= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
					instance.toast= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectEnlargedPhotoSetScaleFragment(EnlargedPhotoSetScaleFragment instance)
				{
				}

				@Override
				public void injectRCSearchFragment(RCSearchFragment instance) {
				}

				@Override
				public void injectImageConvertFragment(ImageConvertFragment instance) {
					// Only quickToast is set; ImageConvertFragment gets nothing else from this
					// injector.
					instance.quickToast= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectPictureProcessingResultPreviewFragment(PictureProcessingResultPreviewFragment instance) {
				}

				@Override
				public void injectTbsFragment(TbsFragment instance) {
					// Result unused; the call only makes sure the instance exists.
					KeyboardUtils.provideUserRepository(KeyboardUtils.this);
					// preDocumentLanguage receives the OCR helper result; the user helper call
					// just above runs first and its result is dropped.
					instance.preDocumentLanguage= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectOCRResultPreViewFragment(OCRResultPreViewFragment instance) {
					// toast is set from the OCR helper before liveUser is set from the user
					// helper.
					instance.toast= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
					instance.liveUser= KeyboardUtils.provideUserRepository(KeyboardUtils.this);
				}

				@Override
				public void injectRCOcResultContinueFragment(RCOcResultContinueFragment instance) {
					// Only liveUser is set, from the user helper called with the outer instance.
					instance.liveUser= KeyboardUtils.provideUserRepository(KeyboardUtils.this);
				}

				@Override
				public void injectRCSearchPDFFragment(RCSearchPDFFragment instance) {
					instance.toast= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				@Override
				public void injectRCCropTranFragment(RCCropTranFragment instance) {
					// Here toast takes the user helper result, while preDocumentLanguage takes the
					// OCR helper result.
					instance.toast=KeyboardUtils.provideUserRepository(KeyboardUtils.this);
					instance.preDocumentLanguage= KeyboardUtils.provideOcrRepository(KeyboardUtils.this);
				}

				/**
				 * From here to the end of FragmentInjector every injection method is empty, so
				 * these fragment types receive no fields from this injector.
				 */
				@Override
				public void injectRCCropTicketFragment(RCCropTicketFragment instance)
				{
				}

				@Override
				public void injectSelectTextTranFragment(SelectTextTranFragment instance)
				{
				}

				@Override
				public void injectSpecsFragment(SpecsFragment instance)
				{
				}

				@Override
				public void injectEnlargedPhotoPreviewFragment(EnlargedPhotoPreviewFragment instance)
				{
				}

				@Override
				public void injectRCPDFPreviewFragment(RCPDFPreviewFragment instance)
				{
				}

				@Override
				public void injectPhotoTransFragment(PhotoTransFragment instance)
				{
				}

				@Override
				public void injectRCOcrWordsFragment(RCOcrWordsFragment instance)
				{
				}

				@Override
				public void injectRCFolderFragment(RCFolderFragment instance)
				{
				}

				@Override
				public void injectScanFragment(ScanFragment instance)
				{
				}

				@Override
				public void injectTicketCropFragment(TicketCropFragment instance)
				{
				}

				@Override
				public void injectRCCropImageInnerFragment(RCCropImageInnerFragment instance)
				{
				}

				@Override
				public void injectRCCreateSignFragment(RCCreateSignFragment instance)
				{
				}

				@Override
				public void injectRCWeChatLoginFragment(RCWeChatLoginFragment instance)
				{
				}

				@Override
				public void injectRCPhoneLoginFragment(RCPhoneLoginFragment instance)
				{
				}

				@Override
				public void injectPhotoTransMainFragment(PhotoTransMainFragment instance)
				{
				}

				@Override
				public void injectRCV550PuzzleFragment(RCV550PuzzleFragment instance)
				{
				}

				@Override
				public void injectRCTestOcrFragment(RCTestOcrFragment instance)
				{
				}

				@Override
				public void injectPdfOcrFragment(PdfOcrFragment instance)
				{
				}
			}

			/**
			 * Builder for FragmentInjector; fragment(...) must be given a non-null fragment before
			 * build() is called.
			 */
			public final class FragmentBuilder implements FragmentComponentBuilder
			{
				public Fragment fragment;
				public final FragmentComponent parent = FragmentComponent.this;

				public FragmentBuilder()
				{
				}

				@Override
				public FragmentBuilder fragment(Fragment fragment)
				{
					// checkNotNull throws NullPointerException at once on a null fragment, so a
					// null fragment is never stored here.
					this.fragment = Preconditions.checkNotNull(fragment);
					return this;
				}

				@Override
				public FragmentInjector build()
				{
					// Throws IllegalStateException if fragment(...) was never called; the injector
					// is then created as an inner instance of this builder's FragmentComponent, so
					// it shares that component's view-model provider fields.
					Preconditions.checkBuilderRequirement(fragment, Fragment.class);
					return parent.new FragmentInjector();
				}
			}
		}

		/**
		 * Builder for FragmentComponent, tied to one ActivityComponent; activity(...) must be
		 * called before build().
		 */
		public final class ActivityBuilder implements ActivityComponentBuilder
		{
			public Activity activity;
			public final ActivityComponent parent = ActivityComponent.this;

			public ActivityBuilder()
			{
			}

			@Override
			public ActivityBuilder activity(Activity activity)
			{
				// The null check happens when the activity is set: a null activity fails here with
				// NullPointerException rather than later in build.
				this.activity = Preconditions.checkNotNull(activity);
				return this;
			}

			@Override
			public FragmentComponent build()
			{
				// Guards against build() being called without activity(...); on success the new
				// FragmentComponent is bound to this builder's ActivityComponent through
				// parent.new.
				Preconditions.checkBuilderRequirement(activity, Activity.class);
				return parent.new FragmentComponent();
			}
		}
	}

	/**
	 * Start of the chain; build() takes no input, and each call returns a new ActivityComponent
	 * bound to the enclosing KeyboardUtils.
	 */
	public final class ComponentBuilder implements ActivityRetainedComponentBuilder
	{
		public ComponentBuilder()
		{
		}

		@Override
		public ActivityComponent build()
		{
			return new ActivityComponent();
		}
	}
}
