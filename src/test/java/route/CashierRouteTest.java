package route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.cameratranslator.router.RouterUtils;
import com.elretra.cameratranslator.ui.activity.FatherActivity;

import app.analytics.ConfigStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cashier entry most screens use: it records where the user came from and navigates "/app/vip",
 * the cashier screen, which its host activity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierRouteTest {
    @Test
    public void startCashierNavigatesVipRoute() {
        Application app = ApplicationProvider.getApplicationContext();
        RouteTables.init(app);

        RouterUtils.INSTANCE.startCashier(app, "拍照翻译", 0, "页面收银台", "");

        assertEquals("拍照翻译", ConfigStrings.cashierName);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FatherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/app/vip", intent.getStringExtra("KEY_FRAGMENT_NAME"));
    }
}
