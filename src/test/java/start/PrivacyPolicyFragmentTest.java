/*
 * Shows the consent dialog on a bare FragmentActivity with counting callbacks, then checks which
 * callback each button fires. The dismiss callback counts agreements and the exit callback counts
 * exits, each in a one-element array the lambdas can change. The main looper is idled after
 * showing and after each closing tap, so the fragment transaction has run before isAdded is
 * asserted.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog2.PrivacyPolicyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first-start consent dialog: agreeing goes on, leaving takes a second tap. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFragmentTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();

    private PrivacyPolicyFragment show(int[] agreed, int[] exited) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyPolicyFragment dialog = new PrivacyPolicyFragment();
        // The callbacks are Kotlin function types, so each Java lambda has to return
        // Unit.INSTANCE.
        dialog.setDismissCallback(() -> { agreed[0]++; return kotlin.Unit.INSTANCE; });
        dialog.setExitCallback(() -> { exited[0]++; return kotlin.Unit.INSTANCE; });
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void agreeClosesTheDialogAndGoesOn() {
        int[] agreed = {0}, exited = {0};
        PrivacyPolicyFragment dialog = show(agreed, exited);
        assertTrue(dialog.getDataBinding().contentText.getText().toString().contains("《隐私政策》"));

        dialog.getDataBinding().agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, agreed[0]);
        assertEquals(0, exited[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void leavingTakesASecondTap() {
        int[] agreed = {0}, exited = {0};
        PrivacyPolicyFragment dialog = show(agreed, exited);

        dialog.getDataBinding().exitButton.performClick();
        assertEquals(0, exited[0]);
        assertEquals("连续点击两次退出应用", common.Toasts.latestText());
        assertTrue(dialog.isAdded());

        // The second tap, made right after the first, calls the exit callback and dismisses the
        // dialog. The looper is idled so the dismissal completes before it is checked.
        dialog.getDataBinding().exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, exited[0]);
        assertEquals(0, agreed[0]);
        assertFalse(dialog.isAdded());
    }
}
