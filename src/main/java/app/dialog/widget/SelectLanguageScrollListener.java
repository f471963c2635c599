/*
 * On every scroll of the view, tells the LanguageDialog whether its list is at the top: true only
 * when the item at position 0 is completely visible.
 */
package app.dialog.widget;

import android.view.View;

import com.hd.trans.framework.dialog.LanguageDialog;

public final class SelectLanguageScrollListener implements View.OnScrollChangeListener {
    public final LanguageDialog dialog;

    public SelectLanguageScrollListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScrollChange(View v, int x, int y, int oldX, int oldY) {
        dialog.setTop(dialog.getLayoutManager().findFirstCompletelyVisibleItemPosition() == 0);
    }
}
