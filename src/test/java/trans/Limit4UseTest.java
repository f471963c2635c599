package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.limit4Use.Limit4Use;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.PermissionCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Limit4UseTest {
    /** A host that is not VIP: its rule never frees a function; intercepts are recorded. */
    private final List<Integer> intercepted = new ArrayList<>();
    private final Limit4UseListenner notVip = new Limit4UseListenner() {
        @Override public boolean rule(int code) { return false; }
        @Override public void intercept(int code) { intercepted.add(code); }
        @Override public void interceptPermission(AppCompatActivity activity, int code, String[] permissions, PermissionCallback callback) { callback.doNext(); }
        @Override public void success(int code, int count, long value) { }
    };

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TransInit.Builder(RuntimeEnvironment.getApplication()).setIsOpenDomainSwitch(false).build();
    }

    /** Two free photo results, then the third is refused and the host's cashier path runs. */
    @Test
    public void spentCountLimitRefuses() {
        Limit4Use.getInstance().setLimitRule(1046, 0, 2);
        for (int i = 0; i < 2; i++) {
            assertTrue(Limit4Use.getInstance().check(notVip, 1046));
            Limit4Use.getInstance().consume(notVip, 1046, 0);
        }
        assertFalse(Limit4Use.getInstance().check(notVip, 1046));
        assertEquals(List.of(1046), intercepted);
        // Setting the rule again at the next start does not give the spent uses back.
        Limit4Use.getInstance().setLimitRule(1046, 0, 2);
        assertEquals(0, DataBaseMgr.getInstance().getLimit2Code(1046).getCount());
    }

    /** Timed limits (voice translation) are spent by the milliseconds used. */
    @Test
    public void spentTimeLimitRefuses() {
        Limit4Use.getInstance().setLimitRule(1027, 60_000L, 3);
        assertTrue(Limit4Use.getInstance().check(notVip, 1027));
        Limit4Use.getInstance().consume(notVip, 1027, 45_000L);
        assertEquals(15_000L, DataBaseMgr.getInstance().getLimit2Code(1027).getTime());
        Limit4Use.getInstance().consume(notVip, 1027, 45_000L);
        assertFalse(Limit4Use.getInstance().check(notVip, 1027));
    }
}
