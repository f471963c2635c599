/*
 * Abstract data binding base that pairs a RecyclerView with a nested binding for its empty state,
 * storing both as given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyRecordBase extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a view.
     */
    @NonNull
    public final EmptyRecordLayoutBinding emptyRecord;
    @NonNull
    public final RecyclerView recyclerView;

    public EmptyRecordBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                               EmptyRecordLayoutBinding emptyRecord,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyRecord = emptyRecord;
        this.recyclerView = recyclerView;
    }
}
