/*
 * Checks that routing a HomeMenu whose ocrType is ARTranslate, with cloud control on and one free
 * use stored, starts CameraHomeNewActivity, puts the listener from
 * TranslateLimitListener.createListener() on that activity's static field, and spends the free
 * use. The preferences and the static field are shared state, so the test seeds them before
 * routing and clears them afterwards.
 */
package transtools

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.hd.trans.ui.base.TransInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AR translation entry (the module's text recognition): on its free use it opens the camera's photo translation behind the translation listener. */
@RunWith(RobolectricTestRunner::class)
class TextRecognitionRouteTest {
    /**
     * Both the preferences and the static listener outlive a single test, so they are wiped here
     * to keep the seeded count and the listener from reaching the next test.
     */
    @After fun tearDown() { Config.getPrefs().edit().clear().commit(); CameraHomeNewActivity.limitListener = null }

    @Test
    fun theEntryOpensThePhotoTranslationBehindTheListener() {
        // Seeds one free use under the key "<type name>_free_times"; the last assertion expects
        // that count to drop from 1 to 0 after one route.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true)
            .putInt("${RCOcrType.ARTranslate.name}_free_times", 1).commit()
        TransInit.setTransApplicationContext(RuntimeEnvironment.getApplication())   // as the start's SDK set-up
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouterUtils.toFunction(activity, HomeMenu(0, 0, android.R.string.ok, ocrType = RCOcrType.ARTranslate), "工具页", "翻译工具")

        // nextStartedActivity removes and returns the start the route made; its component must
        // name CameraHomeNewActivity.
        assertEquals(CameraHomeNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // assertSame needs the exact instance, so createListener() must hand back the same object
        // the route stored on the static field.
        assertSame(TranslateLimitListener.createListener(), CameraHomeNewActivity.limitListener)
        assertEquals(0, Config.getPrefs().getInt("${RCOcrType.ARTranslate.name}_free_times", -1))
    }
}
