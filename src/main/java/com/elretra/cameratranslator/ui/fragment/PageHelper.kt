/*
 * Runs the camera main page for each recognition feature. One PageHelper subclass per feature
 * decides which buttons of the shared BaseMainPageBinding are shown, how photo paths are collected
 * in photoList, and where they are sent for cropping. A caller sets up the page with
 * showIdleState, then passes each new path to handlePhoto, which either sends it on at once
 * through startOcr or adds it to photoList for a later submitPhotos. The batch helpers keep
 * photoList, the cover thumbnail, the count label and the buttons in step through handlePhoto,
 * setPhotos and clearPhotos, and limit the batch size with getMaxPhotos. The fragment-backed
 * helpers place a lazily built fragment into pagesContainer and pass work to it only once it is
 * added.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.app.Activity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import app.ui.binding2.BaseMainPageBinding
import app.analytics.ImageLoader
import app.frame.ktx.core.base.common.view.setVisible
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elretra.cameratranslator.model.bean.OneInchSpecInfo
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment
import com.elretra.cameratranslator.ui.fragment.identification.toast
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment
import app.analytics.EventTracker
import app.frame.ktx.core.base.common.view.singleClick

/**
 * Sealed, so every helper is one of the nested classes below. They all change the same binding's
 * views directly, and the base defaults describe a single-photo flow that sends one path at a
 * time.
 */
sealed class PageHelper(val binding: BaseMainPageBinding, val funcName: String) {
    /**
     * Paths collected so far in batch mode. submitPhotos passes this same list instance, not a
     * copy, to startOcr.
     */
    var photoList = ArrayList<String>()

