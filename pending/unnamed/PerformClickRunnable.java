/*
 * Runnable acting on an OCRResultPreViewFragment by kind: kind 0 shows the tip of the dialog
 * obtained from tipDialog, kind 1 triggers a programmatic click on the binding's action button,
 * and other kinds throw NullPointerException.
 */
package unnamed;

import com.elretra.cameratranslator.ui.dialog.CommonTitleTipDialog;
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment;

import core.main.base.fragment.BaseBindingFragment;
import core.main.translator.databinding.CameraPanelBaseBinding;

public final class PerformClickRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PerformClickRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            BaseBindingFragment fragment = (OCRResultPreViewFragment) this.target;
            ((CameraPanelBaseBinding) fragment.mDataBinding).actionButton.performClick();
            return;
        }
        ((CommonTitleTipDialog) ((OCRResultPreViewFragment) this.target).tipDialog.getValue()).showTip();
    }
}
