/*
 * Checks a convert screen reached the way the app reaches it. `open` builds an ARouter route and
 * navigates from the application context. It takes the intent that Robolectric's shadow
 * application recorded and hosts it in a `FatherActivity` brought through `setup`, so the fragment
 * in `activity_container` can be read. The single test reads the result page's title binding and
 * grants storage permission before clicking "continue". It then idles the main looper so the
 * click's posted work has run before it checks which activity started next.
 */
package pdf

import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.ui.binding2.TitleLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.ImageConvertResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The convert screens, reached by their routes as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ConvertScreensTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(route: String, build: (com.alibaba.android.arouter.facade.Postcard) -> Unit): FatherActivity {
        // Navigating from the application context only records the start. `nextStartedActivity`
        // then removes that intent from the shadow's queue, so each call to `open` consumes one
        // recorded start.
        ARouter.getInstance().build(route).also(build).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // `setup` runs the activity through create, start and resume, so the routed fragment is
        // attached by the time this returns.
        return Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
    }

    /** The result page of a single-image conversion shows its texts; "continue" opens the album for one image. */
    @Test
    fun imageConvertResultShowsTheTypeAndContinuesInTheAlbum() {
        val activity = open("/app/imageConvertResult") { it.withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(2)) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ImageConvertResultFragment
        val binding = fragment.binding as TitleLayoutBinding
        assertEquals("压缩完成", binding.mTitle)
        assertEquals("继续压缩", binding.backText!!.text.toString())
        // The permission is granted on the shadow application before the click, so any permission
        // check on the continue path finds it held.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        binding.backText!!.performClick()
        // Running the main looper's queued tasks lets work posted by the click finish before the
        // started-activity queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val album = shadowOf(app).nextStartedActivity
        assertNotNull(album)
        // The class name is also the failure message, so a wrong start names the activity that
        // opened. Any class name containing "Album" passes.
        assertTrue(album.component!!.className, album.component!!.className.contains("Album"))
    }
}
