/*
 * Callback for a tapped list item, with view id, item and position.
 */
package app.ui.adapter;

public interface ItemSelectClickListener<M> {
    void onItemClick(int viewId, M item, int position);
}
