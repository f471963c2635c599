/*
 * Declares typed references to the image buttons, texts and containers of a layout built around a
 * CardView, plus a click-listener slot whose setClick is left to a subclass. The constructor
 * receives twenty-three views and keeps fifteen of them, moving each into a numbered field. A view
 * is therefore found by checking its assignment, not its field name.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTextView;

public abstract class ImageGridBaseBinding extends ViewDataBinding {
  public final ImageTextView imageTextView1;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageTextView imageTextView2;

  public final ImageTextView imageTextView3;

  public final ImageTextView imageTextView4;

  public final CardView cardView;

  public final AppCompatImageView imageView4;

  public final ImageView imageView5;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final RelativeLayout relativeLayout;

  public final TextView textView1;

  public final TextView textView2;

  public View.OnClickListener mClick;

  /**
   * Dropped parameters are frameLayout2, imageListMenu, imageHistory, imageListSplitLine,
   * imageFavorite, linearLayout6, relativeImport and tvStartTime.
   */
  public ImageGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextView imageKoujue, ImageView imageCall, ImageView imageTakePhoto, ImageView imageText,
      ImageTextView imageHandWriting, ImageTextView imageShare, ImageTextView imageDetected,
      FrameLayout frameLayout2, CardView cardView, ImageView imageListMenu, ImageView imageHistory,
      AppCompatImageView imageImage2, ImageView imageListSplitLine, ImageView imgSupportHistory,
      ImageView imageFavorite, LinearLayout linearLayout6, LinearLayout linearLayout1,
      LinearLayout linearLayout4, RelativeLayout relativeImport,
      RelativeLayout relativeLayoutBottom, TextView tvListStartTime, TextView tvStartTime,
      TextView tvListStartTime2) {
    super(_bindingComponent, _root, _localFieldCount);
    // ImageTextView fields 1 to 4 take imageKoujue, imageHandWriting, imageShare and
    // imageDetected; ImageView fields 1 to 3 take imageCall, imageTakePhoto and imageText.
    this.imageTextView1 = imageKoujue;
    this.imageView1 = imageCall;
    this.imageView2 = imageTakePhoto;
    this.imageView3 = imageText;
    this.imageTextView2 = imageHandWriting;
    this.imageTextView3 = imageShare;
    this.imageTextView4 = imageDetected;
    this.cardView = cardView;
    // imageView4 is the only AppCompatImageView field, and imageView5 takes imgSupportHistory.
    this.imageView4 = imageImage2;
    this.imageView5 = imgSupportHistory;
    this.linearLayout1 = linearLayout1;
    // linearLayout2 holds the parameter linearLayout4; no parameter named linearLayout2 exists.
    this.linearLayout2 = linearLayout4;
    this.relativeLayout = relativeLayoutBottom;
    // textView2 takes tvListStartTime2, skipping tvStartTime.
    this.textView1 = tvListStartTime;
    this.textView2 = tvListStartTime2;
  }

  public abstract void setClick(View.OnClickListener click);
}
