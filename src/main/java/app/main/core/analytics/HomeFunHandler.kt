/*
 * Connects the home screen's HomeFun callbacks to app actions. The funType hook handles two
 * lifecycle events: on create it starts the scan counter, the model manager (given the app's files
 * directory) and TBS; on resume it processes any file waiting in ImportState. startActivity opens
 * the camera, voice or simultaneous translation screen. clickType routes to the record, tools or
 * profile pages or to the cashier, logging analytics events. The only state kept between calls is
 * quickToast, which is created on the first resume that finds an imported file.
 */
package app.main.core.analytics

import common.router.AppRouter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import app.analytics.TbsInitializer
import app.core.base.ui.helper.ClipboardHelper
import app.file.model.FileInfo
import app.main.core.ui.inject.receive.ImportState
import app.prefs.UserSessionManager
import com.hd.trans.homefun.HomeFun
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.imagecount.ScanCounter
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.QuickToast

/**
 * HomeFun 事件代理
 */
class HomeFunHandler: HomeFun {

    var quickToast: QuickToast? = null

    /**
     * A null type does nothing, and types other than create and resume are ignored. Both handled
     * cases use context!!, so a null context throws NullPointerException.
     */
    override fun funType(context: Context?, type: HomeFun.FunType?) {
        type?.let {
            when (it) {
                HomeFun.FunType.fun_my_home_create -> {
                    context!!
                    ScanCounter.INSTANCE.initialize()
                    ModelManager.INSTANCE.initialize(context.filesDir.path)
                    TbsInitializer.initTbs(null)
                    Handler().postDelayed(EmptyRunnable, 500)
                }
                HomeFun.FunType.fun_my_home_resume -> {
                    context!!
                    // 处理外部导入的文件并提示
                    ImportState.pendingFile?.let { item ->
                        val filePath = item.path
                        // The checks run in the order PDF, Word, PPT, Excel, and the first match
                        // logs its event. A file that matches none logs no event but still gets
                        // the toast.
                        if (FileUtils.isPdfFile(filePath)) {
                            Analytics.trackEventLite(event = "导入外部PDF文件")
                        } else if (FileUtils.isWordFile(filePath)) {
                            Analytics.trackEventLite(event = "导入外部Word文件")
                        } else if (FileUtils.isPowerPointFile(filePath)) {
                            Analytics.trackEventLite(event = "导入外部PPT文件")
                        } else if (FileUtils.isExcelFile(filePath)) {
                            Analytics.trackEventLite(event = "导入外部Excel文件")
                        }
                        // The toast is built once and reused on later resumes, so it keeps the
                        // context from the first resume that found a file.
                        if (quickToast == null) {
                            quickToast = QuickToast(context)
                        }
                        quickToast?.showMessage(context.getString(R.string.already_import))
                        // Clearing pendingFile after the toast means each import is reported once,
                        // even if resume fires again.
                        ImportState.pendingFile = null
                    }
                }
                else -> {}
            }
        }
    }

    override fun isVip(): Boolean = UserSessionManager.getInstance().isVip()

    /**
     * For VOICE and SIMUL, compat.lang is passed to the new screen as the "fromLang" extra. Other
     * types do nothing.
     */
    override fun startActivity(context: Activity, compat: FileInfo, funType: HomeFun.FunType) {
        when (funType) {
            HomeFun.FunType.PHOTO -> {
                // This cast throws ClassCastException if the activity passed in is not an
                // AppCompatActivity.
                val rCAppActivity = context as AppCompatActivity
                RouterUtils.vipIntercept(rCAppActivity, RCOcrType.CameraTranslate) {
                    // RouterUtils.toCameraTrans waits in pending/ (CameraTransRoute.kt), so the camera home is opened here.
                    rCAppActivity.startActivity(Intent().setClassName(rCAppActivity, "com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity"))
                }
                // This event is logged after vipIntercept returns, whether or not its lambda
                // started the camera screen.
                Analytics.trackEvent("首页", event = "拍照翻译")
            }
            HomeFun.FunType.VOICE -> {
                // The limit listener is stored in a static field before startActivity, so it is
                // already set when the screen is created.
                VoiceHomeTwoNewActivity.limitListener = TranslateLimitListener.create()
                context.startActivity(Intent(context, VoiceHomeTwoNewActivity::class.java).putExtra("fromLang", compat.lang))
                Analytics.trackEvent("首页", event = "语音翻译")
            }

            HomeFun.FunType.SIMUL -> {
                SimulHomeActivity2New.limitListener = TranslateLimitListener.create()
                context.startActivity(Intent(context, SimulHomeActivity2New::class.java).putExtra("fromLang", compat.lang))
                Analytics.trackEvent("首页", event = "同声传译")
            }

            else -> {}
        }
    }

    override fun clickType(context: Context?, type: HomeFun.FunType?) {
        type.toString()
        type?.let { funType ->
            when (funType) {
                HomeFun.FunType.HISTORY -> {
                    // HISTORY and FAVORITE open the same route with all files and OCR_ALL. HISTORY
                    // passes record 0 with animation, FAVORITE passes record 1 without it.
                    AppRouter.build("/app/record")
                        .withBoolean("animation", true)
                        .withBoolean("checkAllFiles", true)
                        .withSerializable("ocrType", RCOcrType.OCR_ALL)
                        .withSerializable("record", 0)
                        .navigation(context!!)
                    Analytics.trackEvent("首页", event = "历史记录")
                }
                HomeFun.FunType.FAVORITE -> {
                    // Unlike the other cases, FAVORITE logs its event before navigating.
                    Analytics.trackEvent("收藏夹", event = "返回收藏夹")
                    AppRouter.build("/app/record")
                        .withBoolean("animation", false)
                        .withBoolean("checkAllFiles", true)
                        .withSerializable("ocrType", RCOcrType.OCR_ALL)
                        .withSerializable("record", 1)
                        .navigation(context!!)
                }
                HomeFun.FunType.VIP_BANNER -> {
                    // lastPage is set before the cashier opens. The page label is built by joining
                    // the parts with a dash, e.g. "首页-高级版终身VIPbanner".
                    ClipboardHelper.lastPage = "首页"
                    val paths = listOf("首页", "高级版终身VIPbanner")
                    val page = paths.joinToString("-")
                    RouterUtils.startCashier(context!!, page, 1)
                }
                HomeFun.FunType.VIP_FLOAT -> {
                    ClipboardHelper.lastPage = "首页"
                    val paths = listOf("首页", "仅限当天150元悬浮窗")
                    val page = paths.joinToString("-")
                    // The floating entry leaves out the trailing 1 that the banner and corner
                    // entries pass.
                    RouterUtils.startCashier(context!!, page)
                }
                HomeFun.FunType.VIP_CORNER -> {
                    ClipboardHelper.lastPage = "首页"
                    val paths = listOf("首页", "右上角标")
                    val page = paths.joinToString("-")
                    RouterUtils.startCashier(context!!, page, 1)
                }
                HomeFun.FunType.TOOLS -> {
                    AppRouter.build("/app/tools").withBoolean("animation", true).navigation(context!!)
                    Analytics.trackEvent("首页", event = "工具页")
                }
                HomeFun.FunType.PROFILE -> {
                    AppRouter.build("/app/profile")
                        .withBoolean("animation", true)
                        .navigation(context!!)
                    Analytics.trackEvent("首页", event = "我的")
                }
                else -> {}
            }
        }
    }
}
