/*
 * Shows a horizontal row of adapter-built items and scrolls it so the selected item sits at the
 * screen centre. setAdapter creates one child per item and sizes childWidths.
 * setDefaultSelectedIndex only takes effect if it runs before the first layout, because onLayout
 * places the children once, around currentIndex. A horizontal swipe in dispatchTouchEvent calls
 * selectItem, which starts a Scroller animation that computeScroll drives frame by frame, restyles
 * the old and new items through the adapter and reports the change to the listener. setIsDispatch
 * turns touch handling off and fades out the unselected items.
 */
package com.elretra.cameratranslator.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.camera.common.ui.anim.PickerClickListener;

public class HorizontalPickerView extends LinearLayout {

    /**
     * currentIndex is the item now centred; previousIndex holds the item that was centred before
     * the latest selectItem call.
     */
    public int currentIndex = 0, previousIndex;
    /**
     * Length of the selection scroll animation in milliseconds, passed to Scroller.startScroll.
     */
    public int scrollDuration = 320;
    /**
     * -1 means no pointer is tracked, and ACTION_MOVE events whose pointer can't be found are
     * ignored.
     */
    public int activePointerId = -1;
    /**
     * downX and downY hold the ACTION_DOWN position; touchSlop is the system distance a finger
     * must move before the gesture counts as a drag.
     */
    public int downX, touchSlop;
    public int downY;
    /**
     * Set by the first qualifying swipe of a gesture and cleared on the next ACTION_DOWN, so one
     * gesture moves the selection by at most one step.
     */
    public boolean isDragging = false;
    /**
     * Makes onLayout place the children only once; after that the row is moved only through the
     * scroll position.
     */
    public boolean isLaidOut = false;
    /**
     * When false, dispatchTouchEvent returns false for every event.
     */
    public boolean isDispatchEnabled = true;
    /**
     * The centre target for selectItem, for example 540 on a display 1080 px wide.
     */
    public int halfScreenWidth;
    /**
     * Measured width of each item, indexed like the children; allocated in setAdapter and filled
     * in onLayout.
     */
    public Integer[] childWidths;
    public Scroller scroller;
    public Context context;
    public Vibrator vibrator;
    public OnSelectListener selectListener;
    public PickerAdapter adapter;
    public int selectedIndex = 0;

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The decelerate interpolator makes each selection scroll slow down as it reaches the
        // centre.
        scroller = new Scroller(context, new DecelerateInterpolator());
        setOrientation(LinearLayout.HORIZONTAL);
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();

