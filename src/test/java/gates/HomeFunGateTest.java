package gates;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.file.model.FileInfo;
import app.main.core.analytics.HomeFunHandler;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.hd.trans.homefun.HomeFun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Voice and simultaneous translation opened through the module's HomeFun keep the free-use gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeFunGateTest {
    @After
    public void tearDown() {
        VoiceHomeTwoNewActivity.limitListener = null;
        SimulHomeActivity2New.limitListener = null;
    }

    /** Signed out: the screens get the app's limit listener, which sends the metered uses to the free uses or the cashier. */
    @Test
    public void voiceAndSimulStartedByHomeFunAreMetered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFunHandler handler = new HomeFunHandler();
        handler.startActivity(activity, new FileInfo("英语"), HomeFun.FunType.VOICE);
        handler.startActivity(activity, new FileInfo("英语"), HomeFun.FunType.SIMUL);
        assertFalse(VoiceHomeTwoNewActivity.limitListener.rule(1027));
        assertFalse(SimulHomeActivity2New.limitListener.rule(1033));
    }
}
