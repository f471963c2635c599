/*
 * Runs the camera home screen: a live preview with flash modes, photo capture, album import,
 * source and target language choice, and links to the cashier, tools, records and profile pages.
 * onCreate binds the layout, picks a cashier type from the install channel, loads the saved file
 * languages into PictureTransModel and subscribes to LiveEventBus events. onResume and onPause
 * start and stop the preview, the orientation listener and the foreground timer, and each resume
 * turns the flash off. Images that arrive through onNewIntent or onActivityResult go to
 * saveAndOpenResult, which saves them (compressing large ones) off the main thread and opens
 * PictureTransResultNewActivity with the file path. The example path instead writes a
 * FileTranslateRecord and opens the result by its creation time. The language LiveData fills
 * tvFrom and tvTo, and saveAndOpenResult stores those texts as the file languages.
 */
package com.elretra.cameratranslator.ui.activity

import unnamed.LanguageChangeObserver
import app.media.album.CameraFocusListener
import app.media.album.ui.callback.CameraPictureCallback
import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.ktx.base.core.lib.ext.observeEvent
import app.common.ktx.base.core.lib.ext.visible
import app.main.core.data.prefs.AppPreferences
import app.ui.camera.binding2.CameraFragmentBinding
import app.main.core.databinding.PopCameraLightBinding
import app.service.error.ContextProvider
import app.service.error.ExampleFilePaths
import app.ui.dialog2.LanguageSelectDialog
import app.main.core.ui.dialog.ScoreDialog
import app.media.album.HomeFunListener
import app.main.core.util.EntranceSource
import app.analytics.Analytics
import app.main.core.util.FileDeleter
import app.main.core.util.ForegroundTimer
import app.main.core.util.LaunchReporter
import app.main.core.util.applyVipStyle
import app.common.utils.ui.DimenUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.homefun.HomeFun
import com.hd.trans.limit4Use.Limit4Use
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.limit4Use.LimitConstants
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.ui.listener.ScreenOrientationListener
import com.hudun.sensors.utils.ChannelUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.album.MediaOptions
import com.elretra.album.bean.MediaItem
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.imagecount.ScanCounter
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean
import com.elretra.cameratranslator.ui.dialog.CamaraLightPop
import com.elretra.cameratranslator.ui.dialog.HomeNotPayOrderDialog
import com.elretra.cameratranslator.ui.fragment.DocumentUploadViewModel
import com.elretra.cameratranslator.ui.view.camera.CameraView
import com.elretra.cameratranslator.utils.DateUtils
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.MarketingCampaignService
import com.elretra.cameratranslator.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//首页
@AndroidEntryPoint
class CameraHomeNewActivity : Hilt_CameraHomeNewActivity(), HomeFunListener {

    var pendingCount = 0
    /**
     * Assigned in onCreate before any view access; the lazy members below read it on first use, so
     * none of them may be touched before onCreate has bound the layout.
     */
    lateinit var mDataBinding: CameraFragmentBinding
    @JvmField var supportsFileRecognition = false
    /**
     * Holds the most recent swap animations; each call to animateLanguageSwitch or
     * animateFromHorizontal replaces both, and the language swap is driven from fromAnimation's
     * end callback.
     */
    var toAnimation: TranslateAnimation? = null

    /**
     * Injected by Hilt before onCreate runs; its value's isVip decides the coupon banner, whether
     * the cashier opens at launch and whether the unpaid-order dialog can appear.
     */
    @Inject
    lateinit var liveUser: RCLiveUser

    var fromAnimation: TranslateAnimation? = null
    lateinit var mVm: DocumentUploadViewModel
    lateinit var mDataModel: PictureTransModel
    /**
     * Set by screenOrientationListener: true for device orientations of 90 or 270 degrees, false
     * otherwise; animateLanguageSwitch reads it to choose between a toast and the swap animation.
     */
    var horizontalMode = false
    var hasStarted: Boolean = false

    /**
     * Created on first showScoreDialog call, so the dialog is only built if a SCORE_DIALOG event
     * ever arrives.
     */
    val mScoreDialog: ScoreDialog by lazy { ScoreDialog(this) }
    /**
     * One instance for the activity's life; checkUnpaidDialog checks isAdded before showing so the
     * same fragment is never added twice.
     */
    private val notPayDialog = HomeNotPayOrderDialog()

    /**
     * First access sets the container's height equal to the screen width, making it square; if
     * DimenUtils.screenWidth is still zero or negative it is filled from displayMetrics first,
     * e.g. a 1080 px wide screen gives a 1080 px tall row.
     */
    val llHorizontal: LinearLayout by lazy {
        val ll = mDataBinding.llHorizontal
        val layoutParams = mDataBinding.llHorizontal.layoutParams
        if (DimenUtils.screenWidth <= 0) {
            DimenUtils.screenWidth = resources.displayMetrics.widthPixels
        }
        layoutParams.height = DimenUtils.screenWidth
        ll.layoutParams = layoutParams
        ll
    }

    /**
     * The popup's callback stores the picked mode, refreshes the highlighted icon and pushes the
     * mode to the camera, so the preference, popup and preview stay in step after every selection.
     */
    val mLightPop: CamaraLightPop by lazy {
        CamaraLightPop(this) { mode ->
            AppPreferences.lightMode = mode
            updateLightModeIcons(mode)
            applyTorchMode(mode)
        }
    }

