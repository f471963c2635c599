/*
 * Shows a captured or stored picture next to its machine-translated image and lets the user swap
 * languages, toggle between the two images, save, share, edit or retake. On launch it either
 * decodes the original from the "filePath" extra and starts a file translation, or asks
 * PictureTransModel for a saved record by its creation time. showLoading and the timeoutRunnable
 * posted on handler2 work as a pair: hideLoadingRunnable removes the timeout, and if the timeout
 * fires while the loading dialog is still up, tansFailedDialog releases the translation and offers
 * the failure dialog. Language choices live in the model's LiveData, and picking a language
 * restarts the translation once the language-choice step is done.
 */
package com.elretra.cameratranslator.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.network.component.FileTranslateManager
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.widgets.views.DragImageView2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.Preference
import com.elretra.frame.base.BaseActivity
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.ui.binding2.ContentBinding
import app.media.album.AnimationCancelListener
import app.media.album.WebPageLoadCallback
import app.media.album.RecordObserver
import app.media.album.SavePhotoTask
import app.ui.dialog.CancelDialog
import app.ui.dialog2.TranslateFailDialog
import app.ui.dialog2.LanguageSelectDialog
import app.util.CommonUtils
import app.prefs.AppSettings
import app.common.utils.ui.DimenUtils
import app.ui.util.ViewUtils
import unnamed.PictureLanguageObserver
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives every bound click through onClick, since onCreate sets mDataBinding.click to this. The
 * lateinit binding and model are assigned in onCreate, so no click handler or showPicture call may
 * run before it.
 */
class PictureTransResultNewActivity : BaseActivity(), View.OnClickListener {
    lateinit var mDataBinding: ContentBinding
    lateinit var mDataModel: PictureTransModel
    /**
     * Holds the "hdSubitem" extra, or an empty string when it is absent. navigateToVip copies it
     * into ConfigStrings.hdSubitem before opening the cashier.
     */
    private var subitem = ""
    /**
     * Path of the original image from the "filePath" extra. When it is null, onCreate shows
     * loading with a 2 s timeout and the language bar sends non-VIP users to the cashier.
     * startFileTranslate dereferences it with !!.
     */
    var filePath: String? = null
    var loadingDialog: CancelDialog? = null
    /**
     * Recomputed in onCreate as createTime > 0, so a missing or zero "createTime" extra means a
     * fresh translation rather than a history record.
     */
    var isFromHistory = true
    var translatedPath: String? = null    // 翻译之后的图片地址
    /**
     * Once a drawable is cached here, showPicture returns it and no longer reads translatedPath
     * for that side.
     */
    private var translatedDrawable: Drawable? = null // 翻译之后的图片
    private var originalDrawable: Drawable? = null // 原始图片
    var isShowingOriginal = true // 是否显示原始图片
    /**
     * Read from the "createTime" extra with 0 as the default, and passed to
     * getFileTranslateRecordByTime when opening from history.
     */
    private var createTime:Long = 0
    var isFlagEnabled = true
    /**
     * Set to true only in onCreate, and only when no file path was supplied.
     */
    var showLoadingOnStart = false
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. onDestroy clears every callback on it.
     */
    val handler2 = Handler()
    /**
     * The edit button reads this record's createTime. While it is null, that button does nothing.
     */
    var fileTranslateRecord: FileTranslateRecord? = null
    var ocrResult: RCOcrResultBean? = null
    var ocrRecord: RCOcrRecordBean? = null
    var isBottomBarVisible = false
    var ocrType = RCOcrType.CameraTranslate


    /**
     * Built lazily by FileTranslateManagerFactory on first access. Because releaseFileTranslate
     * also touches it, a release before any translation still creates the manager first.
     */
    private val fileTranslateManager by lazy(FileTranslateManagerFactory(this))

    /**
     * Runs when timeoutRunnable fires. It releases the translation even if the activity is
     * finishing, and shows the failure dialog only while loading is still visible. Confirming that
     * dialog finishes the activity. loadingDialog is assigned in onCreate before any showLoading,
     * so the !! holds.
     */
    private fun tansFailedDialog() {
        releaseFileTranslate()
        if (isFinishing || isDestroyed) {
            return
        }
        // If loading was already hidden, the timeout ends the translation silently.
        if (loadingDialog!!.isShowing) {
            val k = TranslateFailDialog(this)
            k.showFullWidth()
            k.confirmCallback = { finish() }
        }
    }

