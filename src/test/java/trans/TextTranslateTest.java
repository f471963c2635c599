/*
 * Drives the text translation page through its route into the fragment host under Robolectric,
 * then checks both outcomes of the translate tap against the free-use count kept in the app
 * preferences. setUp starts the server, turns cloud control off and sets that count to zero.
 * open() routes, builds the host activity from the started intent, drains the main looper and
 * returns the page in the container. One test translates and expects the count to rise; the other
 * starts the count at three and expects the cashier, with no result.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment;
import com.elretra.cameratranslator.ui.activity.FatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ConfigStrings;
import app.translator.main.databinding.SearchBarBinding2;
import server.StubServer;

/** The text translation page, opened by its route ("/app/textTranslate") in the fragment host. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the page sends anything; its reply is the text the
        // first test compares.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Not VIP, no cloud quota: only the three free translations.
        Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", false)
                .putInt("wzfy_free_times_user", 0).commit();
    }

    private TextTranslateFragment open() {
        // Under Robolectric the navigation is only recorded as a started intent, and the next line
        // reads it back to build the host by hand.
        ARouter.getInstance().build("/app/textTranslate").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        // Draining the main looper runs any fragment transaction committed during setup before the
        // container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The page itself is the failure message, so a wrong or null fragment shows what was
        // found.
        assertTrue(String.valueOf(fragment), fragment instanceof TextTranslateFragment);
        return (TextTranslateFragment) fragment;
    }

    /** English text typed and sent: the service's translation into Chinese is shown, one free use spent. */
    @Test
    public void typedTextIsTranslated() throws Exception {
        TextTranslateFragment page = open();
        SearchBarBinding2 binding = (SearchBarBinding2) page.getMDataBinding();
        binding.etOrigin.setText("good morning");
        // The clear button is expected to be enabled once the origin field holds text.
        assertTrue(binding.btnEmpty.isEnabled());
        binding.btnTranslate.performClick();

        // The result arrives off the main thread. await keeps draining the looper until the field
        // fills, and fails after 15 s.
        TransTestSupport.await("translation", () -> binding.etResult.getText().length() > 0);
        // The server answers with the target code in brackets before the text. trim drops any
        // whitespace the page adds around it.
        assertEquals("[zh] good morning", binding.etResult.getText().toString().trim());
        assertEquals(View.VISIBLE, binding.rrResult.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        common.LaidOutKt.assertLaidOut(binding.etOrigin, binding.btnEmpty, binding.btnTranslate, binding.tvPreLang, binding.resetText,
                binding.tvPostLang, binding.etResult, binding.titleText, binding.clearButton);
        // The count starts at 0 from setUp, so a single translation leaves 1.
        assertEquals(1, Config.INSTANCE.getPrefs().getInt("wzfy_free_times_user", 0));
    }

    /** Not VIP and the three free translations used: the tap goes to the cashier, nothing is translated. */
    @Test
    public void spentFreeUsesGoToTheCashier() {
        // Three spent uses, with cloud control off from setUp, put the user past the free
        // allowance.
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 3).commit();
        // The name is cleared first, so the check below proves that this tap set it.
        ConfigStrings.cashierName = "";
        TextTranslateFragment page = open();
        SearchBarBinding2 binding = (SearchBarBinding2) page.getMDataBinding();
        binding.etOrigin.setText("good morning");
        binding.btnTranslate.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("文字翻译", ConfigStrings.cashierName);
        // The result field stays empty because no translation was requested.
        assertEquals("", binding.etResult.getText().toString());
    }
}
