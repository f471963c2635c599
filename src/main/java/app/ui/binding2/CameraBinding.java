/*
 * Base data binding for a camera home screen. It keeps final references to the camera preview, the
 * album thumbnail, from and to rows with horizontal counterparts, tip, example and permission
 * panels, an animation view and many image and text views. A generated subclass locates the views
 * and passes them to one constructor that takes them by position. The constructor stores most of
 * them under field names that differ from the argument names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.album.HomeFunListener;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.frame.views.SquareImageView;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Base binding for the home screen (activity_camera_new_home); subclasses implement setClickListener.
 */
public abstract class CameraBinding extends ViewDataBinding {
  public final ImageTextView imageTextView;

  public final ImageView imageView;

  public final ImageTextView imageTextView2;

  public final ImageTextView imageTextView3;

  public final ImageTextView imageTextView4;

  public final CameraView cameraPreview;

  public final SquareImageView albumThumb;

  public final ImageView ivAssistLine;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView ivAssistLineSwitch;

  public final ImageView ivPhotoTip;

  public final ImageView ivLight;

  public final ImageView ivSwitch;

  public final ImageView ivSwitchHorizontal;

  public final ImageView ivFreeTip;

  /**
   * Filled from the lottieView argument, the only animation view passed in.
   */
  public final LottieAnimationView lavAnimation;

  public final LinearLayout linearLayout;

  public final LinearLayout llTestAdChannel;

  public final LinearLayout llHorizontal;

  public final LinearLayout llVipCoupon;

  public final LinearLayout lyFrom;

  public final LinearLayout lyFromHorizontal;

  public final LinearLayout lyTo;

  public final LinearLayout lyToHorizontal;

  public final LinearLayout linearLayout9;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout rlExample;

  public final RelativeLayout rlExample2;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout rlPermissionCamera;

  public final RoundRectView roundRectView;

  public final RoundRectView roundRectView2;

  public final RoundRectView roundRectView3;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView tvFrom;

  public final TextView tvToHorizontal;

  public final TextView tvLog;

  public final TextView tvFromHorizontal;

  public final TextView tvTips;

  public final TextView tvTo;

  public final TextView tvTipsHorizontal;

  public final TextView tvToVip;

  public final TextView tvToVipLang;

  /**
   * Keeps its argument name; it is the last text view, passed just before view2.
   */
  public final TextView textView16;

  public final View viewToolRedPoint;

  /**
   * Holds the click listener a subclass stores in setClickListener.
   */
  public HomeFunListener mClickListener;

  /**
   * Arguments are positional, with long runs of the same type, so the call order must match this
   * list exactly. Field numbers do not follow argument positions: imageView5 comes after
   * imageView13, and textView5 after textView18. squareImageView is the album thumbnail. btnAlbum,
   * imageView11 to imageView17, btnExch, linearLayout10, relativeLayout6, relativeLayout7, roundRectView4,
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
    // Argument names and field names differ throughout. btnHistory becomes imageTextView and
    // btnFlashMode becomes imageTextView2, so find a view by its argument position, not by
    // matching names.
    this.imageTextView = btnHistory;
    this.imageView = imageView;
    this.imageTextView2 = btnFlashMode;
    this.imageTextView3 = imageTextView3;
    this.imageTextView4 = imageTextView4;
    // The one CameraView argument is exposed as cameraPreview.
    this.cameraPreview = cameraView;
    this.albumThumb = squareImageView;
    // imageView2 is stored as ivAssistLine, while imageView3 and imageView4 keep their names.
    // imageView5 to imageView10 become ivAssistLineSwitch, ivPhotoTip, ivLight, ivSwitch,
    // ivSwitchHorizontal and ivFreeTip, in that order.
    this.ivAssistLine = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivAssistLineSwitch = imageView5;
    this.ivPhotoTip = imageView6;
    this.ivLight = imageView7;
    this.ivSwitch = imageView8;
    this.ivSwitchHorizontal = imageView9;
    this.ivFreeTip = imageView10;
    this.lavAnimation = lottieView;
    this.linearLayout = linearLayout;
    // linearLayout2 to linearLayout8 map in order to llTestAdChannel, llHorizontal, llVipCoupon,
    // lyFrom, lyFromHorizontal, lyTo and lyToHorizontal. linearLayout10 sits between linearLayout4
    // and linearLayout5 in the argument list and is skipped.
    this.llTestAdChannel = linearLayout2;
    this.llHorizontal = linearLayout3;
    this.llVipCoupon = linearLayout4;
    this.lyFrom = linearLayout5;
    this.lyFromHorizontal = linearLayout6;
    this.lyTo = linearLayout7;
    this.lyToHorizontal = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout = relativeLayout;
    // relativeLayout2, relativeLayout3 and relativeLayout5 become rlExample, rlExample2 and
    // rlPermissionCamera. relativeLayout6 and relativeLayout7 come between relativeLayout3 and
    // relativeLayout4 in the argument list.
    this.rlExample = relativeLayout2;
    this.rlExample2 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.rlPermissionCamera = relativeLayout5;
    // roundRectView4 is passed between roundRectView2 and roundRectView3, so the third stored
    // round-rect view is the fourth one in the list.
    this.roundRectView = roundRectView;
    this.roundRectView2 = roundRectView2;
    this.roundRectView3 = roundRectView3;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    // textView7 to textView15 map in order to tvFrom, tvToHorizontal, tvLog, tvFromHorizontal,
    // tvTips, tvTo, tvTipsHorizontal, tvToVip and tvToVipLang. textView19 sits between textView9
    // and textView10 in the argument list, so counting positions past textView9 must skip it.
    this.tvFrom = textView7;
    this.tvToHorizontal = textView8;
    this.tvLog = textView9;
    this.tvFromHorizontal = textView10;
    this.tvTips = textView11;
    this.tvTo = textView12;
    this.tvTipsHorizontal = textView13;
    this.tvToVip = textView14;
    this.tvToVipLang = textView15;
    this.textView16 = textView16;
    // The last argument, view2, is the only plain View passed in and becomes viewToolRedPoint.
    this.viewToolRedPoint = view2;
  }

  /**
   * Subclasses record the value in mClickListener.
   */
  public abstract void setClickListener(HomeFunListener clickListener);
}
