/*
 * Focuses the EditorDlg's input view and asks the input method manager to show the soft keyboard
 * for it.
 */
package app.dialog.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hd.trans.framework.dialog.EditorDlg;

public final class EditorFocusTask implements Runnable {
    public final EditorDlg editorDlg;

    public EditorFocusTask(EditorDlg editorDlg) {
        this.editorDlg = editorDlg;
    }

    @Override
    public final void run() {
        View parser = editorDlg.inputView;
        InputMethodManager inputMethodManager = (InputMethodManager) parser.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, neither focus nor the keyboard is requested.
        if (inputMethodManager != null) {
            parser.requestFocus();
            // Focus is requested first because showSoftInput acts on the focused view; flag 0 asks
            // for the keyboard without implicit or forced show flags.
            inputMethodManager.showSoftInput(parser, 0);
        }
    }
}
