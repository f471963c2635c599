/*
 * RecyclerView holder that caches child views by id, so each id costs one findViewById per holder
 * and later lookups read the SparseArray.
 */
package app.core.main.ui.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    // Child views already looked up, keyed by id
    public final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: if V does not match the view's real class, the ClassCastException
     * appears where the caller assigns the result.
     */
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /**
     * Throws if the id finds no view or the view is not a TextView.
     */
    public void setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
    }
}
