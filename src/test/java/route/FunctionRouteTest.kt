/*
 * Taps tools-page entries through RouterUtils.toFunction from a plain resumed activity, always
 * with the same page and group labels. Outcomes are read from the intents the activity started,
 * the latest toast and ConfigStrings.cashierName. Free-use counts live in prefs under the
 * function's enum name plus "_free_times", next to the "is_cloud_control_open" flag. The prefs are
 * cleared after every test so counts and flags do not carry over. Each nextStartedActivity read
 * pops one intent, so reads pair with taps in order.
 */
package route

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import app.analytics.ConfigStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A tap on a tools-page item goes through RouterUtils.toFunction to RouterToFunctionAction and its route. */
@RunWith(RobolectricTestRunner::class)
class FunctionRouteTest {
    private lateinit var activity: AppCompatActivity

    /** The ruler as the tools page lists it (its measuring group), by the id it carries there. */
    private val ruler: HomeMenu get() = UIDataProvider.getMeasureTools().first { it.id == 2131296943 }

    @Before
    fun setUp() {
        // Built to the resumed state so it can start activities.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // commit() writes synchronously, so the next test starts with empty prefs.
        Config.getPrefs().edit().clear().commit()
    }

    private fun tap(menu: HomeMenu) = RouterUtils.toFunction(activity, menu, "工具页", "测量工具")

    @Test
    fun meteredToolOpensOnItsFreeUseThenSendsAnUnpaidUserToTheCashier() {
        // Turns cloud control on and gives RuleMeasure exactly one free use.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true)
            .putInt("${RCOcrType.RuleMeasure.name}_free_times", 1).commit()

        tap(ruler)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FatherActivity::class.java.name, opened.component!!.className)
        assertEquals("/app/RULE_MEASURE", opened.getStringExtra("KEY_FRAGMENT_NAME"))
        // The first tap spent the free use: the count goes from 1 to 0.
        assertEquals(0, Config.getPrefs().getInt("${RCOcrType.RuleMeasure.name}_free_times", -1))

        // With 0 free uses left and no VIP set, this tap goes to the cashier.
        tap(ruler)
        assertEquals(RCOcrType.RuleMeasure.des, ConfigStrings.cashierName)
        assertEquals("/app/vip", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun vipChecksOfOtherEntriesSendAnUnpaidUserToTheCashier() {
        // The QR-code reader checks VIP or a free use itself once RouterToFunctionAction runs.
        tap(UIDataProvider.getQRCordTools().first { it.ocrType == RCOcrType.QRCodeRecognize })
        // No free uses were stored for QR recognition, so the cashier opens, labelled with the
        // function's des.
        assertEquals(RCOcrType.QRCodeRecognize.des, ConfigStrings.cashierName)
        assertEquals("/app/vip", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))

        // Entries behind VipInterceptRoute (here the text translation of a picture) never reach their screen.
        RouterUtils.openTextTranslate(activity, null, RCOcrType.TextTranslate, "/sdcard/a.jpg")
        assertEquals(RCOcrType.TextTranslate.des, ConfigStrings.cashierName)
        assertEquals("/app/vip", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
        // The vip intent was the only start, so the text-translation screen never opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutNetworkNothingOpens() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the shadowed manager reports the device offline.
        shadowOf(manager).setActiveNetworkInfo(null)

        tap(ruler)

        // Nothing starts; the user only gets the toast checked below.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("请检查网络是否连接。", common.Toasts.latestText())
    }

    @Test
    fun imageFormatToolWithoutItsNativeLibrariesLoadsResourcesInsteadOfThePicker() {
        // Chosen by the id it carries in the image-tools list.
        val heic = UIDataProvider.getImageTools().first { it.id == 2131296872 }

        tap(heic)

        // Neither a picker nor any other screen starts; only the loading toast appears.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("资源加载中，请稍后再试", common.Toasts.latestText())
    }

    /** The camera entries (拍图识字, the scan tools, 身份证, 面积精准测量) open the OCR camera on their own function, not the file list. */
    @Test
    fun cameraEntriesOpenTheOcrCameraOnTheirFunction() {
        // Camera permission is granted first, so the taps open the camera route directly.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        // Order: the scan tools, then the first word-recognition entry, then area measure; the
        // expected list follows this order.
        val entries = UIDataProvider.getScanTools() + UIDataProvider.wordsDistinguish().first() +
            UIDataProvider.getMeasureTools().first { it.ocrType == RCOcrType.AreaMeasure }
        // Area measure is the only metered entry here, so only it gets one free use.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${RCOcrType.AreaMeasure.name}_free_times", 1).commit()
        val opened = entries.map { menu ->
            tap(menu)
            val next = shadowOf(activity).nextStartedActivity
            // Each result pairs the route with the des of the RCFuncBean passed as "funcBean".
            next.getStringExtra("KEY_FRAGMENT_NAME") + " " + (next.getSerializableExtra("funcBean") as RCFuncBean).des
        }
        // Nine entries, each expected on "/app/ocr": seven from the scan tools, then the
        // word-recognition and area-measure entries.
        assertEquals(listOf("证件管理", "文件扫描", "票据扫描", "合同资料扫描", "试卷作业扫描", "笔记手稿扫描", "照片扫描", "拍图识字", "面积精准测量").map { "/app/ocr $it" }, opened)
    }
}
