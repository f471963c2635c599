package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTextView;

/**
 * Abstract binding for a large layout. Subclasses pass every view positionally and implement
 * setClick for the click variable.
 */
public abstract class ContentBinding extends ViewDataBinding {
  /**
   * Set by subclasses in setClick and read when bindings execute. It may be null, meaning no
   * listener.
   */
  @Nullable
  public View.OnClickListener clickListener;

  @NonNull
  public final FrameLayout frameLayout1;
  @NonNull
  public final FrameLayout frameLayout2;
  @NonNull
  public final FrameLayout frameLayout3;
  @NonNull
  public final FrameLayout frameLayout4;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageTextView imageTextView1;
  @NonNull
  public final ImageView imageView4;
  @NonNull
  public final ImageSwitcher imageSwitcher1;
  @NonNull
  public final ImageSwitcher imageSwitcher2;
  @NonNull
  public final ImageTextView imageTextView2;
  @NonNull
  public final ImageTextView imageTextView3;
  @NonNull
  public final ImageView imageView5;
  @NonNull
  public final ImageView imageView6;
  @NonNull
  public final ImageTextView imageTextView4;
  @NonNull
  public final ImageView imageView7;
  @NonNull
  public final LinearLayout linearLayout1;
  @NonNull
  public final RelativeLayout relativeLayout1;
  @NonNull
  public final LinearLayout linearLayout3;
  @NonNull
  public final LinearLayout linearLayout4;
  @NonNull
  public final LinearLayout linearLayout5;
  @NonNull
  public final RelativeLayout relativeLayout3;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;

  /**
   * All view arguments are positional, and many share a type: four FrameLayouts, several
   * ImageViews, ImageTextViews, LinearLayouts, RelativeLayouts and TextViews. Reordering
   * parameters here or in a subclass call compiles cleanly but wires the wrong views. Only some of
   * the arguments are kept in fields.
   */
  public ContentBinding(Object component, View root, int localFieldCount, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageTextView imageTextView1, Space space, ImageView imageView4, ImageSwitcher imageSwitcher1, ImageSwitcher imageSwitcher2, ImageTextView imageTextView2, ImageTextView imageTextView3, ImageView imageView5, ImageView imageView6, ImageTextView imageTextView4, ImageView imageView7, LinearLayout linearLayout1, RelativeLayout relativeLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    // localFieldCount is forwarded unchanged and sizes the observable-field tracking in
    // ViewDataBinding.
    super(component, root, localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageTextView1 = imageTextView1;
    this.imageView4 = imageView4;
    this.imageSwitcher1 = imageSwitcher1;
    this.imageSwitcher2 = imageSwitcher2;
    this.imageTextView2 = imageTextView2;
    this.imageTextView3 = imageTextView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageTextView4 = imageTextView4;
    this.imageView7 = imageView7;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.relativeLayout3 = relativeLayout3;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Implementations are expected to store the listener, mark it dirty and request a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
