package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.cameratranslator.router.RouterUtils;

import app.analytics.ConfigStrings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier entry most screens use: it records where the user came from and navigates "/app/vip".
 * The cashier screen is not in the build yet, so ARouter answers the route as lost (it reports the
 * missing path through its logger when no callback is given).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierRouteTest {
    private final List<String> warnings = new ArrayList<>();

    @After
    public void restoreLogger() {
        ARouter.setLogger(new DefaultLogger());
    }

    @Test
    public void startCashierNavigatesVipRoute() {
        Application app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);
        ARouter.setLogger(new ILogger() {
            public void showLog(boolean b) {}
            public void showStackTrace(boolean b) {}
            public void debug(String tag, String message) {}
            public void info(String tag, String message) {}
            public void warning(String tag, String message) { warnings.add(message); }
            public void error(String tag, String message) {}
            public void error(String tag, String message, Throwable e) {}
            public void monitor(String message) {}
            public boolean isMonitorMode() { return false; }
            public String getDefaultTag() { return "test"; }
        });

        RouterUtils.INSTANCE.startCashier(app, "拍照翻译", 0, "页面收银台", "");

        assertEquals("拍照翻译", ConfigStrings.cashierName);
        boolean lostVip = false;
        for (String w : warnings) lostVip |= w.contains("/app/vip");
        assertTrue("lost route /app/vip expected in " + warnings, lostVip);
    }
}
