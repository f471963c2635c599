/*
 * Routes to /app/cropTicket with a one-page PapersIdForeground record and checks that the
 * RCCropTicketFragment loads the page's 400×300 JPEG into its crop view. A bare FatherActivity is
 * the caller. The intent it starts is taken from the Robolectric shadows and replayed to build the
 * real host. Each built controller is kept so teardown can destroy it.
 */
package cropticket

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCCropTicketFragment
import com.elretra.cameratranslator.ui.fragment.cropView
import common.await
import common.router.AppRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** /app/cropTicket opens with a ticket record and shows the ticket's picture in its crop view. */
@RunWith(RobolectricTestRunner::class)
class CropTicketTest {
    @get:Rule val temp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Controllers are kept in build order, and tearDown destroys them newest first, so the routed
     * host goes before the activity that started it.
     */
    private val hosts = ArrayList<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        hosts.reversed().forEach { it.destroy() }
    }

    @Test
    fun theTicketShowsInTheCropView() {
        val photo = temp.newFile("ticket.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val record = RCOcrRecordBean(ocrType = RCOcrType.PapersIdForeground, ocrResult = mutableListOf(
            RCOcrResultBean(ocrType = RCOcrType.PapersIdForeground, recordId = "r", originalFile = photo.path)))
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        // Clears intents queued during setup so the next started activity read below is the one
        // the router starts.
        shadowOf(app).clearNextStartedActivities()
        AppRouter.build("/app/cropTicket").withParcelable("paramOne", record).navigation(from)
        // The started intent may be recorded on the calling activity's shadow or on the
        // application's, so both are checked.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        // Runs pending main-looper work so fragment transactions posted during setup have finished
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.get().supportFragmentManager.fragments.filterIsInstance<RCCropTicketFragment>().single()
        val cropView = screen.mDataBinding.cropView
        // The picture is set asynchronously, so the test polls until a drawable exists before
        // checking its size.
        await { cropView.drawable != null }
        assertEquals(400, cropView.drawable.intrinsicWidth)
        assertEquals(300, cropView.drawable.intrinsicHeight)
    }
}
