/*
 * Resets the fragment's polygon view when tapped. It empties both the point list and the undo
 * list, and sets the last border length, the selected index and the length hint to -1, which is
 * the value the measuring listeners read as unset. It then reports the counts to the border
 * listener if one is registered, asks for a redraw and records the click for analytics.
 */
package app.translator.feature.ui.fragment.measure;

import android.view.View;
import app.main.core.ui.fragment.measure.AreaMeasureFragment;

import com.elretra.cameratranslator.ui.view.PolygonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// clear points drawn
public final class ClearClickListener implements View.OnClickListener {

    public final AreaMeasureFragment fragment;

    public ClearClickListener(AreaMeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PolygonView poly = fragment.polygonView;
        poly.points.clear();
        poly.undoPoints.clear();
        poly.lastBorderLength = -1f;
        poly.selectedIndex = -1;
        poly.borderLengthHint = -1f;
        // notify the listener of the new counts
        if (poly.onBorderClickListener != null) {
            // Both sizes are zero at this point because the lists were just cleared; the undo-list
            // size goes first, as in the undo listener.
            int undo = poly.undoPoints.size(),
                    redo = poly.points.size();
            poly.onBorderClickListener.onPointsChanged(undo, redo);
        }
        poly.invalidate();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
