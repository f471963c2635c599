/*
 * Starts BetterBaseActivity under Robolectric with only a fragment route in its intent, then finds
 * the hosted fragment in activity_container and the CstTopBar in that fragment's title root. It
 * checks the bar's title text, then clicks the bar's left view and checks that the activity is
 * finishing.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.frame.R;
import com.elretra.frame.base.BetterBaseActivity;
import com.elretra.frame.base.BetterBaseFragment;
import com.elretra.frame.views.title.CstTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The base screens: a routed fragment's title bar shows its title, and its back arrow closes the
 * host.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    /**
     * JUnit 4 only applies a rule held in a public field.
     */
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    @Test
    public void titleBarShowsTitleAndBackClosesHost() {
        Application app = ApplicationProvider.getApplicationContext();
        // The intent carries just a route string, so the tables must be initialised before the
        // activity is built and creates its fragment.
        RouteTables.init(app);
        Intent intent = new Intent(app, BetterBaseActivity.class).putExtra("KEY_FRAGMENT_NAME", "/app/RULE_MEASURE");
        // setup() drives the activity through create, start and resume, so the fragment and its
        // title bar exist before the lookups below.
        ActivityController<BetterBaseActivity> controller = Robolectric.buildActivity(BetterBaseActivity.class, intent).setup();
        BetterBaseActivity activity = controller.get();
        BetterBaseFragment fragment = (BetterBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);

        // The bar must be the first child of the title root; any other view there makes this cast
        // throw.
        CstTopBar bar = (CstTopBar) fragment.mTitleRootView.getChildAt(0);
        assertEquals("尺子工具", bar.titleView.getText().toString());
        // Checked before the click, so the click alone is shown to finish the activity.
        assertFalse(activity.isFinishing());

        bar.leftView.performClick();
        assertTrue(activity.isFinishing());
    }
}
