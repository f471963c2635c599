/*
 * Checks the application object Robolectric builds from the manifest. It must be RecognizeApp,
 * with its static instance, local repository, context provider and activity stack set, and a known
 * route must resolve to a destination. A second test checks that a raised system font scale is
 * brought back to 1.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.RecognizeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.error.ContextProvider;
import lib.core.base.app.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class RecognizeAppTest {

    /** The manifest's application starts whole: graph, local repository, routes, activity stack. */
    @Test
    public void startsWhole() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RecognizeApp);
        RecognizeApp recognizeApp = (RecognizeApp) app;
        assertSame(recognizeApp, RecognizeApp.instance);
        assertNotNull(recognizeApp.mLocalRepository);
        assertSame(app, ContextProvider.INSTANCE.getApplication());
        assertNotNull(ActivityStack.getInstance());
        Postcard postcard = ARouter.getInstance().build("/app/RULE_MEASURE");
        // completion fills the destination from the loaded route table, so the destination stays
        // null if that path is not registered.
        LogisticsCenter.completion(postcard);
        assertNotNull(postcard.getDestination());
    }

    /** A system font scale other than 1 is reset, so the app's text keeps its designed size. */
    @Test
    public void resetsFontScale() {
        // setFontScale changes the configuration; the application's configuration is then read
        // back to see it at 1.
        RuntimeEnvironment.setFontScale(1.3f);
        Configuration config = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        assertEquals(1f, config.fontScale, 0f);
    }
}
