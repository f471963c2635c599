/*
 * Abstract base over the library BaseDialog that adds public callback and clickAction slots, which
 * subclasses or callers fill.
 */
package app.core.common.ui.dialog;

import app.core.main.ui.click.Callback;
import app.core.main.ui.click.ClickAction;

import com.hd.trans.framework.dialog.BaseDialog;

public abstract class BaseAppDialog extends BaseDialog {
    public Callback callback;
    public ClickAction clickAction;
}
