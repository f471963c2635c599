/*
 * Opens the photo-translation camera through the /app/photoTrans route and checks the built screen
 * in Robolectric. Each test navigates with the CameraTranslate type, reads the started intent,
 * builds the activity that intent names and takes the single PhotoTransFragment from it. The first
 * test checks the target label against AppState's saved target, where the camera view sits, and
 * the layout of the language-pair picker. The second pauses and resumes the host and then counts
 * camera fragments. Every built host is recorded in hosts and destroyed in reverse order after the
 * test.
 */
package phototranscam

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.prefs.AppState
import com.elretra.album.camerax.CameraFragment
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.PhotoTransFragment
import com.elretra.cameratranslator.ui.fragment.lyFrom
import com.elretra.cameratranslator.ui.fragment.tvTo
import common.router.AppRouter
import com.elretra.cameratranslator.ui.dialog.btnCancel
import com.elretra.cameratranslator.ui.dialog.btnConfirm
import com.elretra.cameratranslator.ui.dialog.rvBefore
import com.elretra.cameratranslator.ui.dialog.txtEndTran
import com.elretra.cameratranslator.ui.dialog.txtStartTran
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** /app/photoTrans opens the camera with the saved language pair over it. */
@RunWith(RobolectricTestRunner::class)
class PhotoTransCameraTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // The list is reversed so the screen opened last is destroyed before the activity that
        // launched it.
        hosts.reversed().forEach { it.destroy() }
    }

    @Test
    fun theCameraOpensUnderTheSavedLanguagePair() {
        // A FatherActivity with an empty KEY_FRAGMENT_NAME serves only as a starting point for the
        // navigation.
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        shadowOf(app).clearNextStartedActivities()
        AppRouter.build("/app/photoTrans").withSerializable("paramOne", RCOcrType.CameraTranslate).navigation(from)
        // The route may start from the activity or through the application, so both are checked,
        // activity first.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        // The main looper is idled so work posted during setup has run before the fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.get().supportFragmentManager.fragments.filterIsInstance<PhotoTransFragment>().single()
        assertEquals(app.getString(AppState.targetLangType.nameRes), screen.mDataBinding.tvTo.text.toString())
        assertEquals(com.elretra.cameratranslator.R.id.fl_camera_view,
            (screen.childFragmentManager.fragments.single() as CameraFragment).requireView().let { (it.parent as android.view.View).id })
        // The source language opens the pair picker: 取消 and 确定 on one bar, the two sides side by side above the list.
        screen.mDataBinding.lyFrom.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.get().supportFragmentManager.fragments.filterIsInstance<com.elretra.cameratranslator.ui.dialog.TransSelectLangDialog>().single().dataBinding
        // This returns the top edge in window coordinates, so equal values mean two views sit on
        // one row.
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals(top(picker.btnCancel), top(picker.btnConfirm))
        assertEquals(top(picker.txtStartTran), top(picker.txtEndTran))
        common.assertLaidOut(picker.btnCancel, picker.btnConfirm, picker.txtStartTran, picker.txtEndTran, picker.rvBefore)
    }

    /** Paused without being stopped (a permission prompt over it) and resumed: the camera stays, once. */
    @Test
    fun aPauseAndResumeKeepsOneCamera() {
        AppRouter.build("/app/photoTrans").withSerializable("paramOne", RCOcrType.CameraTranslate).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is paused and then resumed without being stopped, after which the count
        // below must still be one CameraFragment.
        host.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.get().supportFragmentManager.fragments.filterIsInstance<PhotoTransFragment>().single()
        assertEquals(1, screen.childFragmentManager.fragments.filterIsInstance<CameraFragment>().size)
    }
}
