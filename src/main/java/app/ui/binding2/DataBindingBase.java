/*
 * Holds five views of a layout, namely an image, two linear containers and two text views, for
 * subclasses to pass in and callers to read. It binds no data itself. The constructor only
 * forwards the binding component, root and field count to ViewDataBinding and stores the views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final LinearLayoutCompat llAdd;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final AppCompatTextView tvLength;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * llAdd and llContent share a type, as do tvLength and tvName, so a swapped argument
     * compiles unnoticed. ivLast is accepted but not kept.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivDelete, AppCompatImageView ivLast, LinearLayoutCompat llAdd,
            LinearLayoutCompat llContent, AppCompatTextView tvLength,
            AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.llAdd = llAdd;
        this.llContent = llContent;
        this.tvLength = tvLength;
        this.tvName = tvName;
    }
}
