/*
 * When the popup is dismissed, runs its onDismissed hook and then resets the host window alpha to
 * 1.0, undoing any dimming set through setWindowAlpha.
 */
package app.ui.dialog;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BasePopupWindow popup;

    public PopupDismissListener(BasePopupWindow basePopupWindow) {
        this.popup = basePopupWindow;
    }

    @Override
    public final void onDismiss() {
        BasePopupWindow basePopupWindow = this.popup;
        basePopupWindow.onDismissed();
        basePopupWindow.setWindowAlpha(1.0f);
    }

}
