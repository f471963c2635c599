package com.elretra.cameratranslator.ui.fragment

import common.router.AppLog
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.OneInchSpecInfo
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment
import app.base.core.utils.EventTracker
import app.frame.ktx.core.base.common.view.setVisible
import app.frame.ktx.core.base.common.view.singleClick

// PageHelper's ID-scan subclass on RCPagesFragment, which is not in the build yet: it rejoins PageHelper.kt (inside the
// sealed class) when that screen comes in. OcrImageCounter and IDPhoto stand in PageHelper.kt.
    class OcrIdScan(
        binding: BaseMainPageBinding,
        var fragmentManager: FragmentManager,
        funcName: String,
        var ocrType: RCOcrType?
    ) : PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (pagesFragment.isAdded) {
                pagesFragment.toNextPage(photoList,context,fromCamera,null)
            }
        }

        /**
         * Created once and then reused. The bundle captures ocrType at first access, so later
         * assignments to the ocrType var do not reach this fragment.
         */
        val pagesFragment by lazy {
            RCPagesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType",this@OcrIdScan.ocrType)
                }
            }
        }

        override fun hasPhotos(): Boolean {
            return photoList.isNotEmpty()
        }

        override fun showIdleState() {
            super.showIdleState()
            // The camera button is disabled and hidden until btnStart is pressed; clearPhotos
            // returns it to that state.
            binding.btnCamera.isEnabled = false
            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            binding.btnAlbum.setVisible(false)
            binding.btnStart.setVisible(true)
            binding.btnCamera.setVisible(false)
            fragmentManager.beginTransaction()
                .replace(R.id.cameraContainer, pagesFragment)
                .commit()

            // 点击开始按钮后切换到拍照状态并显示mask
            binding.btnStart.singleClick {
                binding.btnStart.setVisible(false)
                binding.btnCamera.setVisible(true)
                binding.btnCamera.isEnabled = true
                binding.dispatchView.setIsDispatch(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(true)
                pagesFragment.showMask()
                // The event is tracked only when getPages returns non-null.
                pagesFragment.getPages()?.let {
                    EventTracker.capturePhotoEvent("拍照", "证件管理", action = "立即制作", title = it.title)
                }
            }
        }

        override fun handlePhoto(photoPath: String,context: Activity) {
            photoList.add(photoPath)
            binding.dispatchView.setIsDispatch(false)
            binding.dispatchView.setGray(false)
            if (pagesFragment.isAdded) {
                // On the first page the first photo is held and back mode is turned on. The second
                // photo, or any photo on a later page, moves the pages on.
                if (pagesFragment.isFirstPage() && photoList.size == 1){
                    pagesFragment.setBackMode(true)
                    binding.btnAlbum.setVisible(false)
                }else{
                    // A copy is passed because the callback clears photoList; without the copy,
                    // the list the fragment received would be emptied along with it.
                    pagesFragment.toNextPage(ArrayList(photoList),context,true){
                        // The batch is cleared only when toNextPage calls back, so photoList keeps
                        // growing until the fragment reports completion.
                        photoList.clear()
                        binding.btnAlbum.setVisible(true)
                        binding.btnCamera.isEnabled = true
                        if (pagesFragment.isFirstPage()){
                            pagesFragment.setBackMode(false)
                        }
                    }
                }
            }


        }

        override fun clearPhotos() {
            photoList.clear()
            binding.btnStart.setVisible(true)
            binding.btnCamera.setVisible(false)
            binding.btnCamera.isEnabled = false
            binding.dispatchView.setIsDispatch(true)
            binding.dispatchView.setGray(false)
            binding.btnCameraBack.setVisible(false)
            binding.btnBack.setVisible(true)
            binding.btnAlbum.setVisible(false)
            // Reading pagesFragment here creates it lazily if showIdleState has never run, so
            // hideMask can be called on a fragment that is not added.
            pagesFragment.hideMask()
        }
        /**
         * The minimum equals the remaining slots. On the first page 0 photos give 2 and 1 photo
         * gives 1; every other page, or a detached fragment, gives 1.
         */
        override fun getMinPhotoCount(): Int = getRemainingSlots()
        override fun getRemainingSlots(): Int {
            return if (pagesFragment.isAdded && pagesFragment.isFirstPage()) {
                2 - photoList.size
            }else{
                1
            }
        }
    }


// MainFunctionFragment.createPageHelper's arm for this helper (in the build it reads `7 -> return null`):
//                7 -> PageHelper.OcrIdScan(
//                    mDataBinding, childFragmentManager, funcItem.des, ocrType
//                )
