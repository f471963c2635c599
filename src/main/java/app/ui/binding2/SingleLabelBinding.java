package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLabelBinding extends ViewDataBinding {
    public final TextView btnOk;

    /**
     * Holds one TextView, passed in as textView and stored as btnOk.
     */
    public SingleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = textView;


    }

}
