/*
 * Robolectric tests for the QR code maker, opened by its route in the host activity the same way
 * the chat tests open their page. The free-use count and cloud control flag are written to the
 * app's preferences before opening, because the create button reads them to decide between making
 * a code and opening the cashier. The success test reads the resulting bitmap back with ZXing's
 * decoder, so it checks the content of the code and not just that an image appeared.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ConfigStrings;
import app.ui.binding2.FragmentCreateQrcodeBinding;

/** The QR code maker, opened by its route ("/app/createQRCode") in the fragment host. */
@RunWith(RobolectricTestRunner.class)
public class CreateQRCodeTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Routing with the Application only records the started intent; the host activity is then
     * built from it, and the main looper is idled so its fragment is committed before the lookup.
     */
    private CreateQRCodeFragment open() {
        ARouter.getInstance().build("/app/createQRCode").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(String.valueOf(fragment), fragment instanceof CreateQRCodeFragment);
        return (CreateQRCodeFragment) fragment;
    }

    /** With a free use left, the typed text becomes a QR code that reads back as the text. */
    @Test
    public void typedTextBecomesAReadableQrCode() throws Exception {
        // One free use with cloud control on; the test later checks that it has been used up.
        Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", true)
                .putInt("CreateQRCode_free_times", 1).commit();
        CreateQRCodeFragment page = open();
        FragmentCreateQrcodeBinding binding = page.getMDataBinding();
        // The text mixes a URL with non-ASCII characters, so the decoded text shows the encoding
        // kept both.
        binding.etText.setText("https://example.com/你好");
        binding.createButton.performClick();

        // The code is made asynchronously; the view model's bitmap stays null until it is ready.
        TransTestSupport.await("QR code", () -> page.getViewModel().getQrCodeBitmap().getValue() != null);
        assertEquals(View.VISIBLE, binding.ivResult.getVisibility());
        assertEquals(View.VISIBLE, binding.llBottom.getVisibility());
        Bitmap code = page.getViewModel().getQrCodeBitmap().getValue();
        // The bitmap's ARGB pixels, row by row, are what RGBLuminanceSource turns into greyscale
        // for the binarizer.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The reader throws if it finds no QR code, so this line fails both on an unreadable image
        // and on wrong content.
        assertEquals("https://example.com/你好", new QRCodeReader().decode(image).getText());
        // The single free use has been spent, so the count goes from 1 to 0.
        assertEquals(0, Config.INSTANCE.getPrefs().getInt("CreateQRCode_free_times", -1));
    }

    /** Not VIP and no free use: the tap goes to the cashier and no code is made. */
    @Test
    public void withoutFreeUsesTheCashierOpens() {
        Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", false).commit();
        // Cleared first, so a name set here shows that this tap opened the cashier.
        ConfigStrings.cashierName = "";
        CreateQRCodeFragment page = open();
        page.getMDataBinding().etText.setText("hello");
        // The screens' click gate keeps the last tap's time across tests, on a clock that starts
        // afresh in each: tap a second later than the other test does.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.getMDataBinding().createButton.performClick();
        // Runs whatever the tap posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("生成二维码", ConfigStrings.cashierName);
        // No bitmap was made, because the tap went to the cashier.
        assertNull(page.getViewModel().getQrCodeBitmap().getValue());
    }
}
