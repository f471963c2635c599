/*
 * Abstract data-binding base for a measuring screen that keeps a PolygonView and four
 * LinearLayouts stored in btn fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.PolygonView;

public abstract class MeasureBaseBinding extends ViewDataBinding {
  public final LinearLayout btnMeasure;

  public final LinearLayout btnUndo;

  public final LinearLayout btnRedo;

  public final LinearLayout btnClear;

  public final PolygonView polygonView;

  /**
   * Fields are filled by argument position: lineLayout goes to btnClear, areaLayout to btnMeasure,
   * distanceLayout to btnRedo and clearLayout to btnUndo; resultText and toolbarLayout are not
   * kept.
   */
  public MeasureBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineLayout, LinearLayout areaLayout, LinearLayout distanceLayout,
      LinearLayout clearLayout, PolygonView polygonView, TextView resultText,
      LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = lineLayout;
    this.btnMeasure = areaLayout;
    this.btnRedo = distanceLayout;
    this.btnUndo = clearLayout;
    this.polygonView = polygonView;
  }
}
