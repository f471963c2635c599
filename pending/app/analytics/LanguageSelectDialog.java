package app.analytics;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LanguageSelectDialog extends BPGEYkUxWBZ4.Eo5xaiN6X$Sg.yto4xR4cUoA.U6OZf97__2.Oed0nLkv8A {

    public Companion moveListener;
    public boolean dragEnabled = true;
    /**
     * May be null, and both places that run it skip it then.
     */
    public HideHintRunnable hideHintRunnable;

    public LanguageSelectDialog(Companion moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public int $Hyh0Y0PoKug(RecyclerView recyclerView, RecyclerView.VXdTAQ7_2 viewHolder) {
        int dragFlags;
        int swipeFlags;
        // With dragEnabled false, both flag values are 0. Grid layouts use the same value for drag
        // and swipe, and other layouts pass swipe flags 0.
        if (dragEnabled) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = 51;
                swipeFlags = 51;
            } else {
                dragFlags = 3;
                swipeFlags = 0;
            }
            return Afw_amg(dragFlags, swipeFlags);
        }
        return Afw_amg(0, 0);
    }

    @Override
    public boolean BDRE3Ni(RecyclerView recyclerView, RecyclerView.VXdTAQ7_2 source, RecyclerView.VXdTAQ7_2 target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // moveListener must be non-null. It receives adapter positions, and this method always
        // returns true.
        moveListener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void U6OZf97_(RecyclerView.VXdTAQ7_2 viewHolder, int i) {

    }

    @Override
    public boolean oMvzzuj() {
        return false;
    }

    @Override
    public boolean A34AWr() {
        return false;
    }

    @Override
    public void SW4rTFQga(Canvas c, RecyclerView recyclerView, RecyclerView.VXdTAQ7_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.SW4rTFQga(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void yrLK5E$q(RecyclerView.VXdTAQ7_2 viewHolder, int actionState) {
        // A nonzero actionState enlarges the item to 1.2 times its size. The scale is reset to 1
        // in yto4xR4cUoA.
        if (actionState != 0) {
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
        }
    }

    @Override
    public void yto4xR4cUoA(RecyclerView recyclerView, RecyclerView.VXdTAQ7_2 viewHolder) {
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
        super.yto4xR4cUoA(recyclerView, viewHolder);

        // While the RecyclerView is computing layout, the hint runnable is posted to run later.
        // Otherwise it runs now, if set.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new ClearCallbackRunnable(this));
        } else {
            if (hideHintRunnable != null) {
                hideHintRunnable.run();
            }
        }
    }

    public interface Companion {
        void onMove(int fromIndex, int toIndex);
    }

    public interface HideHintRunnable {
        void run();
    }
}
