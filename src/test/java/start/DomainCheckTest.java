package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.analytics.FinishCallback;

import com.hd.trans.utils.DomainManager;
import com.hd.trans.utils.DomainManager.Domain;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The domain check that the splash runs once the user agrees: each domain gets the first of its
 * mirrors that answers, and the start goes on only after every domain was probed.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainCheckTest {

    @Test
    public void agreedStartPicksTheReachableMirrorOfEachDomain() throws Exception {
        String server = StubServer.start();
        Domain[] targets = {Domain.app_xunjiepdf_com, Domain.api_shoujihuifu_com, Domain.tj_huduntech_com,
                Domain.kuaishouapi_yiyongcad_com, Domain.xiaomaai_nnxieli_com};
        DomainManager.INSTANCE.setDomainTargets(targets);
        DomainManager.INSTANCE.setHttps(true);
        DomainManager.INSTANCE.setProductId(String.valueOf(558));

        AtomicBoolean started = new AtomicBoolean();
        DomainManager.INSTANCE.startDomainTestAsyn(new FinishCallback(new Handler(Looper.getMainLooper()), () -> {
            started.set(true);
            return kotlin.Unit.INSTANCE;
        }));
        for (int i = 0; i < 500 && !started.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("the start went on after the check", started.get());
        for (Domain domain : targets) {
            assertTrue(domain.name(), DomainManager.INSTANCE.isHasDomain(domain));
            // The stand-in's "/down/<domain>" mirror comes first and is out of service.
            assertEquals(server + domain.name(), DomainManager.INSTANCE.getDomainUrl(domain).first);
        }
    }
}
