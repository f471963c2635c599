package keys

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.main.core.data.prefs.AppPreferences
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.hd.trans.ui.base.TransInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** The cashier group the home screen sets from the install channel is the one the cashier shows. */
@RunWith(RobolectricTestRunner::class)
class CashierGroupTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<*>>()

    @After fun tearDown() {
        hosts.forEach { it.destroy() }
        AppPreferences.cashierType = "A"
    }

    @Test fun theCashierOverTheHomeScreenShowsTheHomeScreensGroup() {
        StubServer.start()
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build() // the home screen's language store
        hosts += Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // No channel and no test channel: group C, whose cashier shows one package card.
        assertEquals("C", AppPreferences.cashierType)
        val intent = shadowOf(app).nextStartedActivity // the cashier shown to a user without VIP
        assertEquals("/app/vip", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { hosts += it }.setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = host.supportFragmentManager.findFragmentById(R.id.activity_container) as CashierFragment
        assertEquals(View.VISIBLE, cashier.mDataBinding.rlPackage.visibility)
        assertEquals(View.GONE, cashier.mDataBinding.rvPackage.visibility)
    }
}
