/*
 * Runs the image-count screen, which has a child menu of counting types, a one-time guide and an
 * example thumbnail for the chosen model. Picking a menu entry either routes to a model-list
 * screen or asks the activity-scoped view model to choose a model. The view model posts a ready
 * model or starts a download through ModelManager, and this fragment gets that manager's callbacks
 * to show progress and post the downloaded model. The chosen model is kept in
 * ImageCountConfig.modelBean, which startCrop checks before it routes to the crop screen.
 */
package com.elretra.cameratranslator.ui.fragment.scancount

import common.router.AppRouter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.model.bean.Menu
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.Preference
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType
import app.core.common.ui.hilt.scancount.HiltBaseFragment
import app.di.fragment.MenuListFragment
import app.ui.binding2.CardPageBinding
import app.ui.dialog2.TitleSubtitleDialogFragment
import app.prefs.AppState
import app.service.error.ContextProvider
import androidx.core.view.isVisible
import app.frame.ktx.core.base.common.view.setVisible
import base.library.common.core.util.ext.coroutine.withIO

/**
 * Registers itself as the ModelManager listener in initView, so list and download callbacks arrive
 * here once the view is set up.
 */
class ImageCountMaskFragment : HiltBaseFragment<CardPageBinding>(), ModelManager.ModelManageListener {

    /**
     * Set in readArguments and read with !! in loadModels, onModelListLoaded and startCrop, so
     * readArguments must run first.
     */
    private var ocrType: RCOcrType? = null

    /**
     * Index of the menu entry whose ocrType matches ocrType; if none matches it stays 0.
     */
    private var selectedIndex = defaultIndex

    private val modelListDialog: TitleSubtitleDialogFragment by lazy {
        TitleSubtitleDialogFragment(
            getString(R.string.data_model_list), getString(R.string.request_model_list)
        )
    }

    lateinit var toast: QuickToast

    lateinit var quickToast: QuickToast

    /**
     * Each onModelDownloadStart builds a new dialog here, so the finish and fail callbacks dismiss
     * the one from the latest start.
     */
    private var downloadDialog: TitleSubtitleDialogFragment? = null

    private val menus = ArrayList(UIDataProvider.getImageCountMenu())

    /**
     * Scoped to the activity, so the model LiveData and modelManager outlive this fragment's view.
     */
    private val viewModel: ImageCountMaskViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_image_count_mask

    override fun readArguments(args: Bundle) {
        // The "paramOne" argument must hold an RCOcrType, because the next check dereferences it
        // with !!.
        ocrType = args.getSerializable("paramOne") as RCOcrType?
        // 默认计数算法
        if(!RCOcrType.isImageCount(ocrType!!)){
            // Any type that RCOcrType.isImageCount rejects falls back to the general counting
            // type.
            ocrType = RCOcrType.ImageCount
        }
        // The scan does not stop at the first match, so if several entries share the type, the
        // last one's index wins.
        menus.forEachIndexed { idx, item ->
            if(item.ocrType == ocrType) {
                selectedIndex = idx
            }
        }
    }

