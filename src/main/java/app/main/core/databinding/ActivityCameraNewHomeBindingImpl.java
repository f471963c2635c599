package app.main.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.BR;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import app.core.ui.view.ViewClicksKt;
import app.media.album.HomeFunListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen's binding (activity_camera_new_home): one variable, the click listener; each
 * clickable view (named, or bound by its tag binding_1 to binding_12) calls one of its methods.
 */
public class ActivityCameraNewHomeBindingImpl extends ActivityCameraNewHomeBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.album_thumb, 13);
    sViewsWithIds.put(R.id.camera_preview, 14);
    sViewsWithIds.put(R.id.iv_assist_line, 15);
    sViewsWithIds.put(R.id.iv_assist_line_switch, 16);
    sViewsWithIds.put(R.id.iv_free_tip, 17);
    sViewsWithIds.put(R.id.iv_light, 18);
    sViewsWithIds.put(R.id.iv_photo_tip, 19);
    sViewsWithIds.put(R.id.iv_switch, 20);
    sViewsWithIds.put(R.id.iv_switch_horizontal, 21);
    sViewsWithIds.put(R.id.iv_take_photo, 22);
    sViewsWithIds.put(R.id.lav_animation, 23);
    sViewsWithIds.put(R.id.ll_horizontal, 24);
    sViewsWithIds.put(R.id.ll_test_ad_channel, 25);
    sViewsWithIds.put(R.id.ll_vip_coupon, 26);
    sViewsWithIds.put(R.id.ly_from, 27);
    sViewsWithIds.put(R.id.ly_from_horizontal, 28);
    sViewsWithIds.put(R.id.ly_to, 29);
    sViewsWithIds.put(R.id.ly_to_horizontal, 30);
    sViewsWithIds.put(R.id.rl_example, 31);
    sViewsWithIds.put(R.id.rl_example2, 32);
    sViewsWithIds.put(R.id.rl_permission_camera, 33);
    sViewsWithIds.put(R.id.tv_from, 34);
    sViewsWithIds.put(R.id.tv_from_horizontal, 35);
    sViewsWithIds.put(R.id.tv_log, 36);
    sViewsWithIds.put(R.id.tv_to, 37);
    sViewsWithIds.put(R.id.tv_to_horizontal, 38);
    sViewsWithIds.put(R.id.tv_to_vip, 39);
    sViewsWithIds.put(R.id.tv_to_vip_lang, 40);
    sViewsWithIds.put(R.id.view_tool_red_point, 41);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final ImageView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final ImageView mboundView7;

  @NonNull
  private final TextView mboundView8;

  @NonNull
  private final TextView mboundView9;

  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final TextView mboundView11;

  @NonNull
  private final TextView mboundView12;

  /** The click actions, one per listener method, made on the first bind with a listener. */
  @Nullable
  private ListenerAction[] mActions;

  private long mDirtyFlags = -1L;

  public ActivityCameraNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
  }

  private ActivityCameraNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[13],
        (CameraView) bindings[14],
        (ImageView) bindings[15],
        (ImageView) bindings[16],
        (ImageView) bindings[17],
        (ImageView) bindings[18],
        (ImageView) bindings[19],
        (ImageView) bindings[20],
        (ImageView) bindings[21],
        (ImageView) bindings[22],
        (LottieAnimationView) bindings[23],
        (LinearLayout) bindings[24],
        (LinearLayout) bindings[25],
        (LinearLayout) bindings[26],
        (LinearLayout) bindings[27],
        (LinearLayout) bindings[28],
        (LinearLayout) bindings[29],
        (LinearLayout) bindings[30],
        (RelativeLayout) bindings[31],
        (RelativeLayout) bindings[32],
        (RelativeLayout) bindings[33],
        (TextView) bindings[34],
        (TextView) bindings[35],
        (TextView) bindings[36],
        (TextView) bindings[37],
        (TextView) bindings[38],
        (TextView) bindings[39],
        (TextView) bindings[40],
        (View) bindings[41]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.click == variableId) {
      setClickListener((HomeFunListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable HomeFunListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeFunListener listener = mClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      ViewClicksKt.setOnClick(this.ivTakePhoto, action(listener, 16));
      ViewClicksKt.setOnClick(this.rlExample, action(listener, 5));
      ViewClicksKt.setOnClick(this.ivLight, action(listener, 11));
      ViewClicksKt.setOnClick(this.albumThumb, action(listener, 18));
      ViewClicksKt.setOnClick(this.ivAssistLineSwitch, action(listener, 19));
      ViewClicksKt.setOnClick(this.lyFrom, action(listener, 10));
      ViewClicksKt.setOnClick(this.lyTo, action(listener, 12));
      ViewClicksKt.setOnClick(this.ivSwitch, action(listener, 1));
      ViewClicksKt.setOnClick(this.ivSwitchHorizontal, action(listener, 0));
      ViewClicksKt.setOnClick(this.tvToVip, action(listener, 9));
      ViewClicksKt.setOnClick(this.tvToVipLang, action(listener, 9));
      ViewClicksKt.setOnClick(this.mboundView1, action(listener, 17));
      ViewClicksKt.setOnClick(this.mboundView2, action(listener, 8));
      ViewClicksKt.setOnClick(this.mboundView3, action(listener, 7));
      ViewClicksKt.setOnClick(this.mboundView4, action(listener, 6));
      ViewClicksKt.setOnClick(this.mboundView5, action(listener, 3));
      ViewClicksKt.setOnClick(this.mboundView6, action(listener, 2));
      ViewClicksKt.setOnClick(this.mboundView7, action(listener, 4));
      ViewClicksKt.setOnClick(this.mboundView8, action(listener, 13));
      ViewClicksKt.setOnClick(this.mboundView9, action(listener, 14));
      ViewClicksKt.setOnClick(this.mboundView10, action(listener, 15));
      ViewClicksKt.setOnClick(this.mboundView11, action(listener, 20));
      ViewClicksKt.setOnClick(this.mboundView12, action(listener, 21));
    }
  }

  /** The action for listener method [index] (see ListenerAction), or null without a listener. */
  @Nullable
  private ListenerAction action(@Nullable HomeFunListener listener, int index) {
    if (listener == null) {
      return null;
    }
    if (mActions == null) {
      mActions = new ListenerAction[22];
    }
    if (mActions[index] == null) {
      mActions[index] = new ListenerAction(index);
    }
    mActions[index].listener = listener;
    return mActions[index];
  }

  /** Calls one method of the click listener: 0 animateFromHorizontal, 1 animateLanguageSwitch, 2 cameraPermission, 3 closeExample, 4 hideVipCoupon, 5 loadExampleImage, 6 openProfile, 7 openRecordPage, 8 openTools, 9 openVipPage, 10 showFromLanguageDialog, 11 showLightPopup, 12 showToLanguageDialog, 13 switchCashierA, 14 switchCashierB, 15 switchCashierC, 16 takePhoto, 17 toAlbum, 18 toHomeAlbum, 19 toggleAssistLine, 20 toggleCloudControl, 21 toggleFilingInfo. */
  public static class ListenerAction implements Function0<Unit> {
    private final int index;

    public HomeFunListener listener;

    public ListenerAction(int index) {
      this.index = index;
    }

    @Override
    public Unit invoke() {
      switch (index) {
        case 0:
          listener.animateFromHorizontal();
          break;
        case 1:
          listener.animateLanguageSwitch();
          break;
        case 2:
          listener.cameraPermission();
          break;
        case 3:
          listener.closeExample();
          break;
        case 4:
          listener.hideVipCoupon();
          break;
        case 5:
          listener.loadExampleImage();
          break;
        case 6:
          listener.openProfile();
          break;
        case 7:
          listener.openRecordPage();
          break;
        case 8:
          listener.openTools();
          break;
        case 9:
          listener.openVipPage();
          break;
        case 10:
          listener.showFromLanguageDialog();
          break;
        case 11:
          listener.showLightPopup();
          break;
        case 12:
          listener.showToLanguageDialog();
          break;
        case 13:
          listener.switchCashierA();
          break;
        case 14:
          listener.switchCashierB();
          break;
        case 15:
          listener.switchCashierC();
          break;
        case 16:
          listener.takePhoto();
          break;
        case 17:
          listener.toAlbum();
          break;
        case 18:
          listener.toHomeAlbum();
          break;
        case 19:
          listener.toggleAssistLine();
          break;
        case 20:
          listener.toggleCloudControl();
          break;
        case 21:
          listener.toggleFilingInfo();
          break;
        default:
          break;
      }
      return null;
    }
  }
}
