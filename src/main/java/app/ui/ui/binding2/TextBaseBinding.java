package app.ui.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  public final TextView btnLeft;

  public final TextView btnRight;

  public final View viewBg;

  /**
   * btnLeft is tvLatelyRecord, btnRight is tvClean and viewBg is line; inputAll is stored in no
   * field.
   */
  public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLatelyRecord, TextView tvClean, View line, LinearLayout inputAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = tvLatelyRecord;
    this.btnRight = tvClean;
    this.viewBg = line;
  }
}
