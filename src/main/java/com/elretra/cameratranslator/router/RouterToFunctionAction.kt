/*
 * Turns a tapped home menu entry into a navigation action for the given activity. When the entry
 * has no ocrType, its view id picks the target; otherwise the ordinal of its ocrType does. Targets
 * are reached by AppRouter paths with extras, by RouterUtils pickers that hand results to route
 * callbacks, by PermissionHelper requests, or by direct startActivity calls that first set a
 * static limitListener on the target activity class. Some features first check for native
 * libraries in the downloaded library folder or the app's nativeLibraryDir and start
 * ResourceLoader instead when one is missing.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.core.common.download.DownloadProgress
import app.core.common.download.ResourceLoader
import app.prefs.UserSessionManager
import com.hd.rectificationlib.util.NetworkUtil
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import app.prefs.AppState
import app.service.error.ContextProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.CETSpecInfo
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.OneInchSpecInfo
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.ResumeSpecInfo
import com.elretra.cameratranslator.model.bean.TwoInchSpecInfo
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import java.io.File

/**
 * Used as a plain function: each invoke call runs one dispatch with the menu, activity and tab
 * name given at construction, and several routes receive this action itself as their callback.
 */
class RouterToFunctionAction(val homeMenu: HomeMenu,val activity:AppCompatActivity,val hdTabName:String):()->Unit{
    override fun invoke() {
        // Id-based dispatch. The return at the end of this block stops the ordinal dispatch below
        // from also running; an id that matches no branch does nothing.
        if (homeMenu.ocrType==null){
            when(homeMenu.id){
                // The same /app/idPhotoSpecs route serves four ids, told apart only by the
                // paramOne int, which is 0, 1, 2 or 3.
                2131296856->{
                    AppRouter.build("/app/idPhotoSpecs")
                        .withInt("paramOne",0)
                        .navigation(activity)
                }
                2131296857->{
                    // Passes 30 and an ExportImageForScanRoute built on the activity to
                    // selectPhotos.
                    RouterUtils.instance.selectPhotos(activity,30,callback = ExportImageForScanRoute(activity))
                }
                2131296868->{
                    // Navigates nothing itself; it only posts the Home2Tools singleton on the
                    // "KEY_TO_TOOLS" channel, so the effect depends on whoever observes that key.
                    LiveEventBus.get<RCEvent.Home2Tools>("KEY_TO_TOOLS").post(RCEvent.Home2Tools)
                }
                // The id list mixes raw literals and R.id constants; the inner when below must
                // list the same set, since it has no else branch and an id left out there would do
                // nothing once the libraries are found.
                2131296872,2131296881,2131296934,2131296941,R.id.ll_pic_scale,2131296957,2131296961,R.id.ll_image_restore,R.id.ll_indoor->{
                    // every native lib must exist, either downloaded or bundled with the app
                    val libs = arrayOf("libMagickCore-7.so","libheif.so","libMagickWand-7.so")
                    // Starts true and is overwritten per library, so after the loop it reflects
                    // the last library checked. For example, if libheif.so exists in neither
                    // folder, the loop stops at the second entry with false and libMagickWand-7.so
                    // is never checked.
                    var isHasHeicSo = true
                    for (lib in libs) {
                        val soFile = File(FileUtils.getLibSoPath(),lib)
                        // The downloaded folder is checked first; only when the file is absent
                        // there is nativeLibraryDir consulted. In the else branch the value is
                        // true, since that branch runs only when the file exists.
                        isHasHeicSo = if (!soFile.exists()){ File(ContextProvider.getContext().applicationInfo.nativeLibraryDir, lib).exists()
                        }else{
                            soFile.exists()
                        }
                        if (!isHasHeicSo){
                            break
                        }
                    }
                    if (isHasHeicSo){
                        when(homeMenu.id){
                            2131296872->{
                                RouterUtils.instance.selectHeicFiles(activity, arrayListOf(),HeicToJpgRoute(this))
                            }
                            2131296881->{
                                RouterUtils.instance.selectJpegs(activity, arrayListOf(),JpgToPngRoute(this))
                            }
                            2131296934->{
                                RouterUtils.instance.selectPngs(activity, arrayListOf(),PngToJpgRoute(this))
                            }
                            2131296941->{
                                RouterUtils.instance.selectRawFiles(activity, arrayListOf(),RawToJpgRoute(this))
                            }
                            // These three ids use selectImages without a limit and
                            // ImageConvertRoute, while the two below restrict selection to one
                            // image and use SingleImageConvertRoute.
                            R.id.ll_pic_scale,2131296961,R.id.ll_indoor->{
                                RouterUtils.instance.selectImages(activity,fillResult = ImageConvertRoute(this))
                            }
                            2131296957,R.id.ll_image_restore->{
                                RouterUtils.instance.selectImages(activity,limit = 1,fillResult = SingleImageConvertRoute(this))
                            }
                        }
                    }else{
                        // If any library is missing, ResourceLoader starts in place of the
                        // picker.
                        ResourceLoader(activity).start()
                    }
                }
                2131296876->{
                    AppRouter.build("/app/idPhotoSpecs")
                        .withInt("paramOne",1)
                        .navigation(activity)
                }
                2131296880->{
                    AppRouter.build("/app/specInfo")
                        .withParcelable("paramOne",ResumeSpecInfo)
                        .navigation(activity)
                }
                2131296884->{
                    AppRouter.build("/app/idPhotoSpecs")
                        .withInt("paramOne",2)
                        .navigation(activity)
                }
                2131296885->{
                    AppRouter.build("/app/specInfo")
                        .withParcelable("paramOne",TwoInchSpecInfo)
                        .navigation(activity)
                }
                2131296938->{
                    // lastTabName is written only when hdTabName equals this literal; for any
                    // other tab name it keeps whatever value it already had.
                    if (hdTabName == "搜索-热门工具"){
                        ConfigStrings.lastTabName= "搜索-热门工具"
                    }
                    // A fresh TranslateLimitListener is stored on the activity class before the
                    // start call, so each launch from here replaces any earlier listener.
                    CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
                    activity.startActivity(
                        Intent(activity, CameraHomeNewActivity::class.java),
                        null
                    )
                    // Called right after startActivity so the two animation resources apply to
                    // this transition.
                    activity.overridePendingTransition(2130771980, 2130771984)
                }
                2131296940->{
                    AppRouter.build("/app/idPhotoSpecs")
                        .withInt("paramOne",3)
                        .navigation(activity)
                }
                2131296971->{
                    // Same launch as ordinal 109 below: listener set, is_nation false, then
                    // favoriteRecord cleared after the start call.
                    TextHomeNewActivity.limitListener= TranslateLimitListener.create()
                    activity.startActivity(
                        Intent(activity, TextHomeNewActivity::class.java).apply { putExtra("is_nation",false)  }
                    )
                    TextHomeNewActivity.favoriteRecord = null
                }
                2131296977->{
                    AppRouter.build("/app/setIdPhotoSpec").navigation(activity)
                }
                2131296981->{
                    if (hdTabName == "搜索-热门工具"){
                        ConfigStrings.lastTabName= "搜索-热门工具"
                    }
                    // The album import route runs only through PermissionHelper's storage
                    // permission request.
                    PermissionHelper.requestStoragePermission(activity, AlbumImportTranslateRoute(activity))
                }
                2131296983->{
                    AppRouter.build("/app/specInfo")
                        .withParcelable("paramOne",OneInchSpecInfo)
                        .navigation(activity)
                }
                2131296986->{
                    AppRouter.build("/app/specInfo")
                        .withParcelable("paramOne",CETSpecInfo)
                        .navigation(activity)
                }
            }
            return
        }
        // branches are keyed by the RCOcrType ordinal
        when(homeMenu.ocrType?.ordinal){
            // Ordinals grouped here all open the scan-file flow with the type passed through
            // unchanged.
            12,13,14,in 23..34,63,65,66,84,86,87->{
                RouterUtils.instance.openScanFile(activity,homeMenu.ocrType!!)
            }
            in 35..39,in 104..108->{
                // Note the key is paramTwo here, while most other routes use paramOne or ocrType.
                AppRouter.build("/app/uploadDoc2Translate")
                    .withSerializable("paramTwo",homeMenu.ocrType!!)
                    .navigation(activity)
            }
            52->{
                // Allowed when the user is VIP or Config reports free times left for this type;
                // consumeFreeTime runs after the permission request is issued in either of those
                // cases. Otherwise the cashier opens with the type's des.
                if (AppState.getUser().isVip() || Config.hasFreeTimes(homeMenu.ocrType!!)) {
                    PermissionHelper.requestCameraPermission(
                        activity,
                        ScanQrCodeRoute,
                        null
                    )
                    Config.consumeFreeTime(homeMenu.ocrType!!)
                } else {
                    RouterUtils.instance.startCashier(activity, homeMenu.ocrType!!.des)
                }
            }
            53,54,55,56->{
                // Ordinals 53 to 56 share one screen and are distinguished only by the serialized
                // ocrType extra.
                AppRouter.build("/app/pictureProcessingHome")
                    .withSerializable("paramOne",homeMenu.ocrType!!)
                    .navigation(activity)
            }
            57->{
                AppRouter.build("/app/createQRCode").navigation(activity)
            }
            64->{
                AppRouter.build("/app/mergePdf")
                    .navigation(activity)
            }
            67->{
                val nlsSoFile = File(FileUtils.getLibSoPath(), "libnlsCppSdk.so")
                val isHasNlsSo = if (!nlsSoFile.exists()) {
                    File(
                        ContextProvider.getContext().applicationInfo.nativeLibraryDir,
                        "libnlsCppSdk.so"
                    ).exists()
                } else {
                    nlsSoFile.exists()
                }
                Log.e("hd", "isHasNlsSo=${isHasNlsSo}")
                // Same tab bookkeeping as the other translate entries, done before the listener is
                // set and the activity started.
                if (hdTabName == "搜索-热门工具"){
                    ConfigStrings.lastTabName= "搜索-热门工具"
                }
                VoiceHomeTwoNewActivity.limitListener = TranslateLimitListener.create()
                activity.startActivity(
                    Intent(activity,VoiceHomeTwoNewActivity::class.java)
                )
            }
            68->{
                if (hdTabName == "搜索-热门工具"){
                    ConfigStrings.lastTabName= "搜索-热门工具"
                }
                SimulHomeActivity2New.limitListener = TranslateLimitListener.create()
                activity.startActivity(
                    Intent(activity, SimulHomeActivity2New::class.java)
                )
            }
            77->{
                // Ordinals 77, 78 and 79 map to paramOne 0, 1 and 2 on the same route.
                AppRouter.build("/app/imageCountModels")
                    .withInt("paramOne",0)
                    .navigation(activity)
            }
            78->{
                AppRouter.build("/app/imageCountModels")
                    .withInt("paramOne",1)
                    .navigation(activity)
            }
            79->{
                AppRouter.build("/app/imageCountModels")
                    .withInt("paramOne",2)
                    .navigation(activity)
            }
            81,82->{
                // Measure and AR routes read the type under the "ocrType" key, unlike the paramOne
                // keys used elsewhere.
                AppRouter.build("/app/AUTO_MEASURE_HEIGHT_1")
                    .withSerializable("ocrType",homeMenu.ocrType!!)
                    .navigation(activity)
            }
            83->{
                AppRouter.build("/app/RULE_MEASURE").navigation(activity)
            }
            88,89,90->{
                AppRouter.build("/app/CHECK_AR")
                    .withSerializable("ocrType",homeMenu.ocrType!!)
                    .navigation(activity)
            }
            109->{
                TextHomeNewActivity.limitListener= TranslateLimitListener.create()
                activity.startActivity(
                    Intent(activity, TextHomeNewActivity::class.java).apply { putExtra("is_nation",false)  }
                )
                TextHomeNewActivity.favoriteRecord = null
            }
            110->{
                // Clears the web translate tip flag in AppState before launching; title_name is
                // put as an explicit null String.
                AppState.showWebTranslateTip = false
                WebHomeNewActivity.limitListener = TranslateLimitListener.create()
                activity.startActivity(
                    Intent(activity, WebHomeNewActivity::class.java).apply { putExtra("title_name", null as String?) }
                )
            }
            111->{
                // Mirrors the id-based camera launch above, but also clears the camera translate
                // tip flag first.
                AppState.showCameraTranslateTip = false
                CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
                activity.startActivity(
                    Intent(activity, CameraHomeNewActivity::class.java),
                    null
                )
                activity.overridePendingTransition(2130771980, 2130771984)
            }
            112->{
                // Same two-folder check as for the image libraries, here over a single library.
                val libs = arrayOf("libocr-native-lib.so")
                var isHasHeicSo = true
                for (lib in libs) {
                    val soFile = File(FileUtils.getLibSoPath(),lib)
                    isHasHeicSo = if (!soFile.exists()){ File(ContextProvider.getContext().applicationInfo.nativeLibraryDir, lib).exists()
                    }else{
                        soFile.exists()
                    }
                    if (!isHasHeicSo){
                        break
                    }
                }
                if (isHasHeicSo){
                    // With the library present, word translation proceeds only through the media
                    // permission request, with this action as the route's source.
                    PermissionHelper.requestMediaPermissions(
                        activity,
                        WordTranslateRoute(this)
                    )
                }else{
                    // Without the OCR library, ResourceLoader starts and no permission is
                    // requested.
                    ResourceLoader(activity).start()
                }
            }
            113->{
                // No library check here, unlike ordinal 112; the media permission request leads
                // straight to CameraTranslateRoute.
                PermissionHelper.requestMediaPermissions(
                    activity,
                    CameraTranslateRoute(this)
                )
            }
            // The OCR camera's functions: toOcr opens the camera on the function's tab.
            in 0..4,15,in 17..22,50,in 58..62,80,85,in 91..103->{
                RouterUtils.instance.toOcr(activity,homeMenu.ocrType!!)
            }
            else->{
                // Catch-all for every ordinal not listed above, including any added to RCOcrType
                // later.
                RouterUtils.instance.openScanFileDefault(activity,homeMenu.ocrType!!)
            }
        }
    }
}
