package misc

import android.Manifest
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.translator.main.ui.fragment.PermissionSettingFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCQiyuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small screens reached by their routes: the permission settings page and customer service. */
@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    private inline fun <reified F : Fragment> open(route: String): F {
        ARouter.getInstance().build(route).navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_container) as F
    }

    /** Each permission row tells whether it is allowed; a row opens the app's system settings. */
    @Test
    fun permissionPageShowsEachStateAndOpensTheSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Environment.isExternalStorageManager asks about the first external storage, as a device has one.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(app.cacheDir.path + "/sdcard")
        val screen = open<PermissionSettingFragment>("/app/permissionSetting")
        assertEquals("已允许", screen.binding.tvCamera.text.toString())
        assertEquals("去设置", screen.binding.tvMic.text.toString())
        org.junit.Assert.assertNotNull("the back control has no picture", screen.binding.btnBack.drawable)
        screen.binding.btnToSetting4.performClick()
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:" + app.packageName, next.dataString)
    }

    /** Customer service is the service's web page, opened in the page's web view. */
    @Test
    fun customerServiceLoadsTheServicePage() {
        val screen = open<RCQiyuFragment>("/app/qiyu")
        assertTrue(shadowOf(screen.binding.webView).lastLoadedUrl.startsWith("https://ruanjian.qiyukf.com/client"))
    }
}
