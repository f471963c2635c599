/*
 * Starts the shared host activity with a route name in its intent and checks which fragment lands
 * in its content container. setUp loads the route tables from the application before each test,
 * because host() relies on them to resolve the name. host() drives the activity to the resumed
 * state and returns whatever fragment sits in activity_container. One test checks a known route's
 * fragment and arguments, the other the fallback for an unknown route.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.frame.R;
import com.elretra.frame.base.BetterBaseActivity;

import app.core.ui.base.MediaGridFragment;
import app.hilt.measure.fragment.RuleMeasureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hosts' base builds the fragment that KEY_FRAGMENT_NAME routes to, with the intent extras as
 * its arguments; a route that yields nothing shows the not-found page.
 */
@RunWith(RobolectricTestRunner.class)
public class HostContentFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);
    }

    private Fragment host(String route) {
        Intent intent = new Intent(app, BetterBaseActivity.class)
                .putExtra("KEY_FRAGMENT_NAME", route)
                .putExtra("animation", true);
        // setup() runs create, start and resume, so the fragment transaction has committed before
        // the container is read; a null here would mean nothing was added.
        BetterBaseActivity activity = Robolectric.buildActivity(BetterBaseActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void routedFragmentFillsTheHost() {
        Fragment fragment = host("/app/RULE_MEASURE");
        assertTrue(fragment instanceof RuleMeasureFragment);
        assertTrue(fragment.isResumed());
        // The route name turns up among the fragment's arguments, showing that the intent extras
        // were copied into them.
        assertEquals("/app/RULE_MEASURE", fragment.requireArguments().getString("KEY_FRAGMENT_NAME"));
        // A non-null binding shows the fragment's view was inflated, not just attached.
        assertTrue(((RuleMeasureFragment) fragment).binding != null);
    }

    @Test
    public void unknownRouteShowsNotFoundPage() {
        assertTrue(host("/app/noSuchScreen") instanceof MediaGridFragment);
    }
}
