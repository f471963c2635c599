/*
 * Shows the OCR pages of one record in a swipeable pager with a "current/total" counter, and lets
 * the user edit, delete, share or re-recognize the page on screen. The arguments supply the record
 * and a starting index. getRecordById then loads the record, whose ocrResult list fills the
 * adapter and jumps to that index. Recognition runs through MultiplePreviewViewModel: its progress
 * drives a popup, and each finished result updates the adapter and opens the result screen.
 * Event-bus messages from other screens replace a page's data or switch pages.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.view.OcrProgressPop
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import app.analytics.EventTracker
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.PagerScreenBinding
import app.ui.dialog2.ConfirmDialog2
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import app.ui.util.ViewUtils
import app.ui.util.addPageChangeListener
import java.io.File
import kotlinx.coroutines.cancel

@Route(path = "/app/MultipleImagePreview")
class RCMultipleImagePreviewFragment : BaseBindingFragment<PagerScreenBinding>() {

    /**
     * Both view models are scoped to the host activity, so other fragments of that activity see
     * the same instances and state.
     */
    private val recordViewModel by activityViewModels<RecordViewModel>()
    private val multiplePreviewViewModel by activityViewModels<MultiplePreviewViewModel>()

    private lateinit var recordBean: RCOcrRecordBean
    /**
     * Only the record observer reads this, and swiping never updates it. So each new emission of
     * recordResult jumps back to the starting page.
     */
    private var currentIndex: Int = defaultIndex

    private lateinit var adapter: ImagePageAdapter

    /**
     * Built lazily on first progress update. Its callback cancels the running recognition job, if
     * any, and forces progressData to 100.
     */
    private val ocrProgressPop by lazy {
        OcrProgressPop(requireBetterActivity()) {
            multiplePreviewViewModel.apply {
                job?.cancel("")
                progressData.value = 100
            }
        }
    }

    override fun createTitleConfig(): Tab? {
        return TabBuilder(com.hd.trans.R.mipmap.black_back, null).build()
    }

    override fun readArguments(arguments: Bundle) {
        // The "record" argument is required: if it is absent, the !! throws while the arguments
        // are being read.
        recordBean = arguments.getParcelable("record")!!
        // A missing index falls back to 0, the first page.
        currentIndex = arguments.getInt("index", defaultIndex)
    }

    override fun getLayoutId() = R.layout.fragment_multiple_image_preview

    override fun initView(viewDataBinding: PagerScreenBinding) {
        adapter = ImagePageAdapter(requireBetterActivity())
        viewDataBinding.setClick(this)
        viewDataBinding.viewpager.adapter = adapter
        val tvText = viewDataBinding.tvText
        // Until the record loads, the total comes from childSize rather than the adapter. For
        // example, index 2 with childSize 5 shows "3/5".
        tvText.text = "${currentIndex + 1}/${recordBean.childSize}"
        viewDataBinding.viewpager addPageChangeListener {
            // The page-change listener passes a zero-based position, so position 0 is shown as
            // "1/count".
            tvText.text = "${it + 1}/${adapter.count}"
        }
        observeLiveData(recordViewModel.recordResult) {
            val result = it.ocrResult
            adapter.resultBeans.clear()
            adapter.resultBeans.addAll(result)
            adapter.notifyDataSetChanged()
            // The jump happens after notifyDataSetChanged so that the target page already exists
            // in the adapter. It passes false, so it moves without animation.
            viewDataBinding.viewpager.setCurrentItem(currentIndex, false)
        }
        observeViewModel(multiplePreviewViewModel)
        observeLiveData(multiplePreviewViewModel.ocrResult) {
            // The same result both refreshes its page in the pager and opens the result screen for
            // just that id.
            adapter.updateResult(it)
            //打开结果
            RouterUtils.openOcrResult(
                requireBetterActivity(),
                recordBean, resultIds = arrayListOf(it.id),
                preview = false
            )
        }
        observeLiveData(multiplePreviewViewModel.progress) {
            ocrProgressPop.updateProgress(it)
        }

        // This load triggers the recordResult observer above, which fills the pager.
        recordViewModel.getRecordById(recordBean.id, true)

        // Both bus observers are bound to this fragment's lifecycle, so events stop being
        // delivered once it is destroyed.
        LiveEventBus.get("KEY_IMAGE_EDIT_UPDATE", RCEvent.UpdateImage::class.java)
            .observe(this) {
                adapter.updateResult(it.ocrResultBean)
            }
        LiveEventBus.get("KEY_IMAGE_PAGE_CHANGE", RCEvent.UpdateImagePage::class.java)
            .observe(this) {
                // The event's index is used as a pager position directly, with no range check
                // here.
                viewDataBinding.viewpager.setCurrentItem(it.index)
            }
    }

    override fun onResume() {
        super.onResume()
        val binding = dataBinding as PagerScreenBinding
        // This runs on every resume, so the VIP badge reflects a session change made on another
        // screen, such as the cashier.
        ViewUtils.setVisible(binding.imgVip, !UserSessionManager.currentSession().isVip())
    }

    override fun onViewClick(v: View) {
        val binding = dataBinding as PagerScreenBinding
        when (v) {
            binding.edit -> {
                EventTracker.click("图片详情", "编辑")
                binding.viewpager.let {
                    val ocrResultBean = adapter.getResultBean(it.currentItem)
                    // If there is no bean at the current position, tapping edit does nothing.
                    if (ocrResultBean != null) {
                        //只要处理过就提示用户
                        if (ocrResultBean.isHaveOcr()) {
                            val dialog = ConfirmDialog2(
                                requireBetterActivity(),
                                R.string.modify_result_tip,
                            )
                            dialog.show()
                            dialog.confirmCallback = {
                                ocrResultBean.apply {
                                    //删除之前的缓存，开始做其他类型的处理
                                    taskTag = ""
                                    txtContentLine = ""
                                    txtContentSmart = ""
                                }
                                recordViewModel.updateResult(ocrResultBean) {
                                    //编辑
                                    openCropPage(ocrResultBean)
                                }
                            }
                        } else {
                            //编辑
                            openCropPage(ocrResultBean)
                        }
                    }
                }
            }
            binding.delete -> {
                EventTracker.click("图片详情", "删除")
                // With one page left, a different warning is shown, since confirming returns the
                // user to the camera home screen.
                if (adapter.count == 1) {
                    showDeleteDialog(R.string.confirm_delete_last_tip)
                } else {
                    showDeleteDialog(R.string.confirm_delete_one_tip)
                }
            }
            binding.share -> {
                EventTracker.click("图片详情", "分享")
                binding.viewpager.let {
                    val ocrResultBean = adapter.getResultBean(it.currentItem)
                    // The !! throws if there is no bean at the current position, for example when
                    // the adapter is empty.
                    val list = arrayListOf(ocrResultBean!!.id)
                    //分享图片
                    ARouter.getInstance().build("/app/share")
                        .withParcelable("paramOne", recordBean.asLite())
                        .withInt("paramTwo", 2)
                        .withStringArrayList("listIds", list)
                        .navigation(requireBetterActivity())
                }
            }
            binding.identify -> {
                //VIP校验
                if (UserSessionManager.currentSession().isVip()) {
                    EventTracker.click("图片详情", "识别")
                    multiplePreviewViewModel.apply {
                        binding.viewpager.let {
                            val ocrResultBean = adapter.getResultBean(it.currentItem)!!
                            //识别图片
                            cameraScan(ocrResultBean)
                        }
                    }
                } else {
                    //去开通VIP/
                    RouterUtils.startCashier(requireBetterActivity())
                }
            }
        }
    }

    private fun showDeleteDialog(content: Int) {
        val dialog = ConfirmDialog2(
            requireBetterActivity(),
            content,
            confirm = R.string.delete,
            cancel = R.string.cancel,
        )
        dialog.show()
        dialog.confirmCallback = {
            val binding = dataBinding as PagerScreenBinding
            binding.viewpager.let {
                // The bean is read when delete is confirmed, not when the dialog is opened.
                val bean = adapter.getResultBean(it.currentItem)
                if (bean != null) {
                    recordViewModel.deleteResult(arrayListOf(bean), recordBean) {
                        val adapter = adapter
                        // Removes the bean captured above, not whichever page is showing when
                        // the delete completes.
                        adapter.resultBeans.remove(bean)
                        adapter.notifyDataSetChanged()
                        val tvText = binding.tvText
                        // The current item is read after the list changes. For example, deleting
                        // from 4 pages while on the second shows "2/3".
                        tvText.text = "${binding.viewpager.currentItem + 1}/${adapter.count}"
                        // Once the last page is gone, the camera home screen opens, and a new
                        // limit listener is set on CameraHomeNewActivity before it starts.
                        if (adapter.count == 0) {
                            //到相机主页
                            requireBetterActivity().run {
                                CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
                                startActivity(
                                    Intent(
                                        this,
                                        CameraHomeNewActivity::class.java
                                    ),
                                    null
                                )
                                overridePendingTransition(R.anim.bottom_in, R.anim.top_out)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun finishAfterTransition() {
        EventTracker.click("图片详情", "返回")
        super.finishAfterTransition()
    }

    //打开切图页面
    private fun openCropPage(ocrResultBean: RCOcrResultBean) {
        // The crop page opens only if the original image file still exists on disk. Otherwise the
        // user sees an error toast.
        if (File(ocrResultBean.originalFile).exists()) {
            ARouter.getInstance().build("/app/cropOne")
                .withParcelable("result", ocrResultBean)
                .navigation(requireBetterActivity())
        } else {
            ContextProvider.showToast(R.string.error_image)
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
