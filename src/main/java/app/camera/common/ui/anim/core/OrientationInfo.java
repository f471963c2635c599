/*
 * Keeps the device orientation, rounded to the nearest of 0, 90, 180 or 270 degrees, in the public
 * orientation field, which the nested OrientationEventListener updates. Events arrive only once
 * the caller enables that listener.
 */
package app.camera.common.ui.anim.core;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.Objects;

public class OrientationInfo {

    public int orientation = 0;
    public final OrientationListener listener;

    public OrientationInfo(Context context) {
        listener = new OrientationListener(context.getApplicationContext(), this);
    }

    public static class OrientationListener extends OrientationEventListener {

        public OrientationInfo info;

        public OrientationListener(Context context, OrientationInfo info) {

            super(context);

            this.info = info;

        }

        @Override
        public void onOrientationChanged(int orientation) {

            // Unknown readings, as when the device lies flat, keep the last value.
            if (orientation == ORIENTATION_UNKNOWN) return;

            // Rounds to the nearest quarter turn: 44 gives 0, 45 gives 90, and 315 gives 360,
            // which the next line wraps to 0.
            orientation = ((orientation + 45) / 90) * 90;

            if (orientation >= 360) orientation = 0;

            if (info.orientation != orientation) {

                info.orientation = orientation;

                Objects.requireNonNull(info);

            }

        }

    }
}
