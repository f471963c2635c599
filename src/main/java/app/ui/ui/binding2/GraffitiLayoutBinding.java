/*
 * Declares typed references to a drawing layout: five frame containers, a GraffitiView, an image,
 * a row and two texts. It also has a click-listener slot whose setClick a subclass implements.
 * Each field is assigned from the constructor parameter of the same name.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.graffiti.GraffitiView;

public abstract class GraffitiLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final FrameLayout frameLayout3;

  public final FrameLayout frameLayout4;

  public final FrameLayout frameLayout5;

  public final GraffitiView graffitiView;

  public final AppCompatImageView imageView;

  public final LinearLayout linearLayout;

  public final AppCompatTextView textView1;

  public final TextView textView2;

  /**
   * Listener slot for setClick; how the listener reaches the views is up to the implementing
   * subclass.
   */
  public View.OnClickListener mClick;

  /**
   * constraintMain is the only parameter not kept in a field.
   */
  public GraffitiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
      FrameLayout frameLayout4, FrameLayout frameLayout5, ConstraintLayout constraintMain,
      GraffitiView graffitiView, AppCompatImageView imageView, LinearLayout linearLayout,
      AppCompatTextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.graffitiView = graffitiView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  public abstract void setClick(View.OnClickListener click);
}
