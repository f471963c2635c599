/*
 * Undoes one step on the fragment's polygon view per click. A closed polygon with a set border
 * length moves that length into the hint and clears it. Otherwise the last point moves from points
 * to undoPoints. If either happened, the border listener gets the new counts and the view redraws.
 * With nothing to undo, only the analytics click is recorded.
 */
package app.translator.feature.ui.fragment.measure;

import android.graphics.PointF;
import android.view.View;
import app.main.core.ui.fragment.measure.AreaMeasureFragment;

import com.elretra.cameratranslator.ui.view.PolygonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// undo ops
public final class UndoClickListener implements View.OnClickListener {

    public final AreaMeasureFragment fragment;

    public UndoClickListener(AreaMeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PolygonView poly = fragment.polygonView;
        // pulled marks a retracted border length; pushed marks that any change happened and the
        // listener and redraw are needed.
        boolean pulled = false, pushed = false;
        float length;
        // -1 is the unset marker that the clear listener also writes.
        if (poly.isClosed() && (length = poly.lastBorderLength) != -1f) {
            // take back the last entered border length
            poly.borderLengthHint = length;
            poly.lastBorderLength = -1f;
            pulled = true;
            pushed = true;
        } else if (poly.points.size() > 0) {
            // remove last point
            PointF last = poly.points.remove(poly.points.size() - 1);
            poly.undoPoints.add(last);
            pushed = true;
        }
        if (pushed) {
            // notify the listener of the new counts
            if (poly.onBorderClickListener != null) {
                // A retracted length adds one undo step. For example, a closed polygon with 4
                // points and an empty undo list reports (1, 4), and removing a point from 3 points
                // with an empty undo list reports (1, 2).
                int undo = poly.undoPoints.size() + (pulled ? 1 : 0),
                        redo = poly.points.size();
                poly.onBorderClickListener.onPointsChanged(undo, redo);
            }
            poly.invalidate();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
