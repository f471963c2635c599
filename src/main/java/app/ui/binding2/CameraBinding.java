package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.camera.media.album.CameraHomeActions;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.frame.views.SquareImageView;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Base binding for the camera screen; subclasses implement setCameraHomeActions.
 */
public abstract class CameraBinding extends ViewDataBinding {
  public final ImageTextView imageTextView;

  public final ImageView imageView;

  public final ImageTextView imageTextView2;

  public final ImageTextView imageTextView3;

  public final ImageTextView imageTextView4;

  public final CameraView cameraPreview;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final ImageView imageView10;

  public final LottieAnimationView lavAnimation;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout linearLayout9;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  public final RoundRectView roundRectView;

  public final RoundRectView roundRectView2;

  public final RoundRectView roundRectView3;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final View viewToolRedPoint;

  /**
   * Holds the actions a subclass stores in setCameraHomeActions.
   */
  public CameraHomeActions mCameraHomeActions;

  /**
   * Arguments are positional, with long runs of the same type, so the call order must match this
   * list exactly. Field numbers do not follow argument positions: imageView5 comes after
   * imageView13, and textView5 after textView18. btnAlbum, squareImageView, imageView11 to
   * imageView17, btnExch, linearLayout10, relativeLayout6, relativeLayout7, roundRectView4,
   * textView17, textView18 and textView19 are accepted but get no field.
   */
  public CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextView btnHistory, ImageView imageView, ImageView btnAlbum,
      ImageTextView btnFlashMode, ImageTextView imageTextView3, ImageTextView imageTextView4,
      CameraView cameraView, SquareImageView squareImageView, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, ImageView imageView5,
      ImageView imageView6, ImageView imageView14, ImageView btnExch,
      ImageView imageView15, ImageView imageView7, ImageView imageView8,
      ImageView imageView9, ImageView imageView10, ImageView imageView16,
      ImageView imageView17, LottieAnimationView lottieView, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout10, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RoundRectView roundRectView,
      RoundRectView roundRectView2, RoundRectView roundRectView4, RoundRectView roundRectView3,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView17, TextView textView18, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textView19,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    // The imageTextView field takes btnHistory.
    this.imageTextView = btnHistory;
    this.imageView = imageView;
    // imageTextView2 takes btnFlashMode, not the parameter named imageTextView3.
    this.imageTextView2 = btnFlashMode;
    this.imageTextView3 = imageTextView3;
    this.imageTextView4 = imageTextView4;
    this.cameraPreview = cameraView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.lavAnimation = lottieView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.roundRectView = roundRectView;
    this.roundRectView2 = roundRectView2;
    this.roundRectView3 = roundRectView3;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.viewToolRedPoint = view2;
  }

  /**
   * Subclasses record the value in mCameraHomeActions.
   */
  public abstract void setCameraHomeActions(CameraHomeActions cameraHomeActions);
}