    /**
     * Dismiss loading.
     */
    val hideLoadingRunnable = Runnable {
        // Removes the pending timeout first, so a result that arrives in time is never followed by
        // the failure dialog. Controls are re-enabled only when the dialog was actually showing.
        handler2.removeCallbacks(timeoutRunnable)
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.hide()
            setControlsEnabled(false)
        }
    }

    /**
     * Show loading page.
     */
    private fun showLoading(string: String = "翻译中", delay:Long = 1000*2*60) {
        // The timeout is posted before the dialog is shown. The default delay is 1000*2*60 =
        // 120000 ms (2 minutes), and onCreate passes 2*1000 = 2000 ms when there is no file. In
        // this class, a pending timeout is removed here before posting, when loading is hidden,
        // and in onDestroy.
        handler2.removeCallbacks(timeoutRunnable)
        handler2.postDelayed(timeoutRunnable, delay )
        // The message text is set before show(). tvMessage is assumed non-null via !!.
        if (loadingDialog != null) {
            loadingDialog!!.tvMessage!!.text = string
        }
        loadingDialog?.show()
        // Passing true disables the language bar and the bottom buttons for as long as loading is
        // visible.
        setControlsEnabled(true)
    }

    /**
     * Draws the view's current on-screen size into an ARGB_8888 bitmap, so the view must already
     * be laid out; a zero width or height makes createBitmap throw. The copy made with a 1:1 scale
     * is written as JPEG at quality 100 into DCIM/intelligenttranslator, named from the current
     * time to the second. The method returns that path, or null if writing failed.
     */
    fun saveViewToAlbum(view: View): String? {
        view.run {
            val width = width
            val height = height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)

            val matrix = Matrix()
            matrix.postScale(1f, 1f)//长和宽放大缩小的比例
            val resizeBmp = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )
            Log.e("kai", "start save")
            val appDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .absolutePath
                        + File.separator + "intelligenttranslator"
            )
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // Two saves within the same second produce the same 14-digit name, so the second file
            // overwrites the first.
            val fileName = SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
            ).format(Date(System.currentTimeMillis())).toString() + ".jpg"
            // This local shadows the filePath field, which stays unchanged.
            var filePath: String? = appDir.toString() + "/" + fileName
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(filePath)
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                Log.e("kai", "save over")
                fos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                // Returning null tells the share handler to keep the previous translatedPath.
                filePath = null
            } finally {
                try {
                    fos?.close()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            return filePath
        }
    }

    // enabled 为 true 表示翻译进行中：禁用语言栏与底部按钮并着色
    @SuppressLint("UseCompatTextViewDrawableApis")
    fun setControlsEnabled(enabled: Boolean) {
        val saturationMatrix = ColorMatrix()
        saturationMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(saturationMatrix)
        // Uses a white tint while busy. A null tint list puts back the icon's own colours.
        val colorFilter = if (enabled) {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        } else {
            null
        }
        mDataBinding.apply {
            lyFrom.isEnabled = !enabled
            tvFrom.isEnabled = !enabled
            ivFrom.imageTintList = colorFilter
            // Unlike the other icons, the switch arrow always gets an explicit tint: white while
            // busy, black otherwise.
            ivSwitch.imageTintList = if (enabled)
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@PictureTransResultNewActivity,
                        R.color.white
                    )
                )
            else ColorStateList.valueOf(ContextCompat.getColor(this@PictureTransResultNewActivity, R.color.black))
            lyTo.isEnabled = !enabled
            tvTo.isEnabled = !enabled
            ivTo.imageTintList = colorFilter
            // Each bottom button and its icon are disabled together, and the icon is tinted grey
            // (color_FF646464) while busy.
            btnSavePic.isEnabled = !enabled
            ivSavePic.isEnabled = !enabled
            ivSavePic.compoundDrawableTintList =
                if (enabled) ColorStateList.valueOf(ContextCompat.getColor(this@PictureTransResultNewActivity, R.color.color_FF646464)) else null
            btnTakePicture.isEnabled = !enabled
            ivTakePicture.isEnabled = !enabled
            ivTakePicture.compoundDrawableTintList =
                if (enabled) ColorStateList.valueOf(ContextCompat.getColor(this@PictureTransResultNewActivity, R.color.color_FF646464)) else null
            btnEditPic.isEnabled = !enabled
            ivEditPic.isEnabled = !enabled
            ivEditPic.compoundDrawableTintList =
                if (enabled) ColorStateList.valueOf(ContextCompat.getColor(this@PictureTransResultNewActivity, R.color.color_FF646464)) else null
            btnSharePic.isEnabled = !enabled
            ivSharePic.isEnabled = !enabled
            ivSharePic.compoundDrawableTintList =
                if (enabled) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@PictureTransResultNewActivity,
                        R.color.color_FF646464
                    )
                ) else null
        }
    }

    /**
     * Cancels any pending query before destroying the manager. It is called from both the timeout
     * path and onDestroy, so it can run twice in one activity lifetime.
     */
    fun releaseFileTranslate() {
        fileTranslateManager.cancelQueryTask()
        fileTranslateManager.destroy()
    }

    /**
     * Translate.
     */
    fun startFileTranslate() {
        // Loading is shown before the request so that the 2-minute timeout covers it. Both
        // languages must carry a translateCode and filePath must be set, or the !! dereferences
        // throw.
        showLoading()
        fileTranslateManager.fileTranslate(
            mDataModel.languageFrom.value?.translateCode!!,
            mDataModel.languageTo.value?.translateCode!!,
            filePath!!)
    }

    /**
     * 打开语言选择弹窗
     *
     * @param isSelectFromLanguageType 是否为源语言的选择动作。true：选择源语言；false：选择目标语言
     */
    private fun showSelectLanguageDialog(isSelectFromLanguageType: Boolean) {
        // An empty list is handed to the dialog.
        val languages = arrayListOf<String>()
        val srcLanguage = mDataModel.languageFrom.value
        val dstLanguage = mDataModel.languageTo.value

        LanguageSelectDialog.newInstance(
            srcLanguage,
            dstLanguage,
            isSelectFromLanguageType,
            LanguageDialogType.FILE,
            LanguageDialogType.TO_FILE_FILTRATION,
            languages
        ) { language, isSource ->
            if (isSource) {
                // The chosen language replaces the source or the target depending on which side
                // the dialog reports.
                mDataModel.setLanguageFrom(language)
            } else {
                mDataModel.setLanguageTo(language)
            }
            // Retranslates only when the ivTakePhone step is hidden, that is, after the user has
            // passed the language-choice step. Before that, the choice is only stored.
            if(!ViewUtils.isVisible(mDataBinding.ivTakePhone))
                startFileTranslate()
        }.apply {
            // Shown with the fragment tag "TextHomeActivity".
            show(supportFragmentManager, "TextHomeActivity")
        }

    }

    /**
     * Logs the click, publishes subitem globally, then opens the cashier with the language-bar
     * source label. The swap button opens the cashier directly instead, with an empty label and
     * without setting subitem.
     */
    private fun navigateToVip() {
        EventTracker.click("体验拍照翻译", "体验拍照翻译-语言栏")
        ConfigStrings.hdSubitem = subitem
        RouterUtils.startCashier(
            this,
            "体验拍照翻译-语言栏"
        )
    }

    /**
     * 显示图片
     */
    fun showPicture(isOriginal: Boolean) {
        // The cached drawable for the requested side wins, and both image views always show the
        // same drawable.
        val targetDrawable = if (isOriginal) originalDrawable else translatedDrawable

        // 优先使用缓存的 Drawable
        if (targetDrawable != null) {
            mDataBinding.apply {
                ivPicture.setImageDrawable(targetDrawable)
                ivPictureSecond.setImageDrawable(targetDrawable)
            }
            isShowingOriginal = isOriginal
            return
        }

        // 获取路径
        val targetPath = if (isOriginal) filePath else translatedPath

        // 路径校验：本地已存在的文件或 example 开头的资源路径
        if (!File(targetPath).exists() && targetPath?.startsWith("example") != true) return

        // 解码图片
        var bitmapDrawable: Drawable? = null
        if (!targetPath.isNullOrEmpty()) {
            try {
                // 解码位图
                var bitmap = if (targetPath.startsWith("example")) {
                    // Paths starting with "example" are read from the app's assets; any other path
                    // is read from the file system.
                    assets.open(targetPath).use { BitmapFactory.decodeStream(it) }
                } else {
                    FileInputStream(targetPath).use { BitmapFactory.decodeStream(it) }
                }

                // 旋转逻辑
                if (bitmap.width > bitmap.height * 1.5) {
                    val matrix = Matrix().apply {
                        postRotate(90f)
                    }

                    var rotatedBitmap: Bitmap

                    // 安全创建旋转后的位图
                    try {
                        rotatedBitmap = Bitmap.createBitmap(
                            bitmap, 0, 0,
                            bitmap.width, bitmap.height,
                            matrix, true
                        )
                    } catch (e: OutOfMemoryError) {
                        // If memory runs out, the unrotated bitmap is kept rather than failing the
                        // whole display.
                        rotatedBitmap = bitmap
                    }

                    // 回收原始位图
                    if (bitmap !== rotatedBitmap) {
                        bitmap.recycle()
                    }

                    bitmap = rotatedBitmap
                }

                // 安全创建 Drawable
                bitmapDrawable = BitmapDrawable(resources, bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 更新缓存
        if (isOriginal) {
            originalDrawable = bitmapDrawable
        } else {
            translatedDrawable = bitmapDrawable
        }

        // 更新显示状态
        isShowingOriginal = isOriginal

        // 设置图片
        mDataBinding.apply {
            ivPicture.setImageDrawable(bitmapDrawable)
            ivPictureSecond.setImageDrawable(bitmapDrawable)
        }
    }

    /**
     * The same Runnable instance is used for postDelayed and removeCallbacks, which is what lets
     * the timeout be cancelled.
     */
    val timeoutRunnable = Runnable(::tansFailedDialog)

    override fun onClick(v: View) {
        // Clicks repeated within XClickUtil.INTERVAL_MILLIS on the same view are dropped.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) return
        // Any accepted click hides the change-picture tip.
        if (mDataBinding.tvTipsChangePic.visibility == View.VISIBLE)
            mDataBinding.tvTipsChangePic.visibility = View.GONE
        if (v == mDataBinding.btnBack) {
            finish()
        } else if (v == mDataBinding.lyFrom) {  // 点击选择原语言
            // Goes to the cashier when the user is not really logged in, or has no file and is not
            // VIP. Otherwise it opens the source-language dialog.
            if ((filePath == null && !AppSettings.userInfo.isVip()) || !AppSettings.userInfo.isRealLogin()) {
                navigateToVip()
                return
            }
            showSelectLanguageDialog(true)
        } else if (v == mDataBinding.lyTo) {   // 点击选择目标语言
            if ((filePath == null && !AppSettings.userInfo.isVip()) || !AppSettings.userInfo.isRealLogin()) {
                navigateToVip()
                return
            }
            showSelectLanguageDialog(false)
        } else if (v == mDataBinding.ivSwitch) { // 点击交换语言
            if ((filePath == null && !AppSettings.userInfo.isVip()) || !AppSettings.userInfo.isRealLogin()) {
                EventTracker.click("体验拍照翻译", "体验拍照翻译-语言栏")
                RouterUtils.startCashier(this, "")
            } else {
                val language = mDataModel.languageFrom.value
                // 源语言为自动检测时不交换
                if ("自动检测" == language?.name) {
                    return
                }
                // Both language boxes slide past each other by their own width plus the switch
                // width. For example, a 300 px box and a 60 px switch give 360 px. fillAfter keeps
                // them at their end positions after the 600 ms run.
                val width = mDataBinding.lyFrom.width
                val animation = TranslateAnimation(
                    0f,
                    (width + mDataBinding.ivSwitch.width).toFloat(),
                    0f,
                    0f
                )
                animation.duration = 600
                animation.fillAfter = true
                mDataBinding.lyFrom.startAnimation(animation)
                mDataBinding.lyFrom.bringToFront()

                val animation2 = TranslateAnimation(
                    0f,
                    (-mDataBinding.lyTo.width - mDataBinding.ivSwitch.width).toFloat(),
                    0f,
                    0f
                )
                animation2.duration = 600
                animation2.fillAfter = true
                mDataBinding.lyTo.startAnimation(animation2)
                mDataBinding.lyTo.bringToFront()
                animation.setAnimationListener(WebPageLoadCallback(this))
                animation2.setAnimationListener(AnimationCancelListener())
            }

        } else if (v == mDataBinding.ivPicture) {  // 切换原图与译图
            // Toggling needs a translated image and a finished language-choice step.
            if (translatedPath == null){
                return
            }
            if (ViewUtils.isVisible(mDataBinding.ivTakePhone)) {
                return
            }
            showPicture(!isShowingOriginal)
        } else if (v == mDataBinding.btnTakePicture) {  // 重新拍摄
            // Clears the camera screen's static limitListener before opening it, then closes this
            // screen.
            CameraHomeNewActivity.limitListener = null
            startActivity(Intent(this, CameraHomeNewActivity::class.java))
            finish()
        } else if (v == mDataBinding.btnEditPic) {  // 编辑翻译
            // Despite its name, oldPath holds the record's creation time. It is passed as the
            // "createTime" extra.
            fileTranslateRecord?.run {
                val oldPath = this.createTime
                TextFileTranResultNewActivity.limitListener = null
                var intent = Intent(this@PictureTransResultNewActivity, TextFileTranResultNewActivity::class.java)
                intent.putExtra("createTime",oldPath)
                startActivity(intent)
            }
        } else if (v == mDataBinding.btnSavePic) {  // 保存
            PermissionHelper.requestStoragePermission(this, {
                // Saving runs through SavePhotoTask, posted 200 ms after storage permission is
                // granted.
                mDataBinding.btnSavePic.postDelayed(SavePhotoTask(this), 200)
            })
        } else if (v == mDataBinding.btnSharePic) {  // 分享
            PermissionHelper.requestStoragePermission(this, {
                // Renders llSavePhoto to the album. A successful save replaces translatedPath, so
                // sharing the translated side sends this rendered file.
                val path = saveViewToAlbum(mDataBinding.llSavePhoto)
                if(!TextUtils.isEmpty(path)){
                    translatedPath = path
                }
                val context: Context? = this
                val file = File((if (isShowingOriginal) filePath else translatedPath)!!)
                val title = getString(R.string.share_to)
                if (context != null) {
                    if (file.exists()) {
                        val intent = Intent(Intent.ACTION_SEND)
                        // From Android N on, the file goes out as a content Uri from the
                        // "<package>.FileProvider" authority with a read grant. Older versions
                        // send a plain file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = CommonUtils.getMimeType(file)
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                            intent.type = CommonUtils.getMimeType(file)
                        }
                        try {
                            // NEW_TASK is added before the chooser starts. Any failure to start it
                            // shows the share_failed toast.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(Intent.createChooser(intent, title))
                        } catch (e: Exception) {
                            Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // If the chosen file no longer exists, only a toast is shown.
                        Toast.makeText(context, context.getString(R.string.share_file_missing), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else if (v == mDataBinding.ivTakePhone) {  // 选择语种
            // Ends the language-choice step by hiding this button and revealing the bottom bar and
            // the tip.
            ViewUtils.setVisible(mDataBinding.ivTakePhone, false);
            ViewUtils.setVisible(mDataBinding.lyBottom, true);
            ViewUtils.setVisible(mDataBinding.tvTipsChangePic, true)
            // Translation starts only when the source code is not "en" and the target code is not
            // "zh". For example, ja to ko starts, while en to fr or ja to zh only logs an event.
            if ("en" != mDataModel.languageFrom.value?.translateCode
                && "zh" != mDataModel.languageTo.value?.translateCode) {
                startFileTranslate()
            }else{
                EventTracker.click("拍照翻译", "体验-拍照翻译")
            }

        }
    }

    /**
     * Used as the view factory for both ivPicture and ivPictureSecond. Each makeView call returns
     * a new DragImageView2, because a ViewSwitcher asks its factory for two child views.
     */
    class ImageViewFactory(  // 定义一个工厂类，实现ViewFactory接口
        private val context: Context // 上下文对象，用于创建View
    ) : ViewSwitcher.ViewFactory {

        // 重写makeView()方法，用于创建视图并返回给ImageSwitcher
        override fun makeView(): View {
            val view: ImageView = DragImageView2(context)  // 创建自定义的ImageView，并将上下文对象传递进去
            view.layoutParams = FrameLayout.LayoutParams(  // 设置ImageView的布局参数，宽度和高度都为MATCH_PARENT
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            return view  // 返回创建好的视图对象
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DimenUtils.setStatusBarDark(this, true)
        setContentView(R.layout.activity_picture_trans_result_new)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        // A fresh shot from the home screen carries no sub-item; it stays empty then.
        subitem = intent.getStringExtra("hdSubitem") ?: ""
        // Reads the launch extras before anything that depends on them. A createTime above 0
        // switches the screen to history mode.
        filePath = intent.getStringExtra("filePath")
        createTime = intent.getLongExtra("createTime", 0)
        isFromHistory = createTime > 0
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_picture_trans_result_new)
        mDataModel = ViewModelProvider(this)[PictureTransModel::class.java]
        // The factories are installed before showPicture sets any drawable on the switchers.
        mDataBinding.ivPicture.setFactory(ImageViewFactory(this))
        mDataBinding.ivPictureSecond.setFactory(ImageViewFactory(this))

        // 动画效果
        mDataBinding.ivPicture.inAnimation =
            AnimationUtils.loadAnimation(this,android.R.anim.fade_in)
        mDataBinding.ivPicture.outAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.fade_out)

        mDataBinding.click = this
        mDataBinding.ivAppIcon.setImageResource(
            TransInit.getAppIconResourceId()
        )
        mDataBinding.tvAppName.text =
            TransInit.getTransApplicationContext().getString(R.string.app_name)
        try {
            mDataBinding.llCode.visibility = View.VISIBLE
        } catch (e: IOException) {
            mDataBinding.llCode.visibility = View.GONE
            e.printStackTrace()
        }

        // 历史记录时显示切换图片提示
        if (isFromHistory && filePath != null) {
            mDataBinding.tvTipsChangePic.visibility = View.VISIBLE
        }

        // Init loading dialog.
        loadingDialog = CancelDialog(this).apply {
            // Dismissing the loading dialog closes this screen.
            onDismiss = { this@PictureTransResultNewActivity.finish() }
            onCancel = InitViewCancelAction(this@PictureTransResultNewActivity)
        }

        // 初始化提示
        // This flag is cleared after it has been read once, so it stays true for a single launch.
        var key: Boolean by Preference("photo_trans_result_first", true)
        if (key) {
            key = false
        }
        // With no file, the 2 s delay means tansFailedDialog runs after two seconds unless loading
        // is hidden first.
        if (filePath == null) {
            showLoadingOnStart = true
            showLoading(delay = 2*1000)
        }

        val type = RCOcrType.CameraTranslate
        val pageName = type.name + "翻译文字页面"
        EventTracker.view(name = pageName)

        // Observers 0 and 1 are registered for the source and target language, and a third
        // observer handles the operation record.
        mDataModel.languageFrom.observe(this, PictureLanguageObserver<HuDunLanguage>(0,this))
        mDataModel.languageTo.observe(this, PictureLanguageObserver<HuDunLanguage>(1,this))
        mDataModel.operateRecord.observe(this, RecordObserver<Any>(this))


        // 获取默认语言
        val fileFromLanguage = PreferenceMgr.getInstance().translatePreference.fileFromLanguage
        val fileToLanguage = PreferenceMgr.getInstance().translatePreference.fileToLanguage
        mDataModel.setLanguageFrom(
            DataBaseMgr.getInstance().getLanguageByName(fileFromLanguage)
        )
        mDataModel.setLanguageTo(
            DataBaseMgr.getInstance().getLanguageByName(fileToLanguage)
        )
        // A fresh shot shows the original and translates it immediately. A history entry instead
        // loads its stored record by creation time.
        if (!isFromHistory) {
            showPicture(true)
            startFileTranslate()
        }else {
            mDataModel.getFileTranslateRecordByTime(createTime)
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the observers, releases the translator, and drops every pending handler message,
        // so the timeout cannot fire after destruction.
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
        mDataModel.operateRecord.removeObservers(this)
        releaseFileTranslate()
        handler2.removeCallbacksAndMessages(null)
    }
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The translation failed: a dialog offers to retry, which restarts the whole file
         * translation.
         */
        @JvmStatic
        fun showFailedDialog(activity: PictureTransResultNewActivity) {
            // Does nothing once the activity is finishing or destroyed. Unlike tansFailedDialog,
            // it neither releases the translator nor checks whether loading is visible.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val dialog = TranslateFailDialog(activity)
            dialog.confirmCallback = FailedDialogAction(activity)
            dialog.showFullWidth()
        }
    }

}