    /**
     * Built lazily on first onResume; its callback touches llHorizontal, which therefore also
     * sizes itself on the first orientation change.
     */
    val screenOrientationListener: ScreenOrientationListener by lazy {
        ScreenOrientationListener(this).apply {
            // Any other angle, including 0 and 180, sets portrait mode and hides the landscape
            // row.
            setOnOrientationChangedListener { orientation ->
                horizontalMode = orientation == 90 || orientation == 270
                llHorizontal.visibility = if (horizontalMode) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Static across instances; onCreate shows the experience example unconditionally when this is
     * null, and only when AppPreferences.experienceEnabled is set otherwise.
     */
    companion object {
        @JvmField
        var limitListener: Limit4UseListenner? = null
    }

    /**
     * Callbacks are attached after show; a rating of 3 or more dismisses the dialog, while lower
     * ratings leave it open for the dialog itself to handle.
     */
    private fun showScoreDialog() {
        mScoreDialog.show()
        mScoreDialog.onCancel = ScoreDialogAction
        mScoreDialog.onScore = { rate ->
            if (rate >= 3) {
                mScoreDialog.dismiss()
            }
        }
    }

    /**
     * Configures the album for a single pick (maxCount 1) shown in two columns and passes the
     * options to MediaAlbumNewActivity under "TAG_MEDIA_OPTIONS".
     */
    private fun openAlbum() {
        val options = MediaOptions.build(100)
        options.selectionMode = 1
        options.maxCount = 1
        options.gridColumns = 2
        val intent = Intent(this, MediaAlbumNewActivity::class.java)
        intent.putExtra("TAG_MEDIA_OPTIONS", options)
        startActivity(intent)
        Analytics.trackPageView(event_type = "相册")
    }

    /**
     * Order matters here: TransInit receives the application context before the PreferenceMgr and
     * DataBaseMgr singletons are used, and mDataBinding is assigned before updateVipViews, the
     * click listener and the LiveData observers reference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化应用context
        TransInit.setTransApplicationContext(ContextProvider.appContext)
        PreferenceMgr.getInstance().isExperiencedClose = false
        DimenUtils.setStatusBar(this)
        DimenUtils.setStatusBarDark(this, false)

        setContentView(R.layout.activity_camera_new_home)
        ScanCounter.INSTANCE.initialize()
        ModelManager.INSTANCE.initialize(filesDir.path)
        LaunchReporter.report(null)
        TransInit.getHomeFunListener().funType(this, HomeFun.FunType.fun_my_home_create)
        // DataBindingUtil.setContentView inflates the layout again and returns the binding, so
        // every view used by this class comes from this second inflation.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_new_home)
        mDataModel =
            ViewModelProvider(this).get(PictureTransModel::class.java)
        mVm =
            ViewModelProvider(this).get(DocumentUploadViewModel::class.java)

        // Channel resolution: if the application context is null the channel stays null and falls
        // back to "DouYin"; otherwise ChannelUtil is asked first and, when it yields an empty
        // string, the SENSORS_CHANNEL meta-data entry of the manifest is read instead.
        val context = ContextProvider.appContext
        var channel: String?
        if (context == null) {
            channel = null
        } else {
            channel = ""
            try {
                channel = ChannelUtil.getChannel(context, "")
            } catch (e: PackageManager.NameNotFoundException) {
                // A NameNotFoundException leaves channel as the empty string, which sends the
                // lookup on to the manifest meta-data below.
                e.printStackTrace()
            }
            if (channel == "") {
                try {
                    val pm: PackageManager? = context.packageManager
                    if (pm != null) {
                        val ai = pm.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                        )
                        if (ai.metaData != null) {
                            channel = ai.metaData.getString("SENSORS_CHANNEL").toString()
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        val adChannel = channel ?: "DouYin"
        // Maps the channel to a cashier type: any name containing "TouTiao", or exactly "DouYin"
        // or "KuaiShou", gives "C"; "CPC" gives "B". Other channels use testChannel: empty gives
        // "C", and otherwise its lowercased value is mapped, e.g. channel "Store1" with
        // testChannel "CPC" becomes "cpc" and yields "B", while an unknown value yields "A".
        AppPreferences.cashierType = when {
            adChannel.contains("TouTiao") || adChannel == "DouYin" || adChannel == "KuaiShou" -> {
                "C"
            }

            adChannel == "CPC" -> {
                "B"
            }
            AppPreferences.testChannel == "" -> "C"
            else -> when (AppPreferences.testChannel.lowercase(Locale.ROOT)) {
                "douyin" -> {
                    "C"
                }
                "cpc" -> {
                    "B"
                }
                "toutiao", "kuaishou" -> {
                    "C"
                }
                else -> {
                    "A"
                }
            }
        }
        // This class sets orderFlag true only here; onPause clears it and checkUnpaidDialog clears
        // it before showing, so the unpaid-order dialog is considered at most on the first resume
        // after creation.
        AppPreferences.orderFlag = true

        mDataBinding.llTestAdChannel.visible = false
        updateVipViews()
        Analytics.trackPageView(
            event_type = "首页_拍摄页",
        )
        // Data binding routes the layout's click handlers to this activity, which is why most
        // HomeFunListener overrides below are reached from view clicks.
        mDataBinding.setClickListener(this)

        ViewCompat.setTooltipText(
            mDataBinding.ivPhotoTip, resources.getString(R.string.home_photo_tip)
        )
        mDataBinding.tvToVip.applyVipStyle()
        mDataBinding.tvToVipLang.applyVipStyle()
        mDataBinding.viewToolRedPoint.visible = AppPreferences.showToolRedPoint
        mDataBinding.lavAnimation.setOnTouchListener(RecordTouchListener(mDataBinding.lavAnimation, this))

        // Shows the camera-permission overlay when CAMERA is not yet granted.
        updateCameraPermissionView()

        //监听主动获取评分的事件
        LiveEventBus
            .get<Any>("SCORE_DIALOG")
            .observeEvent(this) {
                // The event payload is ignored; any post to "SCORE_DIALOG" opens the rating dialog
                // while this activity's lifecycle is active.
                showScoreDialog()
            }
        CoroutineScope(Dispatchers.Main).launch {
            hideTipsAfterDelay()
        }

        mDataBinding.cameraPreview.setOnCameraGestureListener(object :
            CameraView.OnCameraGestureListener {
            // One CameraFocusListener per gesture listener, shared by the pinch and tap callbacks
            // so zoom and focus act on the same helper.
            val focusListener = CameraFocusListener(this@CameraHomeNewActivity)
            override fun onScaleChanged(factor: Float) = focusListener.onScaleChanged(factor)

            // A tap on the preview focuses there, reapplies the stored light mode and toggles the
            // light popup under the light icon; a pinch zooms.
            override fun onTap(x: Float, y: Float, width: Int, height: Int) {
                focusListener.onTap(x, y, width, height)
                applyTorchMode(AppPreferences.lightMode)
                val pw = mDataBinding.ivLight
                if (mLightPop.isShowing) {
                    mLightPop.dismiss()
                } else {
                    mLightPop.showAsDropDown(pw)
                }
                mLightPop.isFocusable = false
            }
        })

        // These observers keep tvFrom and tvTo equal to the current language names;
        // saveAndOpenResult later saves those texts as the file languages, so the views and the
        // model must stay in sync.
        mDataModel.languageFrom.observe(this, Observer {
            mDataBinding.tvFrom.text = it?.name
        })
        mDataModel.languageTo.observe(this, Observer {
            mDataBinding.tvTo.text = it?.name
        })
        // A second observer on each LiveData, given index 0 for the source language and 1 for the
        // target.
        mDataModel.languageFrom.observe(this, LanguageChangeObserver<Any>(0, this))
        mDataModel.languageTo.observe(this, LanguageChangeObserver<Any>(1, this))
        val fileFromLanguage: String? =
            PreferenceMgr.getInstance().translatePreference.fileFromLanguage
        val fileToLanguage: String? =
            PreferenceMgr.getInstance().translatePreference.fileToLanguage
        // Saved file languages are used when present; null preferences fall back to the "中文（简体）"
        // source and "英文" target names. A lookup failure is logged and leaves both LiveData unset.
        try {
            mDataModel.setLanguageFrom(
                DataBaseMgr.getInstance().getLanguageByName(fileFromLanguage ?: "中文（简体）")
            )
            mDataModel.setLanguageTo(
                DataBaseMgr.getInstance().getLanguageByName(fileToLanguage ?: "英文")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                CameraHomeNewActivity::class.java.simpleName, e.message.toString()
            )
        }
        mDataBinding.tvLog.visibility = View.GONE
        // Value 1 shows the experience example (subject to limitListener and experienceEnabled),
        // value 2 hides the example row, and any other value leaves the row as the layout defines
        // it.
        if (Config.TAG_NEWUSER_EXPERIENCE == 1) {
            if (limitListener == null) {
                showExperienceExample()
            } else {
                if (AppPreferences.experienceEnabled) {
                    showExperienceExample()
                }
            }
        } else if (Config.TAG_NEWUSER_EXPERIENCE == 2) {
            mDataBinding.rlExample.visible = false
        }

        // Removes the "夏威夷语" language entry from the database on every creation; if the lookup or
        // delete throws, the error is logged and startup continues.
        try {
            val languageByName = DataBaseMgr.getInstance().getLanguageByName("夏威夷语")
            DataBaseMgr.getInstance().deleteLanguage(languageByName)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                CameraHomeNewActivity::class.java.simpleName, e.message.toString()
            )
        }
        LiveEventBus
            .get<Int>("TRANSLATE_PROGRESS")
            .observeEvent(this) {
                // Each TRANSLATE_PROGRESS event builds a TranslationDoneCallback from the posted
                // Int.
                TranslationDoneCallback(it)
            }
        // Toasts whatever message DocumentUploadViewModel posts, using its toString form.
        mVm.messageLive.observe(this, Observer {
            ContextProvider.showToast(it.toString())
        })

        if (!RecognizeApp.instance.initialized) {
            CoroutineScope(Dispatchers.Default).launch {
            }
        }

        //登录监听
        LiveEventBus
            .get<Any>("KEY_USER_INFO_CHANGED")
            .observe(this, Observer<Any> {
                // Login or user changes re-evaluate the coupon banner through updateVipViews.
                updateVipViews()
            })

        // Non-VIP users see the cashier on every creation of this activity, named "启动收银台" so it is
        // not the default banner name.
        if (!liveUser.value.isVip()) {
            openCashier("启动收银台")
        }

        //开启营销接口服务
        if (!DateUtils.isToday(AppPreferences.campaignDate)) {
            startService(Intent(this, MarketingCampaignService::class.java))
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Removing the language observers, resetting the experienced-close flag and clearing the DAO
     * session cache leave no state tied to this instance after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
        PreferenceMgr.getInstance().isExperiencedClose = false
        DataBaseMgr.getInstance().daoSession.clear()
    }

    override fun onResume() {
        super.onResume()
        // The orientation listener is enabled only when the sensor can report orientation;
        // otherwise it is kept disabled so horizontalMode stays at its last value.
        if (screenOrientationListener.canDetectOrientation()) {
            screenOrientationListener.enable()
        } else {
            screenOrientationListener.disable()
        }
        TransInit.getHomeFunListener().funType(this, HomeFun.FunType.fun_my_home_resume)

        // Uses any, so either storage permission alone is enough to load the album thumbnail.
        val storageGranted = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).any {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (storageGranted) {
            // The thumbnail load runs in lifecycleScope and is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                setAlbumThumbnailImage()
            }
        }
        // ForegroundTimer is resumed here and paused in onPause, so it measures only the time this
        // screen is in the foreground.
        ForegroundTimer.resume()
        checkUnpaidDialog()
        // The preview starts only with CAMERA granted; cameraPermission calls onResume again after
        // a grant so this check is re-run.
        if (hasCameraPermission()) {
            mDataBinding.cameraPreview.startPreview()
        }

        //每次进入首页关闭手电,防止Flash Mode状态保存
        AppPreferences.lightMode = CameraLightMode.CLOSE
        // Icons are refreshed before the mode is applied so the popup and the light button show
        // off as soon as the flash is switched off; the first call also creates mLightPop lazily.
        updateLightModeIcons(AppPreferences.lightMode)
        applyTorchMode(AppPreferences.lightMode)
    }

    /**
     * Mirrors onResume: stops orientation events, the foreground timer and the camera, and clears
     * orderFlag so later resumes skip the unpaid-order dialog.
     */
    override fun onPause() {
        super.onPause()
        screenOrientationListener.disable()
        AppPreferences.orderFlag = false
        ForegroundTimer.pause()
        if (hasCameraPermission()) {
            mDataBinding.cameraPreview.stopCamera()
        }
    }

    /**
     * An all check over a single permission, true only when CAMERA is granted.
     */
    private fun hasCameraPermission(): Boolean =
        arrayOf(Manifest.permission.CAMERA).all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * A non-empty "AlbumPreviewActivity" extra is treated as an image path: the file is decoded,
     * rotated by its EXIF angle when that is non-zero, and sent to saveAndOpenResult as a normal
     * photo.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val extra = it.getStringExtra("AlbumPreviewActivity")
            if (!TextUtils.isEmpty(extra)) {
                val bitmap = BitmapFactory.decodeFile(extra)
                val degree = ExampleFilePaths.exifRotation(extra)
                // 对图片进行旋转校正
                val rotatedBitmap =
                    if (degree != 0) ExampleFilePaths.rotateBitmap(bitmap, degree) else bitmap
                saveAndOpenResult(rotatedBitmap, false)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * The coupon banner is shown to non-VIP users only; ivFreeTip is hidden in every case.
     */
    fun updateVipViews() {
        mDataBinding.llVipCoupon.visible = !liveUser.value.isVip()
        mDataBinding.ivFreeTip.visible = false
    }

    /**
     * An empty name falls back to "首页-终身会员横幅", which is how openVipPage opens the cashier.
     */
    fun openCashier(hdCashierName: String) {
        RouterUtils.startCashier(this, hdCashierName.ifEmpty {
            "首页-终身会员横幅"
        })
    }

    /**
     * Each light mode sets a camera flash mode string and the matching light-button icon: AUTO is
     * "auto", OPEN is "on", CLOSE is "off" and ALWAYS is "torch"; the when is exhaustive over the
     * four modes.
     */
    fun applyTorchMode(mode: CameraLightMode) {
        val res = when (mode) {
            CameraLightMode.AUTO -> {
                mDataBinding.cameraPreview.helper.setFlashMode("auto")
                R.mipmap.home_light_auto
            }

            CameraLightMode.OPEN -> {
                mDataBinding.cameraPreview.helper.setFlashMode("on")
                R.mipmap.home_light_on
            }

            CameraLightMode.CLOSE -> {
                mDataBinding.cameraPreview.helper.setFlashMode("off")
                R.mipmap.home_light_close
            }

            CameraLightMode.ALWAYS -> {
                mDataBinding.cameraPreview.helper.setFlashMode("torch")
                R.mipmap.home_light_torch
            }
        }
        mDataBinding.ivLight.setImageResource(res)
    }

    // 高亮当前闪光灯模式对应的弹窗图标
    fun updateLightModeIcons(mode: CameraLightMode) {
        mLightPop.dataBinding.ivLightTorchIcon.setBackgroundResource(R.drawable.home_pop_light_icon_normal)
        mLightPop.dataBinding.ivLightAutoIcon.setBackgroundResource(R.drawable.home_pop_light_icon_normal)
        mLightPop.dataBinding.ivLightCloseIcon.setBackgroundResource(R.drawable.home_pop_light_icon_normal)
        mLightPop.dataBinding.ivLightOnIcon.setBackgroundResource(R.drawable.home_pop_light_icon_normal)
        val view: View = when (mode) {
            CameraLightMode.OPEN -> mLightPop.dataBinding.ivLightOnIcon
            CameraLightMode.CLOSE -> mLightPop.dataBinding.ivLightCloseIcon
            CameraLightMode.ALWAYS -> mLightPop.dataBinding.ivLightTorchIcon
            CameraLightMode.AUTO -> mLightPop.dataBinding.ivLightAutoIcon
        }
        view.setBackgroundResource(R.drawable.home_pop_light_icon_selected)
    }

    /**
     * Hides the first example row, stores English to Chinese (Simplified) as the translate
     * languages and opens the example result through saveAndOpenResult with isExample set; an
     * IOException on the asset is printed and leaves image null.
     */
    override fun loadExampleImage() {
        Analytics.trackClick("拍照翻译", button_name = "体验拍照翻译")
        if (mDataBinding.rlExample.visible) {
            mDataBinding.rlExample.visible = false
        }
        mDataBinding.rlExample2.visible

        PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage("英语")
        PreferenceMgr.getInstance().translatePreference.saveTansToLanguage("中文（简体）")
        var image: Bitmap? = null
        try {
            val stream = assets.open("example/file_origin_example.png")
            image = BitmapFactory.decodeStream(stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        saveAndOpenResult(image, true, hdSubitem = "首页")
    }

    /**
     * Hides the example row and records isExperiencedClose; onCreate and onDestroy reset that flag
     * to false.
     */
    override fun closeExample() {
        if (mDataBinding.rlExample.visible) {
            mDataBinding.rlExample.visible = false
        }
        PreferenceMgr.getInstance().isExperiencedClose = true
    }

    /**
     * On a grant the callback hides the permission overlay and calls onResume so the preview
     * starts without leaving the screen; a refusal goes to CameraPermissionCallback.
     */
    override fun cameraPermission() {
        Analytics.trackClick("首页", button_name = "相机权限")
        PermissionHelper.requestCameraPermission(this, {
            updateCameraPermissionView()
            onResume()
        }, CameraPermissionCallback)
    }

    /**
     * Without the camera permission the request runs instead of a capture. A VIP or a remaining
     * CameraTranslate free use allows the shot, and consumeFreeTime is called in both cases;
     * otherwise the cashier opens with source "拍照翻译".
     */
    override fun takePhoto() {
        Analytics.trackClick("首页", button_name = "拍照翻译")
        if (!hasCameraPermission()) {
            cameraPermission()
            return
        }
        var canUse = false
        if (AppPreferences.userInfo.isVip() || Config.hasFreeTimes(RCOcrType.CameraTranslate)) {
            Config.consumeFreeTime(RCOcrType.CameraTranslate)
            canUse = true
        }
        if (canUse) {
            val helper = mDataBinding.cameraPreview.helper
            val callback = CameraPictureCallback(this)
            // takePicture is called through a safe call, so if the helper has no camera open
            // nothing is captured and no callback runs.
            helper.camera?.takePicture(null, null, callback)
        } else {
            // Keeps an entrance source set by an earlier action and uses "首页" only when none is
            // set.
            EntranceSource.source = if (EntranceSource.source == "") "首页" else EntranceSource.source
            RouterUtils.startCashier(this, "拍照翻译")
        }
    }

    override fun hideVipCoupon() {
        mDataBinding.llVipCoupon.visible = false
    }

    /**
     * Also clears the tools red-dot flag, so the dot stays hidden on later launches.
     */
    override fun openTools() {
        ARouter.getInstance().build("/app/tools").withBoolean("animation", true).navigation(this)
        AppPreferences.showToolRedPoint = false
        mDataBinding.viewToolRedPoint.visibility = View.GONE
        Analytics.trackClick("首页", button_name = "工具")
    }

    override fun openVipPage() {
        Analytics.trackClick("首页", button_name = "首页-终身会员横幅")
        openCashier("")
    }

    /**
     * Same flow as toAlbum except for the entrance source recorded before the storage permission
     * request.
     */
    override fun toHomeAlbum() {
        EntranceSource.source = "首页"
        PermissionHelper.requestStoragePermission(this, {
            openAlbum()
            Analytics.trackClick("首页", button_name = "相册导入")
        })
    }

    override fun toAlbum() {
        EntranceSource.source = "相册导入"
        PermissionHelper.requestStoragePermission(this, {
            openAlbum()
            Analytics.trackClick("首页", button_name = "相册导入")
        })
    }

    /**
     * Opens the records page with all OCR types and checkAllFiles set, tagging the entrance as
     * "首页".
     */
    override fun openRecordPage() {
        EntranceSource.source = "首页"
        Analytics.trackClick("首页", button_name = "记录")

        ARouter.getInstance().build("/app/record")
            .withBoolean("animation", true)
            .withBoolean("checkAllFiles", true)
            .withSerializable("ocrType", RCOcrType.OCR_ALL)
            .withSerializable("record", 0)
            .navigation(this)
    }

    override fun openProfile() {
        EntranceSource.source = "首页"
        ARouter.getInstance().build("/app/profile").withBoolean("animation", true).navigation(this)
        Analytics.trackClick("首页", button_name = "我的")
    }

    override fun toggleCloudControl() {
        // Test switch that flips cloud control and sets cloud_type to 2. It grants two free uses:
        // only for CameraTranslate under experience mode 2, otherwise for
        // every RCOcrType, all in Config's store. Every click code is also limited to 2.
        val open = !Config.isCloudControlOpen()
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", open).apply()
        Config.getPrefs().edit().putInt("cloud_type", 2).apply()
        if (Config.TAG_NEWUSER_EXPERIENCE == 2) {
            Config.getPrefs().edit().putInt(RCOcrType.CameraTranslate.name + "_free_times", 2).apply()
        } else {
            for (type in RCOcrType.values()) {
                Config.getPrefs().edit().putInt(type.name + "_free_times", 2).apply()
            }
        }
        val clickCode = LimitConstants.getClickCode()
        for (code in clickCode) {
            Limit4Use.getInstance().setLimitAllRule(Config.LimitRule(code, 2))
        }
        ContextProvider.showToast("测试云控:" + Config.isCloudControlOpen())
    }

    /**
     * The three cashier switches overwrite the type that onCreate derived from the channel; the
     * next onCreate recomputes it.
     */
    override fun switchCashierA() {
        AppPreferences.cashierType = "A"
        ContextProvider.showToast("切换A收银台")
    }

    override fun switchCashierB() {
        AppPreferences.cashierType = "B"
        ContextProvider.showToast("切换B收银台")
    }

    override fun switchCashierC() {
        AppPreferences.cashierType = "C"
        ContextProvider.showToast("切换C收银台")
    }

    /**
     * Visibility is flipped first, and the switch icon is then chosen from the new state so the
     * two cannot drift apart.
     */
    override fun toggleAssistLine() {
        val view = mDataBinding.ivAssistLine
        Analytics.trackClick("拍照翻译", button_name = "辅助线切换")
        view.visible = !view.visible
        if (view.visible) {
            mDataBinding.ivAssistLineSwitch.setImageResource(R.mipmap.home_assist_line_on)
        } else {
            mDataBinding.ivAssistLineSwitch.setImageResource(R.mipmap.home_assist_line_off)
        }
    }

    /**
     * Alternates filingInfo between the empty string and a fixed test text, toasting the new
     * state.
     */
    override fun toggleFilingInfo() {
        if (AppPreferences.filingInfo.length > 0) {
            AppPreferences.filingInfo = ""
            ContextProvider.showToast("关")
        } else {
            AppPreferences.filingInfo = "这是测试备案信息"
            ContextProvider.showToast("开")
        }
    }

    /**
     * Icons are refreshed before showing so the popup highlights the stored mode; the popup is
     * made non-focusable so it does not take focus from the activity.
     */
    override fun showLightPopup() {
        updateLightModeIcons(AppPreferences.lightMode)
        mLightPop.showAsDropDown(mDataBinding.ivLight)
        mLightPop.isFocusable = false
    }

    /**
     * In portrait this only toasts the target language name followed by a string resource. In
     * landscape both labels slide past each other over 600 ms, e.g. lyFrom 200 px and ivSwitch 40
     * px move the source +240 px, and lyTo 180 px moves the target -220 px.
     */
    override fun animateLanguageSwitch() {
        if (!horizontalMode) {
            ContextProvider.showToast("${mDataModel.languageTo.value?.name}${resources.getString(2131821986)}")
            return
        }

        val fromLang = mDataModel.languageFrom.value
        // When the source name is "自动检测" no animation runs and the languages are not swapped.
        if ("自动检测" == fromLang?.name) return

        // 构造 from 文本向右平移的动画
        val fromW = mDataBinding.lyFrom.width
        fromAnimation =
            TranslateAnimation(0F, (fromW + mDataBinding.ivSwitch.width).toFloat(), 0F, 0F).apply {
                duration = 600
                // fillAfter holds the labels at their end positions until clearAnimation runs in
                // the end callback, just before the swap updates the texts.
                fillAfter = true
            }

        mDataBinding.lyFrom.startAnimation(fromAnimation)
        mDataBinding.lyFrom.bringToFront()

        // 构造 to 文本向左平移的动画
        val toW = mDataBinding.lyTo.width
        toAnimation =
            TranslateAnimation(0F, (-toW - mDataBinding.ivSwitch.width).toFloat(), 0F, 0F).apply {
                duration = 600
                fillAfter = true
            }

        mDataBinding.lyTo.startAnimation(toAnimation)
        mDataBinding.lyTo.bringToFront()

        // 动画结束后互换源语言和目标语言
        fromAnimation?.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Only the from-animation triggers the swap; both run the same 600 ms, and
                // clearing both here snaps the labels back as the new names are written.
                override fun onAnimationEnd(animation: Animation) {
                    mDataBinding.lyFrom.clearAnimation()
                    mDataBinding.lyTo.clearAnimation()
                    swapLanguages()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            }
        )
        toAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * Same slide-and-swap as the landscape branch of animateLanguageSwitch, applied to the
     * horizontal-layout views and without the orientation check.
     */
    override fun animateFromHorizontal() {
        val fromLang = mDataModel.languageFrom.value
        if ("自动检测" == fromLang?.name) return
        // 构造 from 文本向右平移的动画
        val fromWidth = mDataBinding.lyFromHorizontal.width
        fromAnimation =
            TranslateAnimation(0F, (fromWidth + mDataBinding.ivSwitchHorizontal.width).toFloat(), 0F, 0F).apply {
                duration = 600
                fillAfter = true
            }
        mDataBinding.lyFromHorizontal.startAnimation(fromAnimation)
        mDataBinding.lyFromHorizontal.bringToFront()
        // 构造 to 文本向左平移的动画
        val backWidth = mDataBinding.lyToHorizontal.width
        toAnimation =
            TranslateAnimation(0F, (-backWidth - mDataBinding.ivSwitchHorizontal.width).toFloat(), 0F, 0F).apply {
                duration = 600
                fillAfter = true
            }
        mDataBinding.lyToHorizontal.startAnimation(toAnimation)
        mDataBinding.lyToHorizontal.bringToFront()
        // 动画结束后互换源语言和目标语言
        fromAnimation?.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mDataBinding.lyFromHorizontal.clearAnimation()
                    mDataBinding.lyToHorizontal.clearAnimation()
                    swapLanguages()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            }
        )
        toAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * The old source is read before setLanguageFrom overwrites it, so the target receives the
     * previous source rather than the new value.
     */
    private fun swapLanguages() {
        val from = mDataModel.languageFrom.value
        mDataModel.setLanguageFrom(mDataModel.languageTo.value)
        mDataModel.setLanguageTo(from)
    }

    /**
     * Moves the whole task to the background instead of finishing, so the activity and its preview
     * state survive a back press.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun showFromLanguageDialog() {
        showSelectLanguageDialog(true)
    }

    /**
     * The callback sets whichever side was chosen and then saves both current names as file
     * languages, so a single pick also rewrites the unchanged side's preference.
     */
    fun showSelectLanguageDialog(isFrom: Boolean) {
        val list = ArrayList<String>()
        val from = mDataModel.languageFrom.value
        val to = mDataModel.languageTo.value
        val dlg = LanguageSelectDialog.newInstance(
            from,
            to,
            isFrom,
            LanguageDialogType.FILE,
            LanguageDialogType.TO_FILE_FILTRATION,
            list
        ) { language: HuDunLanguage?, from1: Boolean ->
            if (from1) {
                mDataModel.setLanguageFrom(language)
            } else {
                mDataModel.setLanguageTo(language)
            }
            PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(
                mDataModel.languageFrom.value?.name
            )
            PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(
                mDataModel.languageTo.value?.name
            )
        }
        // Each call creates a fresh dialog instance from the current from/to values.
        dlg.show(supportFragmentManager, "TextHomeActivity")
    }

    override fun showToLanguageDialog() {
        showSelectLanguageDialog(false)
    }

    /**
     * The first call shows the example row and marks the user as experienced; later calls hide
     * that row, and VIP users also have the second example row hidden.
     */
    fun showExperienceExample() {
        if (PreferenceMgr.getInstance().isExperienced) {
            mDataBinding.rlExample.visible = false
            if (AppPreferences.userInfo.isVip()) {
                mDataBinding.rlExample2.visible = false
            } else {
                PreferenceMgr.getInstance().isExperiencedClose
            }
        } else {
            mDataBinding.rlExample.visible = true
            PreferenceMgr.getInstance().isExperienced = true
        }
    }

    /**
     * The overlay is visible exactly when CAMERA is not granted; cameraPermission calls this again
     * after a grant.
     */
    fun updateCameraPermissionView() {
        val hasPermission = hasCameraPermission()
        mDataBinding.rlPermissionCamera.visible = !hasPermission
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // For request code 4 with RESULT_OK, data lacking "TAG_RESULT" or an empty list returns
        // early; a non-empty list uses the first item's path, decoded, EXIF-rotated and saved as a
        // normal photo. A null data gives a null result and nothing is opened.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            //从相册返回结果
            if (data != null && !data.hasExtra("TAG_RESULT")) {
                return
            }
            val result =
                if (data == null) null else data.getParcelableArrayListExtra<MediaItem>("TAG_RESULT")
            if (result != null && result.size == 0) {
                return
            }
            if (result != null && result.size > 0) {
                val path = result[0].path
                if (!TextUtils.isEmpty(path)) {
                    val bitmap = BitmapFactory.decodeFile(path)
                    val degree = ExampleFilePaths.exifRotation(path)
                    val rotatedBitmap = if (degree != 0) ExampleFilePaths.rotateBitmap(
                        bitmap, degree
                    ) else bitmap
                    saveAndOpenResult(rotatedBitmap, false)
                }
            }
        } else if (requestCode == 4 && resultCode == 1111) {
            if (data != null && !data.hasExtra("TAG_RESULT")) {
                return
            }
            saveAndOpenResult(
                null,
                true,
                if (data == null) null else data.getParcelableExtra("TAG_RESULT"),
                EntranceSource.source
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both paths first save tvFrom and tvTo as the file languages. The example path returns after
     * opening the result; the photo path requires a bitmap at least 30 px wide and then saves it
     * off the main thread.
     */
    fun saveAndOpenResult(
        bitmap: Bitmap?,
        isExample: Boolean,
        bean: MediaAlbumNewFreeBean? = null,
        hdSubitem: String = ""
    ) {
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(
            mDataBinding.tvFrom.text.toString()
        )
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(
            mDataBinding.tvTo.text.toString()
        )
        // The example record is keyed by its creation time, which is also saved as the example
        // create time and passed to the result page; the bitmap argument is not read on this path.
        if (isExample) {
            val fileTranslateRecord = FileTranslateRecord()
            fileTranslateRecord.setCreateTime(System.currentTimeMillis())
            PreferenceMgr.getInstance()
                .saveExampleCreateTime(fileTranslateRecord.getCreateTime())
            fileTranslateRecord.setUpdateTime(fileTranslateRecord.getCreateTime())
            fileTranslateRecord.setFileName(
                "拍照翻译_" + ExampleFilePaths.formatTime(
                    fileTranslateRecord.getCreateTime()
                )
            )
            fileTranslateRecord.setTextLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("英语"))
            fileTranslateRecord.setTextLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"))
            fileTranslateRecord.setFileLanguageFrom(
                DataBaseMgr.getInstance().getLanguageByName("英语")
            )
            fileTranslateRecord.setFileLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"))

            // Without a bean, the six example files are copied from assets into filesDir when
            // absent, and the record points at those copies by list index, so the list order must
            // match the setters below.
            if (bean == null) {
                val exampleList = arrayListOf(
                    "file_origin_example.png",
                    "file_trans_example.png",
                    "file_origin_example.untrans",
                    "file_trans_example.trans",
                    "file_inpainted_example.jpg",
                    "file_trans_example.meta"
                )
                for (example in exampleList) {
                    if (!File(ExampleFilePaths.filesDir() + example).exists()) {
                        FileUtils.copyAssetIfMissing(
                            assets,
                            "example/$example",
                            ExampleFilePaths.filesDir() + example
                        )
                    }
                }
                fileTranslateRecord.setOriginalFilePath(ExampleFilePaths.filesDir() + exampleList[0])
                fileTranslateRecord.setTranslateFilePath(ExampleFilePaths.filesDir() + exampleList[1])
                fileTranslateRecord.setOriginalText(ExampleFilePaths.filesDir() + exampleList[2])
                fileTranslateRecord.setTranslateText(ExampleFilePaths.filesDir() + exampleList[3])
                fileTranslateRecord.setInpaintedFilePath(ExampleFilePaths.filesDir() + exampleList[4])
                fileTranslateRecord.setMetaFilePath(ExampleFilePaths.filesDir() + exampleList[5])
            } else {
                fileTranslateRecord.setOriginalFilePath(bean.originExamplePath)
                fileTranslateRecord.setTranslateFilePath(bean.transExamplePath)
                fileTranslateRecord.setOriginalText(bean.unTransTextPath)
                fileTranslateRecord.setTranslateText(bean.transTextPath)
            }

            DataBaseMgr.getInstance().addFileTranslateRecord(fileTranslateRecord)

            val intent = Intent(
                this,
                PictureTransResultNewActivity::class.java
            )
            // The result page looks the record up by this createTime.
            intent.putExtra("createTime", fileTranslateRecord.createTime)
            intent.putExtra("hdSubitem", hdSubitem)
            startActivity(intent)
            return
        }
        // A null or very narrow bitmap (under 30 px wide) shows the image-error toast and restarts
        // the preview so the user can shoot again.
        if (bitmap == null || bitmap.width < 30) {
            runOnUiThread(ImageErrorToastRunnable)
            mDataBinding.cameraPreview.startPreview()
            return
        }
        // Set on the io thread in the compress branch and read on the main thread in onError and
        // onComplete, so the uncompressed copy is deleted once the compressed file exists or
        // compression fails.
        var sourcePhotoPath = ""
        val observable =
            Observable
                .create(ObservableOnSubscribe<String> { emitter ->
                    val width = bitmap.width
                    val height = bitmap.height
                    val maxSide = if (width < height) height else width

                    // Small images are saved as they are: byteCount at most 1048576 and the longer
                    // side at most 1920. E.g. 500x400 ARGB_8888 is 800000 bytes and is saved
                    // directly, while 800x600 is 1920000 bytes and is compressed even though both
                    // sides are small.
                    if (bitmap.byteCount <= 1048576 && maxSide <= 1920) {
                        val filePath: String = ExampleFilePaths.savePhoto(bitmap)
                        emitter.onNext(filePath)
                        emitter.onComplete()
                    } else {
                        val path = ExampleFilePaths.savePhoto(bitmap)
                        sourcePhotoPath = path
                        try {
                            // Compressor writes a JPEG into the compress directory and its path is
                            // emitted; the original stays in sourcePhotoPath for deletion.
                            val compressFile = Compressor(this)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(ContextProvider.compressDirectory())
                                .compressToFile(File(path))
                            emitter.onNext(compressFile.absolutePath)
                            emitter.onComplete()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            emitter.onError(e)
                        }
                    }
                })

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(o: String) {
                    // isExample is always false here because the example path returned earlier, so
                    // every emitted path opens the result page.
                    if (!isExample) {
                        val intent =
                            Intent(
                                this@CameraHomeNewActivity,
                                PictureTransResultNewActivity::class.java
                            )

                        intent.putExtra("filePath", o)
                        // createTime 0 marks a new photo rather than a stored record, so the
                        // result page works from filePath.
                        intent.putExtra("createTime", 0)
                        startActivity(intent)
                    }
                }

                // On failure the preview restarts and the saved uncompressed file, if any, is
                // removed.
                override fun onError(e: Throwable) {
                    Log.i("CameraHomeNewActivity", "onError:" + e)

                    mDataBinding.cameraPreview.startPreview()

                    if (!TextUtils.isEmpty(sourcePhotoPath)) {
                        FileDeleter.delete(sourcePhotoPath)
                    }
                }

                override fun onComplete() {
                    Log.i("CameraHomeNewActivity", "onComplete()")

                    if (!TextUtils.isEmpty(sourcePhotoPath)) {
                        FileDeleter.delete(sourcePhotoPath)
                    }
                }
            })
    }

    /**
     * Shows the unpaid-order dialog only for a non-VIP user with an unpaid order id, while
     * orderFlag is still set and this activity is the top of the current task.
     */
    fun checkUnpaidDialog() {
        if (liveUser.value.isVip()) return
        if (AppPreferences.unpaidOrder.orderId == 0) return
        if (!AppPreferences.orderFlag) return

        val name = this.javaClass.name
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks(1) returns the current task first, and its top activity's class name is
        // compared with this class.
        val topActivity = activityManager.getRunningTasks(1)[0].topActivity
        val flag = topActivity?.className == name
        if (flag) {
            // orderFlag is cleared before showing, so later resumes of this instance skip the
            // dialog.
            AppPreferences.orderFlag = false

            Analytics.trackPopup("未支付弹窗", "未支付提醒弹窗", "首页")

            notPayDialog.apply {
                if (isAdded.not())
                    show(supportFragmentManager, "HomeNotPayOrderDialog")
            }
        }
    }
}