        Point point = new Point();
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        WindowManager wm = ((Activity) context).getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        halfScreenWidth = point.x / 2;
    }

    /**
     * Sets alpha 0 or 1 on every child except the current one, which keeps its alpha; does nothing
     * when there are no children or currentIndex is not a valid child index.
     */
    private void setHidden(boolean isHidden) {
        try {
            if (getChildCount() > 0 && getChildCount() > currentIndex) {
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    if (i != currentIndex) {
                        if (isHidden) {
                            childAt.setAlpha(0);
                        } else {
                            childAt.setAlpha(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void computeScroll() {
        // While the Scroller animation runs, each draw moves the scroll position to the
        // interpolated value and invalidate requests another frame, until computeScrollOffset
        // returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }

        super.computeScroll();
    }

    /**
     * ACTION_DOWN always goes to the children and is then reported as consumed. Later events go to
     * the children only until a drag starts; after that the children get one ACTION_CANCEL and the
     * rest of the gesture is consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = true;
        // Returns before any state is updated, so a disabled picker neither tracks nor consumes
        // the gesture.
        if (!isDispatchEnabled) {
            return false;
        }
        boolean isFastScrolling = flag;
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Only the first pointer is tracked; later moves read that pointer's coordinates.
                activePointerId = ev.getPointerId(0);
                isDragging = false;
                super.dispatchTouchEvent(ev);
                isFastScrolling = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                int x = (int) ev.getX(activePointerIndex);
                int y = (int) ev.getY(activePointerIndex);
                // dx is positive when the finger moves left. Example: down at x 500, now at 430,
                // dx 70 with slop 24 and absDy 10 starts a drag, and selects currentIndex + 1.
                int dx = downX - x;
                int dy = downY - y;

                int absDx = Math.abs(dx);
                int absDy = Math.abs(dy);

                // a horizontal swipe past the touch slop moves the selection by one item
                if (!isDragging && absDx > touchSlop && absDx > absDy) {
                    isDragging = true;
                    // The cancel copy ends the gesture for the children, so they stop tracking it
                    // once the picker takes it over.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Keeps the parent from intercepting the rest of this gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    int width = dx;
                    if (width > 0) {
                        // selectItem ignores out-of-range indices, so swiping past either end
                        // changes nothing.
                        selectItem(currentIndex + 1);
                    } else {
                        selectItem(currentIndex - 1);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }
        }
        // while dragging, events are consumed here instead of being passed to the children
        if (action != MotionEvent.ACTION_DOWN) {
            isFastScrolling = isDragging;
        }
        if (!isFastScrolling) flag = super.dispatchTouchEvent(ev);
        return flag;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sums the widths of the items before currentIndex, places item 0 so that the current item is
     * centred in the view, and puts each later item against the right edge of the one before.
     * Example: view width 1080, widths 200, 300, 250 and currentIndex 1: initScroll 200, item 0
     * starts at (1080-300)/2-200 = 190, item 1 spans 390 to 690 with its centre at 540.
     * currentIndex must name an existing child.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isLaidOut) {
            return;
        }
        isLaidOut = true;
        int count = getChildCount();
        int anchorIndex = currentIndex;
        int initScroll = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (i < anchorIndex) {
                initScroll += child.getMeasuredWidth();
            }
        }

        // children are laid out in a row, shifted so that the default item is centred
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childLeft;
            if (i == 0) {
                childLeft = (getWidth() - getChildAt(anchorIndex).getMeasuredWidth()) / 2 - initScroll;
                child.layout(childLeft, child.getTop(), childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            } else {
                childLeft = getChildAt(i - 1).getRight();
                child.layout(childLeft, child.getTop(), childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
            childWidths[i] = child.getMeasuredWidth();
            if (adapter != null) adapter.onItemLayout(child);
        }

        View anchor = getChildAt(anchorIndex);
        if (adapter != null && anchor != null) {
            adapter.onItemActivated(anchor);
        }
    }

    /**
     * Measures every child with this view's own specs and takes the spec sizes as its own size,
     * whatever the content.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Creates one child view per adapter item, in item order, so a child's index equals its item
     * index.
     */
    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }

        childWidths = new Integer[adapter.getItemCount()];

        if (this.adapter != null) {
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                View childView = this.adapter.createItemView(i, this, LayoutInflater.from(context));
                // Each child gets a PickerClickListener built with this view and the child's
                // index.
                childView.setOnClickListener(new PickerClickListener(this, i));
                addView(childView);
            }
        }
    }

    /**
     * Sets the starting selection without scrolling, restyling or notifying.
     */
    public void setDefaultSelectedIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        this.selectedIndex = currentIndex;
    }

    /**
     * Styles every child except the current one as gray or normal through the adapter, so the
     * current item keeps its activated look; exceptions are caught and printed.
     */
    public void setGray(boolean isGray) {
        try {

            if (getChildCount() > 0 && getChildCount() > currentIndex) {
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    if (i != currentIndex) {
                        if (isGray) {
                            adapter.onItemGray(childAt);
                        } else {
                            adapter.onItemNormal(childAt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning touch off also hides every unselected item, and turning it on shows them again.
     */
    public void setIsDispatch(boolean isDispatch) {
        isDispatchEnabled = isDispatch;
        setHidden(!isDispatch);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Does nothing without an adapter, for an index outside 0 to item count - 1, or for the
     * current index.
     */
    public final void selectItem(int index) {
        if (adapter == null) {
            return;
        }
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        if (index == this.currentIndex) {
            return;
        }
        this.previousIndex = this.currentIndex;
        View childAt = getChildAt(index);

        int distance = 0;
        int[] locations = new int[2];

        childAt.getLocationOnScreen(locations);

        // scroll so that the centre of the chosen item meets the centre of the screen
        float itemPos = (float) locations[0];
        float itemHalfWidth = childWidths[index] / 2.0F;
        // Example: the item's left edge at screen x 700, width 200 and half screen 540 give a
        // centre of 800 and a distance of 260, so scrollX grows by 260 and the row moves left.
        distance = Math.round((itemPos + itemHalfWidth) - halfScreenWidth);

        // Starts from the current scroll position and moves only horizontally.
        scroller.startScroll(this.getScrollX(), 0, distance, 0, scrollDuration);

        int previousSelect = previousIndex;

        if (adapter == null) {
            return;
        }
        // The previous item goes back to normal style and the new one is activated.
        View lastView = getChildAt(previousSelect);
        if (lastView != null) {
            adapter.onItemNormal(lastView);
        }
        View activeView = getChildAt(index);

        if (activeView != null) {
            adapter.onItemActivated(activeView);
        }

        // selectedIndex follows the selection whether or not a listener is set.
        selectedIndex = index;
        if (selectListener != null) {

            // The vibrator is fetched on first need and only when a listener is set; the 50 ms
            // pulse is skipped on devices without one.
            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(50);
            }

            // The listener runs before currentIndex changes, so during the callback currentIndex
            // still holds the old index while getSelectedIndex returns the new one.
            selectListener.onSelectChanged(previousSelect, index);
        }

        currentIndex = index;
        invalidate();
    }

    /**
     * Receives the old and new index after each selection change made by selectItem.
     */
    public interface OnSelectListener {
        void onSelectChanged(int lastSelection, int currentSelection);
    }

    /**
     * Supplies the item count and views, and styles items by state: activated for the selected
     * item, normal for the others, gray during setGray(true), and onItemLayout after each item is
     * placed.
     */
    public abstract static class PickerAdapter {
        public abstract int getItemCount();

        public abstract View createItemView(int index, ViewGroup parent, LayoutInflater inflater);

        public abstract void onItemActivated(View itemView);

        public abstract void onItemNormal(View itemView);

        public abstract void onItemGray(View itemView);

        public abstract void onItemLayout(View itemView);

    }

}
