/*
 * Keeps the redo, undo and clear buttons in step with the polygon's point and undo counts. Once
 * the shape is closed, it also gives the polygon the fragment's unit and height.
 */
package app.hilt.measure.fragment

import com.bravotra.mesurecore.view.PolygonView
import app.ui.binding2.MeasureBaseBinding
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment

internal class PolygonPointsListener(private val fragment: AutoMeasureAreaFragment) :
        PolygonView.OnBorderClickListener {

    /**
     * Border taps are ignored.
     */
    override fun onBorderClick(index: Int) {
    }

    override fun onPointsChanged(pointNumber: Int, undoIteration: Int) {
        fragment.apply {
            run {
                (dataBinding as MeasureBaseBinding).run {
                    // Redo follows the point count, while undo and clear follow the undo count.
                    // For example, 3 points with 0 undo steps enables only redo.
                    btnRedo.isEnabled =
                        pointNumber > 0
                    btnUndo.isEnabled =
                        undoIteration > 0
                    btnClear.isEnabled =
                        undoIteration > 0
                    // Unit and height are pushed only once the polygon is closed.
                    if (polygonView.isPolygonClosed) {
                        polygonView.setUnit(mUnit)
                        polygonView.setMeasuredHeight(mHeight)
                    }
                }
            }
        }
    }
}
