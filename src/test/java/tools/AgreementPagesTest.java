/*
 * Calls the SecurityUtils agreement helpers directly and checks the intent each one queues: the
 * host activity class, the agreement web route, and the URL and title extras. The closing loop
 * opens each page URL's path as an asset, so the test fails if either page is not bundled.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;
import com.elretra.cameratranslator.utils.SecurityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agreement links of the settings, about and login screens open the agreement web page route. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);
    }

    @Test
    public void userAgreementAndPrivacyOpenTheAgreementPageWithTheirAddresses() throws Exception {
        SecurityUtils.INSTANCE.toUserProtocol(app, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InOutAnimationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/app/PATH_AGREE_WEB", intent.getStringExtra("KEY_FRAGMENT_NAME"));
        assertEquals(SecurityUtils.INSTANCE.getUsageUrl(), intent.getStringExtra("url"));
        // With a default of false, this passes only if the extra is present and true.
        assertTrue(intent.getBooleanExtra("animation", false));

        SecurityUtils.INSTANCE.toPrivacy(app);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityUtils.INSTANCE.getPolicyUrl(), intent.getStringExtra("url"));
        assertEquals("隐私政策", intent.getStringExtra("title"));

        // With no agreement host answering, the addresses are the app's own pages, which it holds.
        for (String url : new String[] {SecurityUtils.INSTANCE.getUsageUrl(), SecurityUtils.INSTANCE.getPolicyUrl()}) {
            // Strips the asset URL prefix and opens the rest through the AssetManager, which
            // throws if the file is absent.
            app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }
}
