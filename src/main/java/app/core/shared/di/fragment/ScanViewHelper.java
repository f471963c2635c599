/*
 * Shrinks the activity's root content view while the soft keyboard covers the screen, and restores
 * it afterwards. The constructor reads the status-bar height and registers a global-layout
 * listener. The listener records the first measured height, then calls
 * possiblyResizeChildOfContent on every layout pass. That method compares the visible window frame
 * with the root view to choose between the shrunk height and the original one.
 */
package app.core.shared.di.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ScanViewHelper {
    public View contentView;
    public int statusBarHeight;
    public int lastVisibleHeight;
    public int originalHeight; // 原始高度（没有被键盘遮挡）
    public FrameLayout.LayoutParams contentLayoutParams;
    public boolean firstLayout = true; // 是否首次布局
    
    public ScanViewHelper(Activity activity) {
        // If the platform defines no such dimen, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        
        FrameLayout content = activity.findViewById(android.R.id.content);
        // setContentView must already have run; with an empty content frame this is null and the
        // next line throws.
        contentView = content.getChildAt(0);
        
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    originalHeight = contentView.getHeight(); // 记录原始高度
                    firstLayout = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
    
    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        
        if (usableHeight == lastVisibleHeight)
            return;
        
        int heightDifference = contentView.getRootView().getHeight() - usableHeight;
        // Example: root height 2000 and visible frame 80 to 1200 give usable 1120 and difference
        // 880. That is above 500, so the height becomes 1120 plus the status bar. A difference of
        // 80 would restore originalHeight instead.
        if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
            // 键盘弹出，调整布局
            int newHeight = contentView.getRootView().getHeight() - heightDifference;
            contentLayoutParams.height = newHeight + statusBarHeight;
        } else {
            // 键盘收起，恢复原始高度
            contentLayoutParams.height = originalHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = usableHeight;
    }
}
