/*
 * On each animation frame, copies the animator's "scale", "tranX" and "tranY" values into the
 * ZoomRecyclerView and invalidates it so it redraws with them.
 */
package app.camera.common.ui.anim;

import android.animation.ValueAnimator;

import com.elretra.cameratranslator.ui.view.ZoomRecyclerView;

public class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomRecyclerView view;

    public ZoomUpdateListener(ZoomRecyclerView view) {
        this.view = view;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must hold properties with exactly these names; getAnimatedValue returns
        // null for a missing name, and unboxing that null throws.
        view.scale = (Float) animation.getAnimatedValue("scale");
        float tranX = (float) animation.getAnimatedValue("tranX");
        float tranY = (float) animation.getAnimatedValue("tranY");
        view.tranX = tranX;
        view.tranY = tranY;
        view.invalidate();
    }
}
