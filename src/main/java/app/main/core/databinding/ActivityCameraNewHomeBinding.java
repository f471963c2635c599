package app.main.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import app.media.album.HomeFunListener;

/**
 * Binding of the home screen (activity_camera_new_home) as CameraHomeNewActivity uses it: the
 * camera preview, the language pair (portrait and landscape), the light and assist-line switches,
 * the example, permission and VIP banners, and the bottom bar; every click goes to the
 * {@link HomeFunListener} variable.
 */
public abstract class ActivityCameraNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumThumb;

  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ImageView ivAssistLine;

  @NonNull
  public final ImageView ivAssistLineSwitch;

  @NonNull
  public final ImageView ivFreeTip;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPhotoTip;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchHorizontal;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llTestAdChannel;

  @NonNull
  public final LinearLayout llVipCoupon;

  @NonNull
  public final LinearLayout lyFrom;

  @NonNull
  public final LinearLayout lyFromHorizontal;

  @NonNull
  public final LinearLayout lyTo;

  @NonNull
  public final LinearLayout lyToHorizontal;

  @NonNull
  public final RelativeLayout rlExample;

  @NonNull
  public final RelativeLayout rlExample2;

  @NonNull
  public final RelativeLayout rlPermissionCamera;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromHorizontal;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToHorizontal;

  @NonNull
  public final TextView tvToVip;

  @NonNull
  public final TextView tvToVipLang;

  @NonNull
  public final View viewToolRedPoint;

  @Bindable
  protected HomeFunListener mClickListener;

  protected ActivityCameraNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumThumb,
      CameraView cameraPreview,
      ImageView ivAssistLine,
      ImageView ivAssistLineSwitch,
      ImageView ivFreeTip,
      ImageView ivLight,
      ImageView ivPhotoTip,
      ImageView ivSwitch,
      ImageView ivSwitchHorizontal,
      ImageView ivTakePhoto,
      LottieAnimationView lavAnimation,
      LinearLayout llHorizontal,
      LinearLayout llTestAdChannel,
      LinearLayout llVipCoupon,
      LinearLayout lyFrom,
      LinearLayout lyFromHorizontal,
      LinearLayout lyTo,
      LinearLayout lyToHorizontal,
      RelativeLayout rlExample,
      RelativeLayout rlExample2,
      RelativeLayout rlPermissionCamera,
      TextView tvFrom,
      TextView tvFromHorizontal,
      TextView tvLog,
      TextView tvTo,
      TextView tvToHorizontal,
      TextView tvToVip,
      TextView tvToVipLang,
      View viewToolRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumThumb = albumThumb;
    this.cameraPreview = cameraPreview;
    this.ivAssistLine = ivAssistLine;
    this.ivAssistLineSwitch = ivAssistLineSwitch;
    this.ivFreeTip = ivFreeTip;
    this.ivLight = ivLight;
    this.ivPhotoTip = ivPhotoTip;
    this.ivSwitch = ivSwitch;
    this.ivSwitchHorizontal = ivSwitchHorizontal;
    this.ivTakePhoto = ivTakePhoto;
    this.lavAnimation = lavAnimation;
    this.llHorizontal = llHorizontal;
    this.llTestAdChannel = llTestAdChannel;
    this.llVipCoupon = llVipCoupon;
    this.lyFrom = lyFrom;
    this.lyFromHorizontal = lyFromHorizontal;
    this.lyTo = lyTo;
    this.lyToHorizontal = lyToHorizontal;
    this.rlExample = rlExample;
    this.rlExample2 = rlExample2;
    this.rlPermissionCamera = rlPermissionCamera;
    this.tvFrom = tvFrom;
    this.tvFromHorizontal = tvFromHorizontal;
    this.tvLog = tvLog;
    this.tvTo = tvTo;
    this.tvToHorizontal = tvToHorizontal;
    this.tvToVip = tvToVip;
    this.tvToVipLang = tvToVipLang;
    this.viewToolRedPoint = viewToolRedPoint;
  }

  public abstract void setClickListener(@Nullable HomeFunListener clickListener);

  @Nullable
  public HomeFunListener getClickListener() {
    return mClickListener;
  }
}
