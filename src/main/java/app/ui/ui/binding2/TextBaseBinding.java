package app.ui.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  public final TextView textView1;

  public final TextView textView2;

  public final View separatorView;

  /**
   * textView1 is tvLatelyRecord, textView2 is tvClean and separatorView is line; inputAll is
   * stored in no field.
   */
  public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLatelyRecord, TextView tvClean, View line, LinearLayout inputAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = tvLatelyRecord;
    this.textView2 = tvClean;
    this.separatorView = line;
  }
}
