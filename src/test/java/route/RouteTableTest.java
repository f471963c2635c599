/*
 * Checks that navigating the router to a path missing from the route tables returns null and
 * reports that path to the callback's onLost. setUp loads the tables from the application first.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.router.RouteTables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);
    }

    @Test
    public void unknownPathReachesLostCallback() {
        // A one-slot array lets the anonymous callback hand the postcard back to the test, since a
        // captured local must be effectively final.
        final Postcard[] lost = new Postcard[1];
        Object result = ARouter.getInstance().build("/app/noSuchScreen").navigation(app, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = postcard;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        assertNull(result);
        assertEquals("/app/noSuchScreen", lost[0].getPath());
    }
}
