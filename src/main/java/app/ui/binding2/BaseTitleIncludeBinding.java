/*
 * Base data binding for a layout with a text view, a comparison image view and an included title
 * bar. The title text and a click listener are set through the abstract setTitle and setClick.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ComparisonImageView;

public abstract class BaseTitleIncludeBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public final ComparisonImageView comparisonImageView;

  /**
   * A nested binding of its own, so the title bar's views are reached through it rather than
   * through fields on this class.
   */
  public final TitleBarBinding3 titleBarBinding;

  public String mTitle;

  public View.OnClickListener mClick;

  public BaseTitleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, ComparisonImageView comparisonImageView,
      TitleBarBinding3 titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.comparisonImageView = comparisonImageView;
    this.titleBarBinding = titleBarBinding;
  }

  public abstract void setTitle(String title);

  public abstract void setClick(View.OnClickListener click);
}