    /**
     * Sends the given paths to the crop step. The parameter shadows the photoList property, so
     * implementations act only on what they are passed. fromCamera defaults to false, which is
     * what submitPhotos relies on.
     */
    abstract fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean = false)

    /**
     * By default there is no limit on adding photos. The batch helpers override this to compare
     * photoList.size with getMaxPhotos.
     */
    open fun canAddPhoto(): Boolean{
        return true
    }

    /**
     * Default flow: each photo is sent at once as a one-element list marked as coming from the
     * camera, and photoList is never changed.
     */
    open fun handlePhoto(photoPath: String,context: Activity) {
        startOcr(arrayListOf(photoPath),context,true)
    }

    open fun hasPhotos(): Boolean {
        return photoList.isNotEmpty()
    }

    /**
     * Resets every shared control to the single-shot camera state: shutter enabled, album and back
     * shown, batch controls hidden. Subclasses call this first and then show what they need, so
     * the order of super first, then the override, matters.
     */
    open fun showIdleState() {
        binding.btnCamera.isEnabled = true
        binding.btnCamera.setVisible(true)
        binding.dispatchView.setIsDispatch(true)
        binding.pagesContainer.setVisible(false)
        binding.rgMode.setVisible(false)
        binding.btnCameraBack.setVisible(false)
        binding.btnBack.setVisible(true)
        binding.btnSwitch.setVisible(false)
        binding.btnAlbum.setVisible(true)
        binding.btnNext.setVisible(false)
        // The switch is turned on even while it is hidden, so in the batch helpers handlePhoto
        // starts in send-at-once mode until the user turns the switch off.
        binding.btnSwitch.setSwitchState(true)
        binding.btnStart.setVisible(false)
    }

    /**
     * Only the batch helpers rebuild from an outside list; the default ignores it.
     */
    open fun setPhotos(photos: ArrayList<String>) {
       //nothing
    }

    /**
     * The base version clears only the data; helpers that show a batch also restore their buttons.
     */
    open fun clearPhotos() {
        photoList.clear()
    }

    /**
     * Does nothing by default, because single-shot helpers send photos as they arrive.
     */
    open fun submitPhotos(context: Activity) {
    }

    /**
     * These defaults describe a one-photo flow; OcrIdScan makes the minimum follow its remaining
     * slots.
     */
    open fun getMinPhotoCount(): Int = 1
    open fun getRemainingSlots(): Int = 1
    open fun getMaxPhotos(): Int = 1

    /**
     * Batch-capable helper for camera word OCR. The per-type helpers below extend it, override
     * only startOcr, and inherit the 30-photo limit and the button handling.
     */
    open class MultiPhotoHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            // Exactly one path goes to RouterUtils.openCrop with fromCamera. Any other size,
            // including zero from an empty submitPhotos, goes to the multi-crop route, which does
            // not receive fromCamera.
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList,
                    RCOcrType.CameraWords, fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.CameraWords)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }

        override fun hasPhotos(): Boolean {
            return photoList.isNotEmpty()
        }

        /**
         * Shows the switch again after the base hides it, so the user can choose batch mode.
         */
        override fun showIdleState() {
            super.showIdleState()
            binding.rgMode.setVisible(false)
            binding.btnSwitch.setVisible(true)
            binding.btnAlbum.setVisible(true)
        }

        /**
         * With a limit of 30, adding is allowed for sizes 0 to 29 and refused at 30.
         */
        override fun canAddPhoto(): Boolean {
            return photoList.size < getMaxPhotos()
        }

        override fun handlePhoto(photoPath: String,context: Activity) {
            // Switch on: this one photo is sent right away. Switch off: it is added to the batch
            // and the page moves into batch view, showing the newest photo as the cover and the
            // running count; for example, the third capture sets the label to 3.
            if(binding.btnSwitch.isSwitchOn){
                startOcr(arrayListOf(photoPath),context,true)
            }else{
                binding.btnSwitch.setVisible(false)
                photoList.add(photoPath)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                binding.dispatchView.setIsDispatch(false)
                ImageLoader.load(
                    binding.imageCover,
                    photoPath,
                    R.drawable.ic_scan_doc
                )
                binding.tvNum.text = photoList.size.toString()
            }
        }

        /**
         * Empties the batch and restores the capture buttons. Unlike showIdleState, it leaves the
         * switch state and the shutter unchanged.
         */
        override fun clearPhotos() {
            photoList.clear()
            binding.btnSwitch.setVisible(true)
            binding.btnCameraBack.setVisible(false)
            binding.btnBack.setVisible(true)
            binding.btnAlbum.setVisible(true)
            binding.btnNext.setVisible(false)
            binding.dispatchView.setIsDispatch(true)
        }

        /**
         * Replaces the batch with the contents of photos. They are copied into the existing list,
         * so later changes to photos do not affect it, and the views are redrawn from the result.
         */
        override fun setPhotos(photos: ArrayList<String>) {
            photoList.clear()
            photoList.addAll(photos)
            // An empty list returns to the capture layout. Otherwise the last path becomes the
            // cover, and index size - 1 is read only in this non-empty branch.
            if (photoList.isEmpty()) {
                binding.btnAlbum.setVisible(true)
                binding.btnNext.setVisible(false)
                binding.btnCameraBack.setVisible(false)
                binding.btnBack.setVisible(true)
                binding.btnSwitch.setVisible(true)
                binding.dispatchView.setIsDispatch(true)
            } else {
                binding.btnSwitch.setVisible(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                binding.tvNum.text = photoList.size.toString()
                binding.dispatchView.setIsDispatch(false)
                ImageLoader.load(
                    binding.imageCover,
                    photoList[photoList.size - 1],
                    R.drawable.ic_scan_doc
                )
            }
        }

        /**
         * Sends the whole batch with fromCamera left false. An empty batch goes to the multi-crop
         * route because its size is not 1.
         */
        override fun submitPhotos(context: Activity) {
            startOcr(photoList, context)
        }
        /**
         * Example: with 12 photos, 30 - 12 = 18 slots remain.
         */
        override fun getRemainingSlots(): Int = getMaxPhotos() - photoList.size
        override fun getMaxPhotos(): Int = 30
    }

    /**
     * Batch helper whose OCR type comes from the RCFuncBean instead of being fixed; its funcName
     * is the bean's des.
     */
    class OtherOcr(binding: BaseMainPageBinding, funcBean: RCFuncBean) :
        MultiPhotoHelper(binding, funcBean.des) {
        /**
         * Built by buildOcrType on first use and then reused for every later send.
         */
        private val ocrType: RCOcrType by lazy { buildOcrType(funcBean) }

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList,
                    ocrType, fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", ocrType)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Batch helper that marks both routes with UniversalRecognition; everything except startOcr
     * comes from MultiPhotoHelper.
     */
    class UniversalRecognitionHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList,
                    RCOcrType.UniversalRecognition, fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.UniversalRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same single-versus-batch routing as MultiPhotoHelper, marked with HandWriteOcr.
     */
    class HandWriteOcrHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList,
                    RCOcrType.HandWriteOcr, fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.HandWriteOcr)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same routing as MultiPhotoHelper, marked with FlowersRecognition.
     */
    class FlowersHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList, RCOcrType.FlowersRecognition,
                    fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.FlowersRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same routing as MultiPhotoHelper, marked with VegetablesRecognition.
     */
    class VegetablesHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList, RCOcrType.VegetablesRecognition,
                    fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.VegetablesRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same routing as MultiPhotoHelper, marked with FruitsRecognition.
     */
    class FruitsHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList, RCOcrType.FruitsRecognition,
                    fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.FruitsRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same routing as MultiPhotoHelper, marked with AnimalsRecognition.
     */
    class AnimalsHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList, RCOcrType.AnimalsRecognition,
                    fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.AnimalsRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Same routing as MultiPhotoHelper, marked with PlantRecognition.
     */
    class PlantHelper(binding: BaseMainPageBinding, funcName: String) :
        MultiPhotoHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList, RCOcrType.PlantRecognition,
                    fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.PlantRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }
    }

    /**
     * Batch helper like MultiPhotoHelper, but it extends PageHelper directly, has its own copy of
     * the batch logic, and has a lower limit of 10.
     */
    class Image2WordHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photoList.size == 1) {
                RouterUtils.instance.openCrop(
                    context, photoList,
                    RCOcrType.Image2Word, fromCamera
                )
            } else {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", RCOcrType.Image2Word)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }

        override fun hasPhotos(): Boolean {
            return photoList.isNotEmpty()
        }

        override fun showIdleState() {
            super.showIdleState()
            binding.rgMode.setVisible(false)
            binding.btnSwitch.setVisible(true)
            binding.btnAlbum.setVisible(true)
        }

        override fun canAddPhoto(): Boolean {
            return photoList.size < getMaxPhotos()
        }

        /**
         * Same switch rule as the batch helpers above: on sends the photo now; off adds it to the
         * batch and updates the cover and count.
         */
        override fun handlePhoto(photoPath: String,context: Activity) {
            if(binding.btnSwitch.isSwitchOn){
                startOcr(arrayListOf(photoPath),context,true)
            }else{
                binding.btnSwitch.setVisible(false)
                photoList.add(photoPath)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                binding.dispatchView.setIsDispatch(false)
                ImageLoader.load(
                    binding.imageCover,
                    photoPath,
                    R.drawable.ic_scan_doc
                )
                binding.tvNum.text = photoList.size.toString()
            }
        }

        override fun clearPhotos() {
            photoList.clear()
            binding.btnSwitch.setVisible(true)
            binding.btnCameraBack.setVisible(false)
            binding.btnBack.setVisible(true)
            binding.btnAlbum.setVisible(true)
            binding.btnNext.setVisible(false)
            binding.dispatchView.setIsDispatch(true)
        }

        /**
         * Same rebuild as MultiPhotoHelper.setPhotos, with the cover taken from the last path when
         * the list is not empty.
         */
        override fun setPhotos(photos: ArrayList<String>) {
            photoList.clear()
            photoList.addAll(photos)
            if (photoList.isEmpty()) {
                binding.btnAlbum.setVisible(true)
                binding.btnNext.setVisible(false)
                binding.btnCameraBack.setVisible(false)
                binding.btnBack.setVisible(true)
                binding.btnSwitch.setVisible(true)
                binding.dispatchView.setIsDispatch(true)
            } else {
                binding.btnSwitch.setVisible(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                binding.tvNum.text = photoList.size.toString()
                binding.dispatchView.setIsDispatch(false)
                ImageLoader.load(
                    binding.imageCover,
                    photoList[photoList.size - 1],
                    R.drawable.ic_scan_doc
                )
            }
        }

        override fun submitPhotos(context: Activity) {
            startOcr(photoList, context)
        }
        /**
         * With a limit of 10, 7 photos leave 3 slots, and canAddPhoto turns false at 10.
         */
        override fun getRemainingSlots(): Int = getMaxPhotos() - photoList.size
        override fun getMaxPhotos(): Int = 10
    }

    /**
     * Single-shot helper. The base handlePhoto sends each photo alone, and any list is passed
     * straight to openCrop with no multi-crop branch.
     */
    class Image2ExcelHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {

            RouterUtils.instance.openCrop(
                context, photoList,
                RCOcrType.Image2Excel, fromCamera
            )

        }
    }

    class PicToPdfHelper(binding: BaseMainPageBinding, funcName: String) :
        GenericOcrHelper(binding, funcName, RCOcrType.PicToPDF)

    /**
     * Single-shot helper that sends every list straight to openCrop marked with NumberOcr.
     */
    class NumberOcrHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {

            RouterUtils.instance.openCrop(
                context, photoList,
                RCOcrType.NumberOcr, fromCamera
            )
        }
    }

    /**
     * Single-shot helper that sends every list straight to openCrop marked with AreaMeasure.
     */
    class AreaMeasureHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {

            RouterUtils.instance.openCrop(
                context, photoList,
                RCOcrType.AreaMeasure, fromCamera
            )

        }
    }

    /**
     * Every list, of any size, goes to the translation crop route with fromCamera passed along.
     * Unlike the other routes, navigation is called without a second argument.
     */
    class CameraTranslateHelper(binding: BaseMainPageBinding, funcName: String) :
        PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            AppRouter.build("/app/cropTran")
                .withStringArrayList("paramOne", photoList)
                .withBoolean("fromCamera", fromCamera)
                .withSerializable("paramTwo", RCOcrType.CameraTranslate)
                .navigation(context)
        }
    }

    /**
     * Batch helper whose type is set by its constructor; PicToPdfHelper uses it. It always takes
     * the multi-crop route, even for a single photo, and limits the batch to 50.
     */
    open class GenericOcrHelper(
        binding: BaseMainPageBinding, funcName: String,
        val ocrType: RCOcrType
    ) : PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            // An empty list starts no navigation at all, so an empty submitPhotos does nothing.
            if (photoList.isNotEmpty()) {
                AppRouter.build("/app/cropMore")
                    .withStringArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", ocrType)
                    .withBoolean("isAdd", false)
                    .navigation(context, 1)
            }
        }

        override fun hasPhotos(): Boolean {
            return photoList.isNotEmpty()
        }

        override fun showIdleState() {
            super.showIdleState()
            binding.btnSwitch.setVisible(true)
            binding.btnAlbum.setVisible(true)
        }

        override fun canAddPhoto(): Boolean {
            return photoList.size < getMaxPhotos()
        }

        /**
         * Same switch rule as the other batch helpers: on sends the single photo now; off adds it,
         * shows it as the cover and updates the count.
         */
        override fun handlePhoto(photoPath: String,context: Activity) {
            if (binding.btnSwitch.isSwitchOn) {
                startOcr(arrayListOf(photoPath),context,true)
            } else {
                photoList.add(photoPath)
                binding.btnSwitch.setVisible(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                ImageLoader.load(
                    binding.imageCover,
                    photoPath,
                    R.drawable.ic_scan_doc
                )
                binding.tvNum.text = photoList.size.toString()
                binding.dispatchView.setIsDispatch(false)
            }
        }

        override fun clearPhotos() {
            photoList.clear()
            // The switch stays hidden for PicToPDF and is shown again for every other type. The
            // same rule applies when setPhotos receives an empty list.
            binding.btnSwitch.setVisible(ocrType != RCOcrType.PicToPDF)
            binding.btnCameraBack.setVisible(false)
            binding.btnBack.setVisible(true)
            binding.btnAlbum.setVisible(true)
            binding.btnNext.setVisible(false)
            binding.dispatchView.setIsDispatch(true)
        }

        override fun setPhotos(photos: ArrayList<String>) {
            photoList.clear()
            photoList.addAll(photos)
            if (photoList.isEmpty()) {
                binding.btnAlbum.setVisible(true)
                binding.btnNext.setVisible(false)
                binding.btnCameraBack.setVisible(false)
                binding.btnBack.setVisible(true)
                binding.btnSwitch.setVisible(ocrType != RCOcrType.PicToPDF)
                binding.dispatchView.setIsDispatch(true)
            } else {
                binding.btnSwitch.setVisible(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(false)
                binding.btnNext.setVisible(true)
                binding.tvNum.text = photoList.size.toString()
                binding.dispatchView.setIsDispatch(false)
                ImageLoader.load(
                    binding.imageCover,
                    photoList[photoList.size - 1],
                    R.drawable.ic_scan_doc
                )
            }
        }

        override fun submitPhotos(context: Activity) {
            startOcr(photoList, context)
        }
        override fun getRemainingSlots(): Int = getMaxPhotos() - photoList.size
        /**
         * Example: with 47 photos, 50 - 47 = 3 slots remain.
         */
        override fun getMaxPhotos(): Int = 50
    }

    /**
     * Fragment-backed helper. An ImageCountMaskFragment, created once from the constructor's type,
     * fills pagesContainer and does the cropping itself through startCrop.
     */
    class OcrImageCounter(
        type: RCOcrType?,
        binding: BaseMainPageBinding,
        val fragmentManager: FragmentManager,
        funcName: String
    ) : PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            // The request is dropped silently unless the mask fragment is added, for example
            // before the asynchronous commit in showIdleState has run.
            if (maskFragment.isAdded) {
                maskFragment.startCrop(photoList, context, fromCamera)
            }
        }

        /**
         * Lazy, so every showIdleState replace puts the same fragment instance back in place.
         */
        val maskFragment: ImageCountMaskFragment by lazy {
            ImageCountMaskFragment.newInstance(type)
        }

        /**
         * Shows pagesContainer again, which the base hides, and swaps the mask fragment into it.
         */
        override fun showIdleState() {
            super.showIdleState()
            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            fragmentManager.beginTransaction()
                .replace(binding.pagesContainer.id, maskFragment)
                .commit()
        }
    }

    /**
     * Multi-page ID scan. RCPagesFragment steps through pages, the first page taking two photos
     * and later pages one, while this helper manages photoList, the start button and the capture
     * controls.
     */
    class OcrIdScan(
        binding: BaseMainPageBinding,
        var fragmentManager: FragmentManager,
        funcName: String,
        var ocrType: RCOcrType?
    ) : PageHelper(binding, funcName) {

        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            // Passes the paths to the pages fragment only when it is added; null is given for the
            // completion callback.
            if (pagesFragment.isAdded) {
                pagesFragment.toNextPage(photoList,context,fromCamera,null)
            }
        }

        /**
         * Created once, with ocrType stored in its arguments under the key ocrType.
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

        /**
         * Start state for ID scanning: the shutter is disabled and hidden, the album is hidden,
         * and only the start button is shown. The pages fragment is swapped into pagesContainer.
         */
        override fun showIdleState() {
            super.showIdleState()
            binding.btnCamera.isEnabled = false
            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            binding.btnAlbum.setVisible(false)
            binding.btnStart.setVisible(true)
            binding.btnCamera.setVisible(false)
            fragmentManager.beginTransaction()
                .replace(binding.pagesContainer.id, pagesFragment)
                .commit()

            // 点击开始按钮后切换到拍照状态并显示mask
            binding.btnStart.singleClick {
                // Tapping start enables capture, shows the mask on the current page, and logs an
                // event only when getPages returns non-null.
                binding.btnStart.setVisible(false)
                binding.btnCamera.setVisible(true)
                binding.btnCamera.isEnabled = true
                binding.dispatchView.setIsDispatch(false)
                binding.btnCameraBack.setVisible(true)
                binding.btnBack.setVisible(false)
                binding.btnAlbum.setVisible(true)
                pagesFragment.showMask()
                pagesFragment.getPages()?.let {
                    EventTracker.capturePhotoEvent("拍照", "证件管理", action = "立即制作", title = it.title)
                }
            }
        }

        /**
         * Every photo is added first, even when the pages fragment is not added, in which case
         * nothing else happens.
         */
        override fun handlePhoto(photoPath: String,context: Activity) {
            photoList.add(photoPath)
            binding.dispatchView.setIsDispatch(false)
            binding.dispatchView.setGray(false)
            if (pagesFragment.isAdded) {
                // Example: on the first page, photo 1 makes the size 1, so back mode is turned on
                // and the album is hidden; photo 2 makes the size 2 and goes to toNextPage. On a
                // later page, a single photo goes to toNextPage at once.
                if (pagesFragment.isFirstPage() && photoList.size == 1){
                    pagesFragment.setBackMode(true)
                    binding.btnAlbum.setVisible(false)
                }else{
                    // A copy is passed because the completion callback clears photoList. When the
                    // callback runs, album and shutter are enabled again, and back mode is turned
                    // off if the fragment is back on its first page.
                    pagesFragment.toNextPage(ArrayList(photoList),context,true){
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

        /**
         * Returns to the layout before start: shutter disabled and hidden, start button shown,
         * mask hidden.
         */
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
            pagesFragment.hideMask()
        }
        /**
         * The minimum equals what the current page still needs, so a first page with no photos
         * needs 2.
         */
        override fun getMinPhotoCount(): Int = getRemainingSlots()
        /**
         * First page: 2 minus the photos collected, for example 0 gives 2 and 1 gives 1. Any later
         * page, or a fragment that is not yet added, allows 1.
         */
        override fun getRemainingSlots(): Int {
            return if (pagesFragment.isAdded && pagesFragment.isFirstPage()) {
                2 - photoList.size
            }else{
                1
            }
        }
    }

    /**
     * Single-photo ID photo flow. An IdPhotoMaskFragment fills pagesContainer, and only the first
     * path is sent on to the make-ID-photo route.
     */
    open class IDPhoto(
        binding: BaseMainPageBinding,
        funcName: String,
        val fragmentManager: FragmentManager,
        val ocrType: RCOcrType
    ) : PageHelper(binding, funcName) {
        override fun startOcr(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (maskFragment.isAdded) {
                // With no photos a toast asks for at least one. Otherwise a missing spec in the
                // mask's config is set to OneInchSpecInfo before navigating, so the config never
                // holds a null spec when the route opens.
                if (photoList.size < 1) {
                    maskFragment.toast.showMessage(maskFragment.getString(R.string.atleast_one_photo))
                } else {
                    maskFragment.idPhotoConfig.apply {
                        if (specInfo == null) specInfo = OneInchSpecInfo
                    }
                    AppRouter.build("/app/makeIdPhoto")
                        .withString("paramOne", photoList[0])
                        .navigation(context)
                }
            }
        }

        /**
         * Private and lazy: built once with ocrType in its arguments and reused by each
         * showIdleState.
         */
        private val maskFragment: IdPhotoMaskFragment by lazy {
            IdPhotoMaskFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType", this@IDPhoto.ocrType)
                }
            }
        }

        /**
         * Like OcrImageCounter, shows pagesContainer again after the base hides it and places the
         * mask fragment in it.
         */
        override fun showIdleState() {
            super.showIdleState()

            binding.dispatchView.setIsDispatch(true)
            binding.pagesContainer.setVisible(true)
            fragmentManager.beginTransaction()
                .replace(binding.pagesContainer.id, maskFragment)
                .commit()
        }
    }
}
