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

// PageHelper's subclasses on the mask screens (IdPhotoMaskFragment, ImageCountMaskFragment, RCPagesFragment), which
// are not in the build yet: they rejoin PageHelper.kt (inside the sealed class) when those screens come in.
    class OcrImageCounter(
        type: RCOcrType?,
        binding: BaseMainPageBinding,
        val fragmentManager: FragmentManager,
        funcName: String
    ) : PageHelper(binding, funcName) {

        /**
         * Photos are forwarded only while maskFragment is attached; otherwise the call does
         * nothing and the list is dropped without feedback.
         */
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (maskFragment.isAdded) {
                maskFragment.startCrop(photoList, context, fromCamera)
            }
        }

        /**
         * Lazy, so every showIdleState swaps in the same fragment instance instead of a new one.
         */
        val maskFragment: ImageCountMaskFragment by lazy {
            ImageCountMaskFragment.newInstance(type)
        }

        override fun showIdleState() {
            super.showIdleState()
            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            // commit() runs the replace asynchronously, so maskFragment.isAdded can still be false
            // right after this call, and startOcr ignores photos until the transaction has run.
            fragmentManager.beginTransaction()
                .replace(R.id.cameraContainer, maskFragment)
                .commit()
        }
    }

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

    open class IDPhoto(
        binding: BaseMainPageBinding,
        funcName: String,
        val fragmentManager: FragmentManager,
        val ocrType: RCOcrType
    ) : PageHelper(binding, funcName) {
        /**
         * An empty list shows a toast instead of navigating. Only the first photo is passed on and
         * the rest are ignored. Nothing happens while the mask fragment is detached.
         */
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (maskFragment.isAdded) {
                if (photoList.size < 1) {
                    maskFragment.toast.showMessage(maskFragment.getString(R.string.atleast_one_photo))
                } else {
                    maskFragment.idPhotoConfig.apply {
                        // The default spec is filled in only when none is set, so a spec the user
                        // already chose is kept.
                        if (specInfo == null) specInfo = OneInchSpecInfo
                    }
                    AppLog.build("/app/makeIdPhoto")
                        .withString("paramOne", photoList[0])
                        .navigation(context)
                }
            }
        }

        /**
         * The ocrType key is written once, when the fragment is first accessed.
         */
        private val maskFragment: IdPhotoMaskFragment by lazy {
            IdPhotoMaskFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType", this@IDPhoto.ocrType)
                }
            }
        }

        override fun showIdleState() {
            super.showIdleState()

            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            fragmentManager.beginTransaction()
                .replace(R.id.cameraContainer, maskFragment)
                .commit()
        }
    }


// MainFunctionFragment.createPageHelper's arms for these helpers (in the build they read `7, 15, 16 -> return null`):
//                7 -> PageHelper.OcrIdScan(
//                    mDataBinding, childFragmentManager, funcItem.des, ocrType
//                )
//                // This branch needs the "ocrType" argument; a null value throws here.
//                15 -> PageHelper.IDPhoto(
//                    mDataBinding, funcItem.des, childFragmentManager, ocrType!!
//                )
//
//                16 -> PageHelper.OcrImageCounter(
//                    ocrType, mDataBinding, childFragmentManager, funcItem.des
//                )
