/*
 * Carries the texts, callbacks and check-box settings that ConfirmDialogFragment reads when it
 * builds its view and when its buttons or check box fire.
 */
package app.translate.core.ui.common.dialog;

import android.widget.CompoundButton;

public class DialogParams {
    public String messageText;
    public String confirmText;
    public ConfirmDialogFragment.ConfirmListener confirmListener;
    public ConfirmDialogFragment.ConfirmListener cancelListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * The check-box row is applied only when this is true, and checked is ignored otherwise.
     */
    public boolean checkBoxVisible=false;
    public boolean checked=false;

}
