/*
 * Shows the outcome of a photo translation: the captured or stored picture and its translated
 * version, in a switcher the user can tap to flip between them. Started for a new capture, it
 * shows the original and sends it to `FileTranslateManager` right away. Started from history, it
 * loads the saved record through `PictureTransModel` instead. Language choices flow through the
 * model's LiveData into observers that update the screen. The translation callback posts back
 * through `handler`, and `makeRecord` then inserts or updates the `FileTranslateRecord`, whose
 * creation time later keys the text page.
 */
package com.hd.trans.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.hd.trans.R
import com.hd.trans.databinding.ActivityPictureTransResultBinding
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.framework.dialog.LanguageDialog
import com.hd.trans.framework.dialog.LanguageDialogType
import com.elretra.cameratranslator.ui.dialog.TipsNormalDlg
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.network.component.FileTranslateManager
import com.hd.trans.share.DownloadArg
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import app.service.error.ContextProvider as PhotoBitmapUtils
import com.hd.trans.utils.ToastUtils
import com.hd.trans.widgets.views.DragImageView2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.CommonUtils
import app.core.main.ui.click.Callback
import app.core.main.ui.click.ClickAction
import app.translator.common.module.tools.helper.permission.FragmentHelper
import app.translate.listener.AnimationCancelListener2
import app.translate.listener.FileTranslateListener
import app.translate.listener.LanguageFromObserver
import app.translate.listener.LanguageSwapAnimationListener
import app.translate.listener.LanguageToObserver
import app.translate.listener.LoadingCancelCallback
import app.translate.listener.LoadingTimeoutCallback
import app.translate.listener.PermissionGrantedCallback as PermissionActionHolder
import app.translate.listener.PermissionGrantedCallback as PermissionResultCallback
import app.translate.listener.SavePhotoTask
import app.translate.listener.ShakeAnimationRunnable
import app.translate.listener.TranslateRecordObserver
import app.translate.listener.PhotoHolder
import android.os.Handler
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * 拍照翻译的结果页面
 */
class PictureTransResultActivity : BaseActivity(), View.OnClickListener {
    private var title: String? = null

    //当前展示的是否是原图
    private var showingOriginal = true

    //地址
    var filePath: String? = null

    //时间戳
    private var createTime: Long = 0

    /**
     * True when the screen was opened for a stored record rather than a fresh capture;
     * `initActivity` derives it from a positive create time, and it decides whether the tips show
     * and whether a failed translation sends the user back to the camera.
     */
    var isFromHistory = true

    lateinit var mDataBinding: ActivityPictureTransResultBinding
    lateinit var mDataModel: PictureTransModel

    //原图的资源
    var drawableOriginal: Drawable? = null

    /**
     * Updated only by `updateChangeIcon` from the target language's file recognition code; while
     * false, the swap button only shows a toast instead of swapping.
     */
    private var hasRecognitionCode: Boolean = false

    //翻译后的资源
    var translatedDrawable: Drawable? = null

    //翻译后的文件路径
    var translatedFilePath: String? = null

    //文件相关的对象
    var fileTranslateRecord: FileTranslateRecord? = null

    /**
     * False while the history-only tips are showing; `initViews` sets it to the opposite of
     * `isFromHistory`.
     */
    var tipsDismissed = true

    /** Hands the screen to the photo translation's callback ([FileTranslateListener]). */
    class FileTranslateManagerFactory(val activity: PictureTransResultActivity)

    /** The id of the translation task that is waited for; set when the server gives it. */
    var currentTaskId: String? = null

    /** The main-thread handler that the translation's callback posts its results to. */
    val handler: Handler
        get() = mXHandler

