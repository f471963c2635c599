/*
 * When run, re-applies a CstTopBar's stored left and right layout params to its left and right
 * views. The two views and both param fields must be non-null by the time it runs.
 */
package app.ui.scroll.tabs;

import com.elretra.frame.views.title.CstTopBar;

public final class TopBarLayoutRunnable implements Runnable {

    public final CstTopBar topBar;

    public TopBarLayoutRunnable(CstTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void run() {
        CstTopBar topBar = this.topBar;
        // Re-apply the stored layout params to both views
        topBar.leftView.setLayoutParams(topBar.leftLayoutParams);
        topBar.rightView.setLayoutParams(topBar.rightLayoutParams);
    }
}