    override fun initView(dataBinding: CardPageBinding) {
        val ft = childFragmentManager.beginTransaction()
        val menuListFrag = MenuListFragment().apply {
            arguments = bundleOf(
                "paramOne" to menus, "paramTwo" to selectedIndex
            )
        }
        // Hides the example thumbnail and its delete button before acting on the tapped entry.
        menuListFrag.onItemClick = OnItemClick@{ _menu: Menu, _: Int ->
            mDataBinding.rrExam.setVisible(false)
            mDataBinding.ivDelete.setVisible(false)
            // Only the ordinals 77, 78 and 79 open the model list, with tab index 0, 1 and 2, and
            // then close this page. Every other entry goes to chooseModel.
            when (_menu.ocrType.ordinal) {
                77 -> {
                    AppRouter.build("/app/imageCountModels").withInt("paramOne", 0).navigation(requireBetterActivity())
                    requireBetterActivity().onBackPressed()//关闭本页面
                    return@OnItemClick
                }
                78 -> {
                    AppRouter.build("/app/imageCountModels").withInt("paramOne", 1).navigation(requireBetterActivity())
                    requireBetterActivity().onBackPressed()//关闭本页面
                    return@OnItemClick
                }
                79 -> {
                    AppRouter.build("/app/imageCountModels").withInt("paramOne", 2).navigation(requireBetterActivity())
                    requireBetterActivity().onBackPressed()//关闭本页面
                    return@OnItemClick
                }
            }

            viewModel.chooseModel(requireBetterActivity(), _menu.ocrType)
        }
        // The menu is created and committed on each initView call, and replace swaps out any
        // earlier instance in the container.
        ft.replace(R.id.fragment_container, menuListFrag)
        ft.commit()
        // 换模板
        mDataBinding.ivExam.setClickListener {
            // Asks the view model to cache the current model's large thumbnail. The resulting path
            // comes back through thumbPathData, whose observer starts the crop.
            viewModel.getThumbLocalPath(ImageCountConfig.modelBean!!)
        }
        // 删除缩略图
        mDataBinding.ivDelete.setClickListener {
            dataBinding.rrExam.setVisible(false)
            mDataBinding.ivDelete.setVisible(false)
            ImageCountConfig.modelBean?.let {
                // Stores the dismissal time under a key made from the model name, and the
                // selectedModelData observer compares that key's day with today.
                var time by Preference(MD5Utils.Md5(it.name), 0L)
                time = System.currentTimeMillis()
            }
        }
        viewModel.modelManager.setOnModeManageListener(this)

        // While the guide flag is set, models load only after the start button clears the flag, so
        // the guide appears once.
        if(AppState.guideShown){
            mDataBinding.layoutFirst.setVisible(true)
            mDataBinding.btnStart.setClickListener {
                AppState.guideShown = false
                mDataBinding.layoutFirst.setVisible(false)
                loadModels()
            }
        }else{
            mDataBinding.layoutFirst.setVisible(false)
            loadModels()
        }

        observeData(viewModel.selectedModelData) {
            ImageCountConfig.modelBean = it

            // Only a model with no pending update and a non-empty thumbnail URL can show the
            // example.
            if (!it.hasUpdate() && !TextUtils.isEmpty(it.thumbBig)) {
                val readTime by Preference(MD5Utils.Md5(it.name), 0L)
                val readDay = LocalHelper.formatDay(readTime)
                val curDay = LocalHelper.formatDay(System.currentTimeMillis())
                // For example, if the key was never written it reads 0L, which maps to a different
                // day, so the example shows. A dismissal earlier today gives the same day, so it
                // stays hidden until the date changes.
                val need2show = readDay != curDay

                mDataBinding.rrExam.setVisible(need2show)
                mDataBinding.ivDelete.setVisible(need2show)
                if (mDataBinding.rrExam.isVisible) {
                    Glide.with(mDataBinding.ivExam).load(it.thumbBig).centerCrop()
                        .into(mDataBinding.ivExam)
                }
            }
        }
        // 获取样板数据
        observeData(viewModel.thumbPathData) {
            // An empty path means caching failed. Otherwise the cached file opens in the crop
            // screen as an example.
            if (TextUtils.isEmpty(it)) quickToast.showResId(R.string.imp_exam_template_failed)
            else startCrop(arrayListOf(it), requireBetterActivity(), isExam = true)
        }
    }

    /**
     * The first call requests the list, and onModelListLoaded then picks the model. Later calls
     * pick it at once from the loaded list.
     */
    private fun loadModels() {
        if (viewModel.modelManager.modelList.isEmpty()) viewModel.modelManager.requestModelList(requireBetterActivity())
        else viewModel.chooseModel(requireBetterActivity(), ocrType!!)
    }

    override fun onModelListStart() {
        modelListDialog.showProgress2(requireBetterActivity())
    }

    override fun onModelListLoaded() {
        modelListDialog.dismissProgress2()
        viewModel.chooseModel(requireBetterActivity(), ocrType!!)
    }

    override fun onModelDownloadStart(idx: Int) {
        // Takes the bean from ModelManager.INSTANCE, which is the same object the view model holds
        // as modelManager.
        val modelBean = ModelManager.INSTANCE.getModelBeanByIdx(idx)
        downloadDialog = TitleSubtitleDialogFragment(
            modelBean.name, getString(R.string.download_model)
        )
        downloadDialog?.showProgress2(requireBetterActivity())
    }

    override fun onModelDownloadProgress(idx: Int) {
    }

    override fun onModelDownloadFinished(idx: Int) {
        // If the model still reports an update after the download finishes, that counts as a
        // failure. Otherwise it goes through selectedModel, like a model that was ready from the
        // start.
        if (!viewModel.modelManager.getModelBeanByIdx(idx).hasUpdate()) {
            viewModel.modelManager.getModelBeanByIdx(idx)?.let { viewModel.selectedModel.postValue(it) }
        } else quickToast.showMessage(getString(R.string.data_model_download_failed))

        downloadDialog?.dismissProgress2()
    }

    override fun onModelDownloadFailed(idx: Int, errorCode: Int) {
        downloadDialog?.dismissProgress2()
        quickToast.showMessage(getString(R.string.data_model_download_failed))
    }