    /**
     * `limitListener` is static, so it is shared by every instance, and each call to `open`
     * replaces it, including with null.
     */
    companion object {
        @JvmStatic
        var limitListener: Limit4UseListenner? = null

        @JvmStatic
        fun open(
            context: Context,
            filePath: String?,
            createTime: Long,
            listener: Limit4UseListenner?,
        ) {
            // The listener is stored before the activity starts, so `checkLimit` and the
            // forwarding to the camera and text pages already see it in `initActivity`.
            limitListener = listener
            val intent = Intent(context, PictureTransResultActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("createTime", createTime)
            context.startActivity(intent)
        }
    }

    /**
     * Stops the pending result query before the loading UI is hidden. The first call here also
     * creates the lazy manager if no translation has run yet.
     */
    override fun cancelTasks() {
        fileTranslateManager.cancelQueryTask()
        hideLoading()
        super.cancelTasks()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_picture_trans_result
    }


    override fun initActivity(savedInstanceState: Bundle?) {
        TransInit.getTrackerListener().view("拍照翻译拍照结果页面")
        filePath = intent.getStringExtra("filePath")
        Log.e("PictureTransResult", "filePath = $filePath")
        createTime = intent.getLongExtra("createTime", 0)
        // A missing extra reads as 0, so any caller that passes no create time or a non-positive
        // one starts a fresh translation.
        isFromHistory = createTime > 0
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_picture_trans_result)
        mDataModel = ViewModelProvider(this).get(PictureTransModel::class.java)
        permissionHelper = FragmentHelper(supportFragmentManager)

        // The factory must be set before anything is shown, because the switcher builds both of
        // its child views from it.
        mDataBinding.ivPicture.setFactory(DragImageViewFactory(this))
        val `in`: Animation =
            AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        mDataBinding.ivPicture.inAnimation = `in`
        val out: Animation =
            AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        mDataBinding.ivPicture.outAnimation = out
        initViews()
        // The observers are registered before the stored languages are pushed into the model, so
        // they are bound before those first values are set.
        mDataModel.languageFrom.observe(this, LanguageFromObserver<HuDunLanguage>(this))
        mDataModel.languageTo.observe(this, LanguageToObserver<HuDunLanguage>(this))
        mDataModel.operateRecord.observe(this, TranslateRecordObserver<FileTranslateRecord>(this))
        val fileFromLanguage = PreferenceMgr.getInstance().translatePreference.fileFromLanguage
        val fileToLanguage = PreferenceMgr.getInstance().translatePreference.fileToLanguage
        //默认显示的文字为上回最后一次通过翻译文件翻译目标语言时所选语言方向，例：英文-中文
        mDataModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(fileFromLanguage))
        mDataModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(fileToLanguage))
        // 根据是否来自历史记录表设置初始显示图片，数据加载
        if (!isFromHistory) {
            // 设置初始显示图片
            showImage(true)
            // 如：调用一次接口处理图片
            translateFile()
        } else {
            // From history, nothing is shown or translated here; the record arrives through
            // `operateRecord`.
            mDataModel.getFileTranslateRecordByTime(createTime)
        }

    }

    private fun initViews() {
        mDataBinding.click = this
        mDataBinding.ivAppIcon.setImageResource(TransInit.getAppIconResourceId())
        mDataBinding.tvAppName.text = TransInit.getTransApplicationContext().getString(R.string.app_name)
        // The QR row is shown only when the asset opens; on an `IOException` it is hidden. The
        // stream is closed by `use` either way.
        try {
            val open: InputStream =
                TransInit.getTransApplicationContext().resources.assets.open("icon_qr_code.png")
            val createFromStream = open.use { Drawable.createFromStream(it, null) }
            mDataBinding.ivQrCode.setImageDrawable(createFromStream)
            mDataBinding.llCode.visibility = View.VISIBLE
        } catch (e: IOException) {
            mDataBinding.llCode.visibility = View.GONE
            e.printStackTrace()
        }
        //仅从历史记录打开时显示提示
        CommonUtils.setVisible(mDataBinding.tvTipsChangePic, isFromHistory)
        CommonUtils.setVisible(mDataBinding.llTipsClose, isFromHistory)

        //从历史记录打开时，延时500毫秒后播放提示动画
        tipsDismissed = !isFromHistory
        if (isFromHistory) {
            doShakeAnimation()
        }

    }

    /**
     * A cached drawable for the requested side is shown directly. Otherwise the side's path is
     * loaded once and cached, so later toggles reuse it; `showingOriginal` follows whichever side
     * was set.
     */
    fun showImage(origin: Boolean) {
        //优先使用缓存的图片资源，没有时再按路径加载
        val drawable = if (origin) {
            drawableOriginal
        } else {
            translatedDrawable
        }
        if (drawable != null) {
            mDataBinding.ivPicture.setImageDrawable(drawable)
            showingOriginal = origin
        } else {
            val path = if (origin) {
                filePath
            } else {
                translatedFilePath
            }
            if (!TextUtils.isEmpty(path) || path?.contains("example") == true) {
                val drawable1 = PhotoBitmapUtils.path2Drawable(this, path)
                if (origin) {
                    drawableOriginal = drawable1
                } else {
                    translatedDrawable = drawable1
                }
                showingOriginal = origin
                mDataBinding.ivPicture.setImageDrawable(drawable1)
                // A null result is cached as null too, so the next request for this side tries its
                // path again.
                if (drawable1 == null) {
                    ToastUtils.showNormal("图片加载失败")
                }
            }
        }
    }

    /**
     * Lazy, so one dialog instance is built on first failure and reused on every later failure;
     * cancelling by touching outside or by back is turned off, so only its two buttons close it.
     */
    private val failureTipDialog by lazy {
        val builder = TipsNormalDlg.TipsDlgData.Builder().apply {
            title = getString(R.string.trans_translation_failed)
            cancelText = this@PictureTransResultActivity.resources.getString(R.string.cancel)
            confirmText = getString(R.string.trans_re_trans)
            canceledOnTouchOutside = false
        }
        val tipsDlgData = TipsNormalDlg.TipsDlgData(builder).also { it.cancelable = false }
        TipsNormalDlg().apply {
            val bundle = Bundle()
            bundle.putParcelable("arg_tips_data", tipsDlgData)
            arguments = bundle
            clickAction = object : ClickAction {
                override fun run() {
                    //点击重新翻译,继续翻译这张图片
                    translateFile()
                }
            }
            callback = object : Callback {
                override fun call() {
                    // On cancel, only a fresh capture missing either image goes back to the
                    // camera. A history view, or one with both images loaded, stays open.
                    if (!isFromHistory) {
                        //图片未加载完整时返回拍照界面
                        if (drawableOriginal == null || translatedDrawable == null) {
                            toCamera()
                        }
                    }
                }
            }
        }
    }

    fun doShakeAnimation() {
        // Posted on the activity's handler with a 500 ms delay; nothing here removes it, so it can
        // still run if the user acts first.
        mXHandler.postDelayed(ShakeAnimationRunnable(this), 500)
    }

    /**
     * Inserts a new record on the first result and updates the same record on later ones. Both
     * branches write the current languages into both the text and file language fields.
     */
    fun makeRecord(arg: DownloadArg) {
        val record = fileTranslateRecord
        if (record == null) {
            val newRecord = FileTranslateRecord()
            fileTranslateRecord = newRecord
            newRecord.setCreateTime(System.currentTimeMillis())
            newRecord.setUpdateTime(newRecord.getCreateTime())
            // The name is the prefix plus the creation time to the second, e.g. a record made at
            // 14:05:09 on a given day ends in that day's digits followed by 140509.
            newRecord.setFileName("拍照翻译_" + CommonUtils.formatDate(newRecord.getCreateTime(), "yyyyMMddHHmmss"))
            newRecord.setTextLanguageFrom(mDataModel.languageFrom.value)
            newRecord.setTextLanguageTo(mDataModel.languageTo.value)
            newRecord.setFileLanguageFrom(mDataModel.languageFrom.value)
            newRecord.setFileLanguageTo(mDataModel.languageTo.value)
            newRecord.setOriginalFilePath(filePath)
            // `targetFileAbsPaths` must hold at least five entries; index 0 becomes the translated
            // image path, 1 and 2 the original and translated text fields, 3 the inpainted file
            // and 4 the meta file.
            newRecord.setTranslateFilePath(arg.targetFileAbsPaths[0])
            newRecord.setOriginalText(arg.targetFileAbsPaths[1])
            newRecord.setTranslateText(arg.targetFileAbsPaths[2])
            newRecord.setInpaintedFilePath(arg.targetFileAbsPaths[3])
            newRecord.setMetaFilePath(arg.targetFileAbsPaths[4])
            // The field here refers to the same object as `newRecord`, so the database receives
            // the fully filled record.
            DataBaseMgr.getInstance().addFileTranslateRecord(fileTranslateRecord)
        } else {
            record.setUpdateTime(System.currentTimeMillis())
            record.setTextLanguageFrom(mDataModel.languageFrom.value)
            record.setTextLanguageTo(mDataModel.languageTo.value)
            record.setFileLanguageFrom(mDataModel.languageFrom.value)
            record.setFileLanguageTo(mDataModel.languageTo.value)
            record.setOriginalFilePath(filePath)
            record.setTranslateFilePath(arg.targetFileAbsPaths[0])
            record.setOriginalText(arg.targetFileAbsPaths[1])
            record.setTranslateText(arg.targetFileAbsPaths[2])
            record.setInpaintedFilePath(arg.targetFileAbsPaths[3])
            record.setMetaFilePath(arg.targetFileAbsPaths[4])
            DataBaseMgr.getInstance().updateFileTranslateRecord(fileTranslateRecord)
        }
    }

    // 将View绘制成图片并保存到相册，返回保存路径
    fun saveBitmapFromView(view: View): String {
        // The view must already be laid out: a zero width or height makes `createBitmap` throw.
        // The bitmap is drawn at the view's exact pixel size in ARGB_8888.
        var bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val matrix = Matrix()
        matrix.postScale(1.0f, 1.0f)
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        return PhotoBitmapUtils.saveSourcePhotoToAlbumDir(bmp)
    }

    fun showFailureTips() {
        failureTipDialog.show(supportFragmentManager, "failureTipDialog")
    }

    fun showLoadingDialog(message: String) {
        // 300000 ms is five minutes before the timeout callback fires.
        val timeout = LoadingTimeoutCallback(this, 300000L)
        showLoading(message, LoadingCancelCallback(this), timeout.timeoutMillis, timeout)
    }

    fun toCamera() {
        CameraHomeActivity.open(this, limitListener)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
        mDataModel.operateRecord.removeObservers(this)
    }

    private val fileTranslateManager: FileTranslateManager by lazy {
        FileTranslateManager().apply {
            setFileTranslateCallback(FileTranslateListener(FileTranslateManagerFactory(this@PictureTransResultActivity)))
        }
    }

    /**
     * Both languages must be set in the model and `filePath` must be non-null; each `!!` throws
     * otherwise. The source uses the language's file recognition code, while the target uses its
     * translate code.
     */
    fun translateFile() {
        fileTranslateManager.fileTranslate(
            mDataModel.languageFrom.value?.fileRecognitionCode!!,
            mDataModel.languageTo.value?.getTranslateCode()!!,
            filePath!!,
            "auto",
            1,
            0
        )
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A repeated tap within the interval is dropped, though it is still reported to tracking.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Any accepted click hides both history tips, whatever view was tapped.
        if (CommonUtils.isVisible(mDataBinding.tvTipsChangePic)) {
            CommonUtils.setVisible(mDataBinding.tvTipsChangePic, false)
        }
        if (CommonUtils.isVisible(mDataBinding.llTipsClose)) {
            CommonUtils.setVisible(mDataBinding.llTipsClose, false)
        }
        when (v) {
            //返回
            mDataBinding.btnBack -> {
                finish()
            }
            //语言选择
            mDataBinding.lyFrom -> {
                showLanguageDialog(true)
            }

            mDataBinding.lyTo -> {
                showLanguageDialog(false)
            }

            mDataBinding.ivSwitch -> {
                // Example: a target without a file recognition code leaves `hasRecognitionCode`
                // false, so the tap only names that language in a toast.
                if (!hasRecognitionCode) {
                    ToastUtils.showNormal("${mDataModel.languageTo.value?.getName()}暂不支持双向翻译")
                } else {
                    val from = mDataModel.languageFrom.value
                    // When the source is the auto-detect entry, the tap does nothing, since it has
                    // no fixed language to move into the target slot.
                    val isAutoCheck = from?.name == "自动检测"
                    if (!isAutoCheck) {
                        //执行动画+切换数据
                        //源语言标签向右移到目标语言的位置
                        val animation1 = TranslateAnimation(
                            0f,
                            (mDataBinding.lyFrom.width + mDataBinding.ivSwitch.width).toFloat(),
                            0f,
                            0f
                        )
                        animation1.duration = 600
                        // `fillAfter` keeps each label at its end position after the 600 ms run.
                        // With `lyFrom` 200 px and `ivSwitch` 48 px wide, the source label ends
                        // 248 px to the right.
                        animation1.fillAfter = true
                        mDataBinding.lyFrom.startAnimation(animation1)
                        mDataBinding.lyFrom.bringToFront()

                        //目标语言标签向左移到源语言的位置
                        val animation2 = TranslateAnimation(
                            0f, (-mDataBinding.lyTo.width - mDataBinding.ivSwitch.width).toFloat(),
                            0f, 0f
                        )
                        animation2.duration = 600
                        animation2.fillAfter = true
                        mDataBinding.lyTo.startAnimation(animation2)
                        mDataBinding.lyTo.bringToFront()
                        // Only the first animation gets the listener given this activity, so its
                        // end handling runs once per swap, not twice.
                        animation1.setAnimationListener(LanguageSwapAnimationListener(this))
                        animation2.setAnimationListener(AnimationCancelListener2())
                    }
                }

            }
            //设置原图和翻译图展示
            mDataBinding.ivPicture -> {
                // Until a translated path exists, tapping the picture is ignored; afterwards each
                // tap flips to the other side.
                if (translatedFilePath == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //点击切换按钮或图片进行切换展示图片
                showImage(!showingOriginal)
            }
            //返回拍摄页面
            mDataBinding.btnRetake -> {
                CameraHomeActivity.open(this, limitListener)
                finish()
            }
            //保存识别结果
            mDataBinding.btnSave -> {
                // 执行保存到图库的逻辑
                val function: () -> Unit = {
                    mDataBinding.btnSave.postDelayed(SavePhotoTask(PhotoHolder(this)), 200)
                }
                //保存需要判断SD卡权限
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // The camera screen's listener, not this class's, decides the route: with one set,
                // permission handling goes to it with code 4; otherwise the local helper runs the
                // save at once or after a grant.
                if (CameraHomeActivity.limitListener != null) {
                    val limit = CameraHomeActivity.limitListener
                    limit?.interceptPermission(
                        this,
                        4,
                        permissions,
                        PermissionResultCallback(function))
                } else {
                    val helper = permissionHelper
                    val holder = PermissionActionHolder(function)
                    if (helper.hasPermissions(this, permissions)) {
                        holder.doNext()
                    } else {
                        helper.request(this, permissions, holder::doNext)
                    }
                }
            }
            //查看文本页面文本
            mDataBinding.btnText -> {
                if (checkLimit(1046)) {
                    // Opens the text page keyed by the record's creation time; with no record yet
                    // the tap does nothing beyond the limit check.
                    val createTime = fileTranslateRecord?.getCreateTime()
                    createTime?.let {
                        TextFileTranResultActivity.open(
                            this,
                            it,
                            limitListener
                        )
                    }
                }
            }
            //分享
            mDataBinding.btnShare -> {
                if (checkLimit(1046)) {
                    // Shares whichever side is on screen; showing the translated side needs
                    // `translatedFilePath` non-null, or `!!` throws.
                    val sharePath = if (showingOriginal) filePath else translatedFilePath
                    CommonUtils.shareFile(this, File(sharePath!!), getString(R.string.share_file))
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Switches the swap icon and records whether the target has a file recognition code, which
     * gates the swap in `onClick`.
     */
    fun updateChangeIcon(toLang: HuDunLanguage) {
        val hasCode = !TextUtils.isEmpty(toLang.fileRecognitionCode)
        // 是否有识别码影响交换按钮
        if (hasCode) {
            mDataBinding.ivSwitch.setImageResource(R.mipmap.icon_change)
        } else {
            mDataBinding.ivSwitch.setImageResource(R.mipmap.icon_trans_dx)
        }
        hasRecognitionCode = hasCode
    }

    /**
     * Both model languages must be set before the dialog opens. On a change, both languages are
     * stored in the model and preferences, then the picture is translated again only if
     * `checkLimit(1046)` allows it.
     */
    private fun showLanguageDialog(isFrom: Boolean) {
        val fromLanguage = mDataModel.languageFrom.value!!
        val toLanguage = mDataModel.languageTo.value!!
        val dialog = LanguageDialog(
            fromLanguage, toLanguage, isFrom,
            LanguageDialogType.FILE, LanguageDialogType.TO_FILE_FILTRATION
        )
        dialog.show(supportFragmentManager, "LanguageDialog")
        // 设置语言变化监听
        dialog.setOnLanguageChangedListener(object : LanguageDialog.OnLanguageChangedListener {
            override fun onLanguageChanged(
                fromLanguage: HuDunLanguage,
                toLanguage: HuDunLanguage,
                selectedLanguage: HuDunLanguage
            ) {
                mDataModel.setLanguageFrom(fromLanguage)
                PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage(fromLanguage.name)
                mDataModel.setLanguageTo(toLanguage)
                PreferenceMgr.getInstance().translatePreference.saveTansToLanguage(toLanguage.name)
                if (checkLimit(1046)) {
                    translateFile()
                }
            }
        })
    }

    /**
     * With no listener, or when its rule allows the code, the result is true. Otherwise the stored
     * limit for the code decides: none or count 0 calls `intercept` and returns false, while a
     * count of 3 returns true without calling `intercept` or changing the count.
     */
    fun checkLimit(code: Int): Boolean {
        if (limitListener != null && !limitListener!!.rule(code)) {
            val limit4UseBean = DataBaseMgr.getInstance().getLimit2Code(code)
            if (limit4UseBean == null || limit4UseBean.count <= 0) {
                limitListener!!.intercept(code)
                return false
            }
        }
        return true
    }

    /**
     * Each child the switcher requests is a new `DragImageView2` filling the switcher in both
     * directions.
     */
    class DragImageViewFactory(private val context: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View {
            val view = DragImageView2(context)
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return view
        }
    }
}
