/*
 * Base data binding for a large page layout that mixes cards, image views, a grid line view, a
 * spring switch, a color button, a radio group, a horizontal picker and an animation view. A
 * generated subclass finds the views and passes them all, in one fixed order, to the constructor.
 * The constructor keeps only a subset as final fields. A listener is handed in through the
 * abstract setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elretra.cameratranslator.ui.view.GridLineView;
import com.elretra.cameratranslator.ui.view.HorizontalPickerView;
import com.elretra.cameratranslator.ui.view.SpringSwitchButton;
import com.elretra.frame.views.ColorButton;

public abstract class BaseMainPageBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final AppCompatImageButton imageButton;

  public final LinearLayout linearLayout3;

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final View view;

  public final CardView cardView2;

  public final ConstraintLayout constraintLayout;

  public final ColorButton colorButton;

  public final SpringSwitchButton springSwitchButton;

  public final CardView cardView3;

  public final GridLineView gridLineView;

  public final ShapeableImageView shapeableImageView;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final LottieAnimationView lottieView;

  public final FrameLayout frameLayout;

  public final RadioGroup radioGroup;

  public final RelativeLayout relativeLayout;

  public final TextView textView;

  public final TextView textView2;

  public final HorizontalPickerView pickerView;

  /**
   * Public and not final, unlike the view fields; nothing in this class assigns it.
   */
  public View.OnClickListener mClick;

  /**
   * Takes 32 views by position. frameLayout2, constraintLayout2, constraintLayout3, imageButton2,
   * radioMask, radioBlink, space and textView6 are accepted but not kept. Many arguments share a
   * type, so swapping two of them still compiles but binds the wrong view to a field.
   */
  public BaseMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatImageButton imageButton,
      LinearLayout linearLayout3, CardView cardView, AppCompatImageView imageView, View view,
      CardView cardView2, ConstraintLayout constraintLayout, ColorButton colorButton,
      SpringSwitchButton springSwitchButton, FrameLayout frameLayout2,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView cardView3,
      GridLineView gridLineView, ShapeableImageView shapeableImageView, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageButton2,
      LottieAnimationView lottieView, FrameLayout frameLayout3, RadioButton radioMask,
      RadioButton radioBlink, RadioGroup radioGroup, RelativeLayout relativeLayout, Space space,
      TextView textView, AppCompatTextView textView6, TextView textView2,
      HorizontalPickerView pickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.imageButton = imageButton;
    this.linearLayout3 = linearLayout3;
    this.cardView = cardView;
    this.imageView = imageView;
    this.view = view;
    this.cardView2 = cardView2;
    this.constraintLayout = constraintLayout;
    this.colorButton = colorButton;
    this.springSwitchButton = springSwitchButton;
    this.cardView3 = cardView3;
    this.gridLineView = gridLineView;
    this.shapeableImageView = shapeableImageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.lottieView = lottieView;
    // The frameLayout field takes the later frame layout argument, frameLayout3; the earlier one,
    // frameLayout2, is dropped.
    this.frameLayout = frameLayout3;
    this.radioGroup = radioGroup;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.pickerView = pickerView;
  }

  /**
   * Abstract, so each concrete binding decides how the listener reaches its views; this class only
   * declares it.
   */
  public abstract void setClick(View.OnClickListener click);
}
