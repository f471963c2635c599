package app.measure.ar.common;

import android.view.MotionEvent;

/** A tap queued for the GL thread: type 4 places a point, 5 selects one, 3 moves the selected one. */
public class TouchEvent {
    public int type;
    public MotionEvent event;
}
