/*
 * Runs the camera-translation home screen: a live camera preview, source and target language
 * pickers, and three ways to supply an image (shutter, album, bundled example), each ending in
 * processPhoto, which saves the image and opens PictureTransResultActivity. Stored language names
 * are loaded into the PictureTransModel LiveData, whose observers update the views, and
 * updateTranslateIcon sets the bidirectional flag that gates the swap animation. The static
 * limitListener, set by open, is shared with the history and result screens. It decides usage
 * limits through checkLimit, whether the guides appear, and how album permissions are requested;
 * when it is null, every check passes.
 */
package com.hd.trans.ui.activity

import app.permission.AssetFileCopier
import app.translator.common.module.tools.helper.permission.FragmentHelper
import app.trans.core.permission.TempFileCleaner
import app.trans.core.translate.listener.CameraActionListener
import app.trans.core.translate.listener.FromLanguageObserver
import app.trans.core.translate.listener.OrientationChangedListener
import app.translate.listener.PermissionAlternateCallback
import app.translate.listener.PermissionGrantedCallback
import app.trans.core.translate.listener.SwitchAnimationEndListener
import app.trans.core.translate.listener.SwitchAnimationListener
import app.trans.core.translate.listener.ToLanguageObserver
import app.util.CommonUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.TranslateAnimation

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.hd.trans.R
import com.hd.trans.databinding.ActivityCameraHomeBinding
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.bean.MediaItem
import com.hd.trans.files.aty.MediaAlbumActivity
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.hd.trans.framework.dialog.LanguageDialog
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.APP
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.ui.listener.ScreenOrientationListener
import com.hd.trans.utils.CamParaUtil
import com.hd.trans.utils.ImageUtils
import app.service.error.ContextProvider
import com.hd.trans.utils.ToastUtils

import id.zelory.compressor.Compressor

import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

/**
 *  拍照翻译首页
 */
class CameraHomeActivity : BaseActivity(), CameraActionListener {

    /**
     * limitListener lives in the companion, so it outlives any one instance and always holds
     * whatever the most recent open call passed.
     */
    companion object {

        /**
         *  限权监听
         */
        @JvmStatic
        var limitListener: Limit4UseListenner? = null

        @JvmStatic
        fun open(context: Context, listener: Limit4UseListenner? = null, options: Bundle? = null) {
            // Stored before the activity starts so that initData and the click handlers can read
            // it; calling open without a listener clears the previous one.
            limitListener = listener
            context.startActivity(Intent(context, CameraHomeActivity::class.java), options)
        }
    }

    lateinit var mDataBinding: ActivityCameraHomeBinding
    lateinit var mDataModel: PictureTransModel
    /**
     * Read by takePhoto to pick the rotation path; nothing in this class changes it from 0, which
     * is the value of Camera.CameraInfo.CAMERA_FACING_BACK.
     */
    private var cameraFacing: Int = 0
    /**
     * True when the current target language can also be a source; onSwitchLanguageClick refuses to
     * swap while it is false.
     */
    private var bidirectional = false
    private var fromAnimation: TranslateAnimation? = null
    private var toAnimation: TranslateAnimation? = null
    /**
     * Set by onStop and consumed once by onResume, so the preview restarts only after onStop has
     * stopped it.
     */
    private var needRestartPreview = false

    /** 当前使用权限的计费点 */
    private var currentCode = 0

    override fun getLayoutId(): Int =
        R.layout.activity_camera_home

    override fun initData(savedInstanceState: Bundle?) {
        //布局延伸到状态栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //日志
        TransInit.trackerListener.view("拍照翻译首页")

        //初始化binding
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_home)
        //初始化viewModel模型
        mDataModel = ViewModelProvider(this).get(PictureTransModel::class.java)

        // Must run after the binding exists, since it assigns the binding's listener and a
        // transition name to one of its views.
        setupViews()

