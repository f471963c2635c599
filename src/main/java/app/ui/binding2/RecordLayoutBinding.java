/*
 * Base binding for a six-action menu that exposes a name text view, the copy and move row, each
 * action's text view and a click listener slot. The constructor forwards the component, root and
 * field count to ViewDataBinding and then stores the views. Subclasses must implement setClick to
 * receive the listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The record quick-action menu (dialog_file_record_menu): six actions, the record name and the
 * copy/move row; fields named after FileMenuDialog and RecordVm, in the compiler's alphabetical order.
 */
public abstract class RecordLayoutBinding extends ViewDataBinding {

    /**
     * Neither final nor assigned in this class, so it stays null until some code sets it.
     */
    public View.OnClickListener clickListener;

    public final TextView cancelView;

    public final TextView copyView;

    public final TextView deleteView;

    public final TextView moveView;

    public final TextView renameView;

    public final TextView shareView;

    public final TextView tvName;

    public final LinearLayout viewCopyMove;

    /**
     * The six action views share one type and are positional, so a subclass that swaps two
     * arguments still compiles but binds the wrong views.
     */
    public RecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView cancelView, TextView copyView, TextView deleteView, TextView moveView, TextView renameView, TextView shareView,
                                  TextView tvName, LinearLayout viewCopyMove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.copyView = copyView;
        this.deleteView = deleteView;
        this.moveView = moveView;
        this.renameView = renameView;
        this.shareView = shareView;
        this.tvName = tvName;
        this.viewCopyMove = viewCopyMove;
    }

    public abstract void setClick(View.OnClickListener clickListener);
}
