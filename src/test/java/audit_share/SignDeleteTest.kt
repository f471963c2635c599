package pdf

import common.idleUntil
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.camera.translator.ui.fragment.FileGroupFragment
import app.di.AppComponent
import app.prefs.UserSessionManager
import app.ui.binding2.IconItemBindingBase
import app.ui.binding2.RecyclerPageBinding
import app.ui.binding2.SetSignBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Audit (signature): a saved sign deleted on the sign screen stays deleted (package pdf, run with the edit tools). */
@RunWith(RobolectricTestRunner::class)
class SignDeleteTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()
    private val repository get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    @After fun close() { hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }; UserSessionManager.logout() }

    private fun host(intent: android.content.Intent) = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    @Test
    fun aDeletedSignIsGoneFromTheSavedSigns() {
        val sign = File(app.filesDir, "sign.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking { repository.saveSign(RCSign(path = sign.absolutePath, width = 60, height = 30)) }
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "one.pdf", 1)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSign).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container)!!
        var list: RecyclerView? = null
        idleUntil {
            list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
                .map { (it.binding as RecyclerPageBinding).recyclerView }.firstOrNull { it.childCount > 0 }
            list != null
        }
        tap(list!!.getChildAt(0))
        var intent: android.content.Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val screen = host(intent!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment
        val signs = (screen.binding as SetSignBinding).recyclerViewBottom
        idleUntil { signs.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = signs.adapter!!.itemCount
        signs.getChildAt(0).performLongClick()                       // delete mode
        shadowOf(Looper.getMainLooper()).idle()
        tap(DataBindingUtil.getBinding<IconItemBindingBase>(signs.getChildAt(0))!!.badgeImage)   // the sign's delete
        idleUntil { runBlocking { repository.getSigns() }.isEmpty() }
        assertEquals(shown - 1, signs.adapter!!.itemCount)
        assertEquals(emptyList<RCSign>(), runBlocking { repository.getSigns() })
    }
}
