/*
 * Abstract data-binding holder for an empty-state layout that exposes its container, its main text
 * and a hint text to callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyRecordLayoutBinding extends ViewDataBinding {

    public final LinearLayout emptyContainer;
    public final TextView textEmpty;
    public final AppCompatTextView textHint;

    /**
     * Field names differ from argument names: mBg becomes emptyContainer, mText becomes textEmpty
     * and mTitle becomes textHint.
     */
    public EmptyRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView mText, AppCompatImageView mIcon, LinearLayout mBg, AppCompatTextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = mBg;
        this.textEmpty = mText;
        this.textHint = mTitle;
    }

}
