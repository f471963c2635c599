/*
 * Test screen of buttons, most of which open the photo picker with a limit on how many pictures
 * can be chosen. The chosen paths then go to a crop, multi-crop or translate route, tagged with an
 * OCR type. onBindingCreated gives the binding this fragment as its click handler, and onViewClick
 * picks the action from the view id. Single-picture buttons keep only the first path, and when
 * there is none, nothing opens.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.ui.main.binding2.ButtonGroupBinding
import app.core.common.di.fragment.RCTestOcrFragmentBase
import app.util.core.common.data.list.ext.firstItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import common.router.AppRouter

@Route(path = "/app/testOcr")
class RCTestOcrFragment : RCTestOcrFragmentBase<ViewDataBinding>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    private val viewModel: TestOcrViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_ocr_test


    override fun onViewClick(view: View) {
        when (view.id) {
            // Only the first chosen path is used. When firstItem yields null, the let block is
            // skipped and no crop screen opens.
            R.id.btnCrop ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 1,
                ) { _, paths: ArrayList<String> ->
                    paths.firstItem()?.let { cropSinglePhoto(it, 1) }
                }
            // Up to 30 pictures are passed on as one list to the multi-crop screen.
            R.id.btnGoCrop ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 30
                ) { _, paths ->
                    navigateCropMore(paths, 1)
                }
            R.id.btnDoCrop ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 30
                ) { _, paths ->
                    handleSelectedPaths(paths, 1)
                }
            // Opens the file scan flow directly, without going through the picker.
            R.id.btnFullScanFile -> RouterUtils.openScanFileDefault(activity = requireBetterActivity())
            // Follows the same steps as the Excel button below. Only the OCR type handed to
            // openCrop differs.
            R.id.btnImage2Word ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 1,
                ) { _, paths ->
                    paths.firstItem()?.let {
                        RouterUtils.openCrop(
                            activity = requireBetterActivity(),
                            ocrType = RCOcrType.Image2Word,
                            paths = arrayListOf(it)
                        )
                    }

                }
            R.id.btnImage2Excel ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 1,
                ) { _, paths ->
                    paths.firstItem()?.let {
                        RouterUtils.openCrop(
                            activity = requireBetterActivity(),
                            ocrType = RCOcrType.Image2Excel,
                            paths = arrayListOf(it)
                        )
                    }
                }
            R.id.btnPrinter ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 2
                ) { _, paths -> }
            R.id.btnCameraTranslator ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 1
                ) { _, paths ->
                    paths.firstItem()?.let {
                        // Builds the cropTran route directly rather than through RouterUtils.
                        // fromCamera is false because the picture comes from the picker, and
                        // paramTwo carries CameraTranslate.
                        AppRouter.build("/app/cropTran")
                            .withStringArrayList("paramOne", arrayListOf(it))
                            .withBoolean("fromCamera", false)
                            .withSerializable("paramTwo", RCOcrType.CameraTranslate)
                            .navigation(requireBetterActivity())
                    }

                }
            R.id.btnMulEdit ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 30
                ) { _, paths -> }
            R.id.btnMulLine ->
                RouterUtils.selectPhotosWithPermission(
                    activity = requireBetterActivity(),
                    selectNumber = 30
                ) { _, paths -> }
            else -> {}

        }
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        // This cast throws if the layout's generated binding is not a ButtonGroupBinding. After
        // it, click is set to this fragment so the layout's buttons can call back into it.
        binding as ButtonGroupBinding
        binding.click = this
    }

    /**
     * 裁剪单张照片
     * 裁剪单张照片
     * @param path
     */
    fun cropSinglePhoto(path: String, type: Int) = RouterUtils.openCrop(
        activity = requireBetterActivity(),
        ocrType = RCOcrType.CameraWords,
        paths = arrayListOf(path)
    )

    fun handleSelectedPaths(paths: ArrayList<String>, type: Int) {
        // 暂不处理所选图片
    }

    /**
     * 跳转选择裁剪
     */
    fun navigateCropMore(path: ArrayList<String>, type: Int) =
        AppRouter.build("/app/cropMore").apply {
            withStringArrayList("paramOne", path)
            withSerializable("paramTwo", RCOcrType.CameraWords)
            withBoolean("isAdd", false)
        }.navigation(
            requireBetterActivity(),
            Activity.RESULT_FIRST_USER
        )

    override fun onDestroy() {
        super.onDestroy()

        Log.d("TAG", "onDestroy() called")
    }
}