    override fun onModelListFailed(errorCode: Int) {
        modelListDialog.dismissProgress2()
        quickToast.showResId(R.string.loading_failed)
    }

    override fun getStatusBarColor() = Color.TRANSPARENT

    override fun shouldShowStatusBar() = false

    /**
     * 根据选择的计重算法进入截图界面
     */
    fun startCrop(
        photoList: ArrayList<String>, context: Activity,
        fromCamera: Boolean = false, isExam: Boolean = false
    ) {
        // Both guards return before any navigation, so the crop screen opens only with at least
        // one path and a model that has no pending update.
        if (photoList.size < 1) {
            toast.showMessage(getString(R.string.atleast_one_photo))
            return
        }
        if (ImageCountConfig.modelBean == null || ImageCountConfig.modelBean!!.hasUpdate()) {
            quickToast.showResId(R.string.data_model_download_failed)
            return
        }
        // The crop screen receives the photo paths, the two origin flags and the current counting
        // type.
        AppRouter.build("/app/cropOne")
            .withStringArrayList("paramOne", photoList)
            .withBoolean("fromCamera", fromCamera)
            .withBoolean("isExam", isExam)
            .withSerializable("paramTwo", ocrType!!)
            .navigation(context)
    }

    /**
     * The newInstance below takes a type and casts the provider's result to this class.
     */
    companion object {
        // 默认第一个选中的索引
        const val defaultIndex = 0

        /** The mask for [type] (the detached body is ImageCountMaskFragmentProvider). */
        fun newInstance(type: RCOcrType?) =
            com.elretra.cameratranslator.ui.fragment.ImageCountMaskFragmentProvider(type!!).invoke() as ImageCountMaskFragment
    }

    class ImageCountMaskViewModel : BaseViewModel() {

        val modelManager = ModelManager.INSTANCE

        val selectedModel = MutableLiveData<ModelManager.ModelBean>()

        val selectedModelData: LiveData<ModelManager.ModelBean> = selectedModel

        private val thumbLocalPath = MutableLiveData<String>()

        val thumbPathData: LiveData<String> = thumbLocalPath

        /**
         * Runs when the list first loads, when a list callback arrives, and when a menu entry is
         * tapped.
         */
        fun chooseModel(context: Context, ocrType: RCOcrType) {
            var type = ocrType
            // 通用计数默认使用钢管计数模型
            if (type == RCOcrType.ImageCount) {
                // The general counting type uses the steel tube model.
                type = RCOcrType.SteelTubeCount
            }
            // Matches the first model whose name is a substring of the type's des text.
            val bean = modelManager.modelList.filter { type.des.contains(it.name) }.firstOrNull()
            // When no model matches, it falls back to the model kept in ImageCountConfig. If that
            // is null too, nothing is posted or downloaded.
            if (bean == null) {
                if (ImageCountConfig.modelBean != null) {
                    if (ImageCountConfig.modelBean!!.hasUpdate()) {
                        val idx = modelManager.modelList.indexOf(ImageCountConfig.modelBean)
                        modelManager.requestDownloadModel(context, idx)
                    } else {
                        selectedModel.postValue(ImageCountConfig.modelBean)
                    }
                }
            } else {
                val idx = modelManager.modelList.indexOf(bean)
                // The match is stored before any download, so startCrop sees it right away but
                // refuses it while hasUpdate is still true.
                ImageCountConfig.modelBean = bean
                if (bean.hasUpdate()) {
                    modelManager.requestDownloadModel(context, idx)
                } else {
                    selectedModel.postValue(bean)
                }
            }
        }

        /**
         * 缩略图缓存到本地后返回其路径
         */
        fun getThumbLocalPath(modelBean: ModelManager.ModelBean) {
            launch {
                safeRequest(false, ToastType.NONE) {
                    // Caches the file path under a key made from the thumbnail URL, so each URL is
                    // downloaded and saved only once.
                    var thumbPath by Preference(MD5Utils.Md5(modelBean.thumbBig), "")
                    if (TextUtils.isEmpty(thumbPath)) {
                        withIO {
                            // Glide's submit().get() blocks, so this runs inside withIO.
                            val bitmap = Glide.with(ContextProvider.context).asBitmap()
                                .load(modelBean.thumbBig)
                                .submit().get()
                            // When saveBitmap returns null, the path stays empty and the observer
                            // shows the failure toast.
                            FileUtils.saveBitmap(bitmap)?.let { thumbPath = it }
                        }
                    }
                    // Posts whether it was cached or just saved, and an empty value signals
                    // failure.
                    thumbLocalPath.postValue(thumbPath)
                }
            }
        }
    }
}
