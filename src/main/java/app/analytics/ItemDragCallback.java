/*
 * Configures ItemTouchHelper so list items move only by drags that code starts, since long-press
 * drag and swipe gestures are both off. Each move is reported to an OnItemMoveListener. A selected
 * item is scaled up. clearView restores the item's scale and then runs hideHintRunnable. If the
 * RecyclerView is computing layout at that moment, the hint is posted through
 * ClearCallbackRunnable instead of running at once.
 */
package app.analytics;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    public OnItemMoveListener moveListener;
    /**
     * While false, getMovementFlags returns no directions, so no drag can begin.
     */
    public boolean dragEnabled = true;
    public HideHintRunnable hideHintRunnable;

    public ItemDragCallback(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        if (dragEnabled) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 51 is UP|DOWN|START|END in ItemTouchHelper's bits, so grid items may move in all
                // four directions. Swipe bits are set, but swiping by gesture stays off through
                // isItemViewSwipeEnabled.
                dragFlags = 51;
                swipeFlags = 51;
            } else {
                // A non-grid list moves only up and down (UP|DOWN = 3).
                dragFlags = 3;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Rows on screen move only if the listener reorders the data and notifies the adapter.
        // Returning true tells ItemTouchHelper the move was taken.
        moveListener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag has to be started in code through
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A nonzero actionState enlarges the item to 1.2 times its size. The scale is reset to 1
        // in clearView.
        if (actionState != 0) {
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
        super.clearView(recyclerView, viewHolder);

        // During a layout pass the hint is deferred with post, so whatever it changes runs after
        // layout. ClearCallbackRunnable reads the field only when it runs.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new ClearCallbackRunnable(this));
        } else {
            if (hideHintRunnable != null) {
                hideHintRunnable.run();
            }
        }
    }

    public interface OnItemMoveListener {
        void onMove(int fromIndex, int toIndex);
    }

    /**
     * This is a separate interface, not java.lang.Runnable, so it cannot be posted directly and is
     * wrapped in ClearCallbackRunnable.
     */
    public interface HideHintRunnable {
        void run();
    }
}
