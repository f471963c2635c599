/*
 * Sets up the translation module by hand with two languages and an English-to-French pair, then
 * translates a long sentence on the text home screen. It checks that the result card's tools can
 * be scrolled into view and are laid out. It then routes to the AI translation chat and checks its
 * picture, avatar, chat, input and send controls the same way. The module context, routes,
 * database and preferences are shared by both screens, so they are set up before either activity
 * is built.
 */
package trans

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.router.RouteTables
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.fragment.aireanslate.AiTranslateChatFragment
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import common.assertLaidOut
import common.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The translation screens on a 320×470 screen: each control they look up or bind is laid out where it can be seen and tapped. */
@RunWith(RobolectricTestRunner::class)
class TranslationScreensShowTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTextResultsToolsAndTheChatsSendControlShow() {
        StubServer.start()
        TransInit.setTransApplicationContext(app)
        RouteTables.init(app)
        DataBaseMgr.init(app)
        DataBaseMgr.getInstance().addLanguages(listOf(HuDunLanguage(1L, "英语", "en", "en-GB", "EN", "Y", "", "", 1),
            HuDunLanguage(2L, "法语", "fr", "fr-FR", "FR", "F", "", "", 1)))
        PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage("英语")
        PreferenceMgr.getInstance().translatePreference.saveTansToLanguage("法语")
        // A free-use count of zero keeps the translate tap below within the free uses instead of
        // leading elsewhere.
        com.elretra.cameratranslator.global.Config.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit()
        val home = Robolectric.buildActivity(TextHomeNewActivity::class.java, Intent(app, TextHomeNewActivity::class.java)).setup().get()
        // Advances the main looper's clock by two seconds, so work delayed after setup has run
        // before the tip's close button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.tipCloseButton.performClick()
        // The long text makes the result card span two lines, which pushes the tools row further
        // down.
        home.inputEditText.setText("good morning, a sentence long enough to take two lines of the result card")
        home.translateButton.performClick()
        // A translate state of 2 is what this test waits for as the finished result.
        await { 2 == home.viewModel.translateState.value }
        val tools = home.findViewById<View>(R.id.tools)
        // Walks up from the tools row to its nearest enclosing ScrollView and scrolls to 10 000
        // px. ScrollView clamps that to its bottom, which brings the row on screen. first() throws
        // if no ScrollView encloses the row.
        generateSequence(tools.parent) { it.parent }.filterIsInstance<ScrollView>().first().scrollTo(0, 10_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertLaidOut(tools, home.findViewById(R.id.collection_icon), home.findViewById(R.id.copy_button), home.findViewById(R.id.share_button))

        ARouter.getInstance().build("/app/aiTranslationChat").navigation(app)
        // The host is built from the intent the route just started, so it shows whatever page that
        // route named.
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the container holds any other fragment.
        val chat = host.supportFragmentManager.findFragmentById(R.id.activity_container) as AiTranslateChatFragment
        with(chat.mDataBinding) { assertLaidOut(mImageOne, avatar, chatView, etInput, rlSend, rlSendEnabled) }
    }
}
