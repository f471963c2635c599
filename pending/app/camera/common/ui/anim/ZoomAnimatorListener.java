/*
 * Sets the ZoomRecyclerView's isAnimating flag to true when an animation starts and back to false
 * when it ends or is cancelled.
 */
package app.camera.common.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elretra.cameratranslator.ui.view.ZoomRecyclerView;

public class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final ZoomRecyclerView view;

    public ZoomAnimatorListener(ZoomRecyclerView view) {
        this.view = view;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation clears the
     * flag twice and still ends false.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        view.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isAnimating = false;
    }
}