        // Both observers receive the values set just below once the activity is active, which is
        // how the language labels and the switch icon get their first state.
        mDataModel.languageFrom.observe(this, FromLanguageObserver(this))
        mDataModel.languageTo.observe(this, ToLanguageObserver(this))

        // Stored file-language names are resolved to HuDunLanguage rows by name;
        // showLanguageDialog later assumes both resulting values are non-null.
        val from = PreferenceMgr.getInstance().translatePreference.getFileFromLanguage()
        val to = PreferenceMgr.getInstance().translatePreference.getFileToLanguage()
        mDataModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(from))
        mDataModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(to))

        mDataBinding.tvLog.visibility = View.GONE

        // With no listener the guide logic always runs; with one, it runs only when rule(2)
        // passes.
        if (limitListener == null) {
            //增加加载体验新功能引导
            showExperienceGuide()
        } else {
            if (limitListener!!.rule(2)) {
                showExperienceGuide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before content is added, so this precedes
        // super.onCreate and the setContentView in initData; it enables the Slide transitions set
        // in setupViews.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        orientationListener.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (needRestartPreview) {
            needRestartPreview = false
            mDataBinding.cameraView.startPreview()
        }
        // The first access here creates the lazy orientationListener; onPause pauses the same
        // instance.
        orientationListener.onResume()
    }

    override fun onStop() {
        super.onStop()
        needRestartPreview = true
        // Stopping the preview in onStop pairs with the restart in onResume through
        // needRestartPreview.
        mDataBinding.cameraView.stopPreview()
    }

    private fun setupViews() {
        mDataBinding.listener = this

        //进入时候的动画
        window.enterTransition = Slide(Gravity.RIGHT)
        //退出时候的动画
        window.exitTransition = Slide(Gravity.RIGHT)

        // Gives ivShare a transition name from a string resource, so that a shared-element
        // transition can match the view by that name.
        ViewCompat.setTransitionName(mDataBinding.ivShare, resources.getString(R.string.share_photo))
    }

    private fun showExperienceGuide() {
        // On the first visit the large popup rlExample is shown and the flag is saved immediately,
        // so it appears only once. Later visits hide the popup and show the small window
        // rlExample2, unless rule(1) passes or the user has already closed the small window.
        if (PreferenceMgr.getInstance().isExperienced) {//不是第一次
            //隐藏体验新功能弹窗
            CommonUtils.setVisible(mDataBinding.rlExample, false)

            //检查权限
            if (limitListener != null && limitListener!!.rule(1)) {
                CommonUtils.setVisible(mDataBinding.rlExample2, false)
            } else {
                //未关闭过体验新功能小窗时显示
                if (!PreferenceMgr.getInstance().isExperiencedClose) {
                    TransInit.trackerListener.view("体验新功能小窗")
                    CommonUtils.setVisible(mDataBinding.rlExample2, true)
                }
            }
        } else {
            //加载体验新功能弹窗
            TransInit.trackerListener.view("体验新功能弹窗")
            CommonUtils.setVisible(mDataBinding.rlExample, true)
            PreferenceMgr.getInstance().isExperienced = true
        }
    }

    /**
     *  检查权限
     */
    private fun checkLimit(featureCode: Int): Boolean {
        // Returns true when there is no listener or rule passes. If rule fails but the stored
        // count for the code is above 0, one use is deducted and true is returned. Otherwise
        // intercept is called and false is returned. For example, with rule(1046) false and a
        // count of 3, the count drops to 2, success(1046, 2, 0L) is reported and the method
        // returns true.
        currentCode = featureCode
        if (limitListener != null && !limitListener!!.rule(featureCode)) {//点击处拍照翻译的权限规则
            val limit2Code = DataBaseMgr.getInstance().getLimit2Code(featureCode)
            if (limit2Code != null && limit2Code.count > 0) {
                //无权限有点数回调
                val listener = limitListener
                //请重新查一次用户是否有特权，有则不需要上报
                if (listener != null && !listener.rule(currentCode)) {
                    val featureLimit = DataBaseMgr.getInstance().getLimit2Code(currentCode)
                    if (featureLimit != null && featureLimit.count > 0) {
                        //数据库权限减1
                        DataBaseMgr.getInstance().subLimitCount(featureLimit)
                        // success receives the count re-read from the database after the
                        // decrement, not the earlier value.
                        listener.success(currentCode, DataBaseMgr.getInstance().getLimit2Code(currentCode).count, 0L)
                    }
                }
                return true
            }
            //无权限无点数回调
            limitListener!!.intercept(featureCode)
            return false
        }
        return true
    }

    fun updateTranslateIcon(toLang: HuDunLanguage) {
        // A non-empty fileRecognitionCode on the target language means the pair can be swapped; it
        // selects both the switch icon and the bidirectional flag.
        if (!TextUtils.isEmpty(toLang.fileRecognitionCode)) {
            mDataBinding.ivSwitch.setImageResource(R.mipmap.icon_change)
            bidirectional = true
        } else {
            mDataBinding.ivSwitch.setImageResource(R.mipmap.icon_trans_dx)
            bidirectional = false
        }
    }

    // 添加监听实例
    private val orientationListener: ScreenOrientationListener by lazy {
        // Created lazily on first use in onResume, when the activity is already attached to its
        // context.
        val listener = ScreenOrientationListener(this)
        listener.setOnOrientationChangedListener(OrientationChangedListener(this))
        listener
    }

    override fun takePhoto() {
        // The 1046 limit is checked before shooting, and processPhoto checks it again when the
        // saved path arrives.
        if (checkLimit(1046)) {
            //日志
            TransInit.trackerListener.click("拍照翻译", "拍照")

            // Copied into a local so that the callback uses the camera facing at shutter time, not
            // whatever it is when the callback runs.
            val cameraType = cameraFacing
            mDataBinding.cameraView.takePhoto(object : Camera.PictureCallback {
                override fun onPictureTaken(bytes: ByteArray, camera: Camera) {
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    //后置相机时按方向处理bitmap
                    if (cameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        val info = Camera.CameraInfo()
                        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info)
                        // Portrait-shaped frames are copied whole without rotation; landscape
                        // frames are rotated by the back sensor's reported orientation.
                        if (bitmap.width < bitmap.height) {
                            val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
                            // createBitmap can return the source itself when the region covers the
                            // whole immutable image, so the recycle is skipped in that case to
                            // avoid freeing the bitmap still in use.
                            if (newBitmap != bitmap) bitmap.recycle()
                            bitmap = newBitmap
                        } else {
                            bitmap = ImageUtils.rotateBitmapByDegree(bitmap, info.orientation)
                        }
                    }
                    processPhoto(bitmap, false)
                }
            })
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onAlbumClick() {
        //相册
        val chooseAction: () -> Unit = {
            //日志
            TransInit.trackerListener.click("拍照翻译", "相册上传")

            val options = MediaOptions.build(100)
                    .setMax(1)
                    .setMin(1)
                    .setMediaType(2)
                    .setIncludeMimeType(MimeType.JPEG, MimeType.PNG, MimeType.HEIC)
            val intent = Intent(this, MediaAlbumActivity::class.java)
            intent.putExtra("TAG_MEDIA_OPTIONS", options)
            startActivityForResult(intent, 4)
        }
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        val listener = limitListener
        // With a listener, permission handling is handed to it. Otherwise FragmentHelper runs
        // chooseAction at once if storage access is already granted, or after a granted request.
        if (listener != null) {
            listener.interceptPermission(this, 4, permissions, PermissionAlternateCallback(chooseAction))
        } else {
            val helper = FragmentHelper(supportFragmentManager)
            val grantedCallback = PermissionGrantedCallback(chooseAction)
            if (helper.hasPermissions(this, permissions)) {
                grantedCallback.doNext()
            } else {
                helper.request(this, permissions, grantedCallback::doNext)
            }
        }
    }

    override fun onFromLanguageClick() {
        showLanguageDialog(true)
    }

    override fun onExampleClick() {
        if (CommonUtils.isVisible(mDataBinding.rlExample)) {
            TransInit.trackerListener.click("拍照翻译", "体验新功能弹窗")
            //关闭体验新功能窗口
            CommonUtils.setVisible(mDataBinding.rlExample, false)
        }
        if (CommonUtils.isVisible(mDataBinding.rlExample2)) {
            TransInit.trackerListener.click("拍照翻译", "体验新功能小窗")
        }

        // The example forces a fixed English-to-Simplified-Chinese pair and saves it under the
        // trans-language keys, which are separate from the file-language keys read in initData.
        val from = "英语"
        val to = "中文（简体）"
        PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage(from)
        PreferenceMgr.getInstance().translatePreference.saveTansToLanguage(to)

        var bitmap: Bitmap? = null
        try {
            val inputStream = assets.open("example/file_origin_example.png")
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        processPhoto(bitmap, true)
    }

    override fun onHistoryClick() {
        //日志
        TransInit.trackerListener.click("拍照翻译", "翻译历史")

        PictureTransHistoryActivity.open(this, limitListener)
    }

    override fun onToLanguageClick() {
        showLanguageDialog(false)
    }

    override fun onSwitchLanguageClick() {
        if (!bidirectional) {
            ToastUtils.showNormal(mDataModel.languageTo.value?.name + "暂不支持双向翻译")
            return
        }

        // An auto-detect source cannot become a target, so the swap is silently skipped.
        if ("自动检测" == mDataModel.languageFrom.value?.name) {
            return
        }

        // Each row slides across the other row's width plus the switch icon. For example, with
        // lyFrom 200px wide and ivSwitch 40px, lyFrom moves +240px, while lyTo moves left by its
        // own width plus 40px.
        val slideDistance = mDataBinding.lyFrom.width + mDataBinding.ivSwitch.width
        fromAnimation = TranslateAnimation(0f, slideDistance.toFloat(), 0f, 0f).apply {
            duration = 600
            fillAfter = true
        }
        mDataBinding.lyFrom.startAnimation(fromAnimation)
        // bringToFront keeps the moving row drawn above its neighbours while the two rows cross;
        // fillAfter keeps both at their end positions.
        mDataBinding.lyFrom.bringToFront()

        val slideDistance2 = -mDataBinding.lyTo.width - mDataBinding.ivSwitch.width
        toAnimation = TranslateAnimation(0f, slideDistance2.toFloat(), 0f, 0f).apply {
            duration = 600
            fillAfter = true
        }
        mDataBinding.lyTo.startAnimation(toAnimation)
        mDataBinding.lyTo.bringToFront()

        // Only the from-row animation is given the activity; the to-row animation gets a listener
        // without it.
        fromAnimation?.setAnimationListener(SwitchAnimationListener(this))
        toAnimation?.setAnimationListener(SwitchAnimationEndListener())
    }

    override fun onFlashlightClick() {
        // The drawable level cycles 1, 2, 3, 1 and maps to auto, on and off flash. An initial
        // level of 0 becomes 1 (auto), and level 3 plus 1 gives 4, which wraps back to 1.
        val level = mDataBinding.ivFlashlight.drawable.level + 1
        val max = 3
        val curLevel = if (level > max) 1 else level
        if (curLevel == 1) {
            CamParaUtil.turnAuto(mDataBinding.cameraView.getmCamera())
        } else if (curLevel == 2) {
            CamParaUtil.turnOn(mDataBinding.cameraView.getmCamera())
        } else if (curLevel == 3) {
            CamParaUtil.turnoff(mDataBinding.cameraView.getmCamera())
        }
        mDataBinding.ivFlashlight.setImageLevel(curLevel)
    }

    override fun onCloseExampleClick() {
        if (CommonUtils.isVisible(mDataBinding.rlExample)) {
            //关闭体验新功能窗口
            CommonUtils.setVisible(mDataBinding.rlExample, false)
        }
        // Only closing the small window is persisted through isExperiencedClose; closing the large
        // popup just hides it for this session.
        if (CommonUtils.isVisible(mDataBinding.rlExample2)) {
            //关闭体验新功能小窗
            PreferenceMgr.getInstance().isExperiencedClose = true
            CommonUtils.setVisible(mDataBinding.rlExample2, false)
        }

    }

    private fun showLanguageDialog(isSelectFrom: Boolean) {
        // Both languages must already be set by initData; a null here throws from the !! operator.
        val languageFrom = mDataModel.languageFrom.value!!
        val languageTo = mDataModel.languageTo.value!!
        val dialog = LanguageDialog(languageFrom, languageTo, isSelectFrom, LanguageDialogType.FILE, LanguageDialogType.TO_FILE_FILTRATION)
        dialog.show(supportFragmentManager, "LanguageDialog")
        dialog.setOnLanguageChangedListener(object : LanguageDialog.OnLanguageChangedListener {
            override fun onLanguageChanged(fromLanguage: HuDunLanguage, toLanguage: HuDunLanguage, selectedLanguage: HuDunLanguage) {
                // Both sides are saved whatever side was picked, since the dialog reports the full
                // pair after any change.
                mDataModel.setLanguageFrom(fromLanguage)
                PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(fromLanguage.name)
                mDataModel.setLanguageTo(toLanguage)
                PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(toLanguage.name)
            }
        })
    }

    private fun processPhoto(bitmap: Bitmap?, isOpenExample: Boolean) {
        if (isOpenExample) {
            // The example record is looked up by the creation time saved earlier, so repeat visits
            // reuse it instead of creating another record.
            val fileRecord = DataBaseMgr.getInstance().getFileTranslateRecordByTime(
                PreferenceMgr.getInstance().exampleCreateTime
            )
            if (fileRecord != null) {
                PictureTransResultActivity.open(this, null, fileRecord.createTime, limitListener)
                finish()
            } else {
                val record = FileTranslateRecord()
                // createTime serves as the preference key for the example, as the record's
                // updateTime, and as the id passed to the result screen.
                record.createTime = System.currentTimeMillis()
                PreferenceMgr.getInstance().saveExampleCreateTime(record.createTime)
                record.updateTime = record.createTime
                val name = "拍照翻译_" + CommonUtils.formatDate(record.createTime, "yyyyMMddHHmmss")
                record.fileName = name
                record.textLanguageFrom = DataBaseMgr.getInstance().getLanguageByName("英语")
                record.textLanguageTo = DataBaseMgr.getInstance().getLanguageByName("中文（简体）")
                record.fileLanguageFrom = DataBaseMgr.getInstance().getLanguageByName("英语")
                record.fileLanguageTo = DataBaseMgr.getInstance().getLanguageByName("中文（简体）")

                val names = arrayListOf(
                    "file_origin_example.png",
                    "file_trans_example.png",
                    "file_origin_example.untrans",
                    "file_trans_example.trans",
                    "file_inpainted_example.jpg",
                    "file_trans_example.meta")

                // Only missing files are copied from assets/example; files already in downloadDir
                // are kept as they are.
                for (name in names) {
                    val file = File(CommonUtils.downloadDir + name)
                    if (!file.exists()) {
                        AssetFileCopier.copyAsset(assets, "example/$name", CommonUtils.downloadDir + name)
                    }
                }
                // The indices follow the order of names, so reordering that list would map the
                // wrong files to the record's path fields.
                record.originalFilePath = CommonUtils.downloadDir + names[0]
                record.translateFilePath = CommonUtils.downloadDir + names[1]
                record.originalText = CommonUtils.downloadDir + names[2]
                record.translateText = CommonUtils.downloadDir + names[3]
                record.inpaintedFilePath = CommonUtils.downloadDir + names[4]
                record.metaFilePath = CommonUtils.downloadDir + names[5]

                DataBaseMgr.getInstance().addFileTranslateRecord(record)

                PictureTransResultActivity.open(this, null, record.createTime, limitListener)
                finish()
            }
            return
        }

        // Null or very narrow images (under 30px wide) are rejected. The preview is restarted
        // because the legacy Camera API stops it after a picture is taken.
        if (bitmap == null || bitmap.width < 30) {
            runOnUiThread {
                ToastUtils.showNormal(R.string.camera_empty_photo)
            }
            mDataBinding.cameraView.startPreview()
            return
        }

        //需压缩时保存的原图路径，结束后删除
        var filePath = ""
        // filePath is captured by the lambda: it is written on the io thread and read on the main
        // thread in onError and onComplete.
        ObservableCreate(ObservableOnSubscribe<String> { emitter ->
            val w = bitmap.width
            val h = bitmap.height
            // Compresses when the bitmap takes more than 1 MiB or its longer side exceeds 1920.
            // For example, a 1280x960 ARGB_8888 bitmap uses 4,915,200 bytes, which is over
            // 1,048,576, so it is compressed even though both sides are under 1920.
            if (bitmap.byteCount > (1024 * 1024) || (if (w < h) h else w) > 1920) {
                // The original is written first because Compressor works from a file; its path is
                // kept so it can be deleted when the stream ends.
                filePath = ContextProvider.saveSourcePhotoToSD(bitmap)
                try {
                    val compressedFile = Compressor(APP.getInstance())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(CommonUtils.targetDir)
                            .compressToFile(File(filePath))
                    emitter.onNext(compressedFile.absolutePath)
                    emitter.onComplete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // tryOnError delivers the error only if the stream is not yet disposed, so a
                    // failure after the activity is gone does not reach the global error handler.
                    emitter.tryOnError(e)
                }
            } else {
                val path = ContextProvider.savePhotoToSD(bitmap)
                emitter.onNext(path)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : DisposableObserver<String>() {
                    override fun onNext(filePath: String) {
                        Log.i("CameraHomeActivity", "filePath=$filePath")
                        // The example path skips the limit. Camera and album images are checked
                        // against 1046 here; when the check fails, the compressed file is left in
                        // place and the user stays on this screen.
                        if (isOpenExample || checkLimit(1046)) {
                            PictureTransResultActivity.open(this@CameraHomeActivity, filePath, 0L, limitListener)
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.i("CameraHomeActivity", "onError:$e")
                        mDataBinding.cameraView.startPreview()
                        // Only the uncompressed original is deleted; the file whose path went to
                        // the result screen is left alone.
                        if (!TextUtils.isEmpty(filePath)) {
                            TempFileCleaner.deleteFile(filePath)
                        }
                    }

                    override fun onComplete() {
                        Log.i("CameraHomeActivity", "onComplete()")
                        if (!TextUtils.isEmpty(filePath)) {
                            TempFileCleaner.deleteFile(filePath)
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // A result without the TAG_RESULT extra is ignored. A null intent makes list null, and
            // nothing further happens.
            if (data != null && !data.hasExtra("TAG_RESULT")) return
            val list = data?.getParcelableArrayListExtra<MediaItem>("TAG_RESULT")
            if (list != null && list.size == 0) return
            if (list != null && list.size > 0) {
                val path = list[0].path
                if (!TextUtils.isEmpty(path)) {
                    // decodeFile ignores EXIF orientation, so the rotation read from the file's
                    // EXIF data is applied by hand before processing.
                    var bitmap = BitmapFactory.decodeFile(path)
                    val degree = ImageUtils.getExifOrientation(path)
                    if (degree != 0) {
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree)
                    }
                    processPhoto(bitmap, false)
                }
            }
        }
        // super is called for every request code, so results meant for fragments or other requests
        // still reach them.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
