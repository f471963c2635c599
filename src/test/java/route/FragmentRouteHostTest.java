/*
 * Initialises the route tables before each test, navigates "/app/RULE_MEASURE" from the
 * application context, and reads the intent Robolectric recorded instead of a real start. A table
 * of flag and expected host checks that each boolean flag picks its host activity and that the
 * route rides along in KEY_FRAGMENT_NAME. A plain activity route is checked to arrive unwrapped,
 * with its own extras kept.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;
import com.elretra.cameratranslator.ui.activity.MotherActivity;
import com.elretra.cameratranslator.ui.activity.SonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PretreatmentServiceImpl sends a fragment route to the host its flag names, with the route in
 * KEY_FRAGMENT_NAME.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentRouteHostTest {
    private Application app;

    /**
     * Runs before every test, so each navigation resolves against freshly initialised tables.
     */
    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);
    }

    private Intent navigate(String flag) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/app/RULE_MEASURE");
        // A null flag adds no extra, which is the default-host case: FatherActivity in the table
        // below.
        if (flag != null) postcard.withBoolean(flag, true);
        postcard.navigation(app);
        // Pops the oldest recorded start, so each call returns the intent of the navigation just
        // made.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachFlagOpensItsHostWithTheRoutedFragment() {
        Object[][] cases = {
                {null, FatherActivity.class},
                {"son", SonActivity.class},
                {"dialog", MotherActivity.class},
                {"animation", InOutAnimationActivity.class},
        };
        for (Object[] c : cases) {
            Intent intent = navigate((String) c[0]);
            // The flag is the failure message; String.valueOf turns the default case into "null".
            assertEquals(String.valueOf(c[0]), ((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            assertEquals("/app/RULE_MEASURE", intent.getStringExtra("KEY_FRAGMENT_NAME"));
        }
    }

    @Test
    public void activityRouteOpensItsActivityAsIs() {
        ARouter.getInstance().build("/app/son").withString("from", "test").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("test", intent.getStringExtra("from"));
        // Activity routes are started directly, so no fragment route is added.
        assertNull(intent.getStringExtra("KEY_FRAGMENT_NAME"));
    }
}
