package app.core.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.CylavioBanner;
import com.youth.banner.Banner;

import app.core.ui.cashier.ui.listener.HomeViewModel2;

/**
 * Holds the cashier screen's view references and listener. A subclass supplies setListener and the
 * binding work.
 */
public abstract class FragmentCashierBinding extends ViewDataBinding {

  /**
   * Set through setListener. It can be null, as that method's parameter allows.
   */
  public HomeViewModel2 mListener;

  @NonNull
  public final CylavioBanner autoPlayBanner;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckBox imageCheckBox;

  @NonNull
  public final AppCompatImageView imageView20;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView itemArea01;

  @NonNull
  public final AppCompatImageView itemArea02;

  @NonNull
  public final AppCompatImageView itemArea03;

  @NonNull
  public final ImageView itemArea05;

  @NonNull
  public final ImageView itemArea12;

  @NonNull
  public final ImageView itemArea13;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final LinearLayout layoutId1;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutA;

  @NonNull
  public final RelativeLayout relativeLayoutB;

  @NonNull
  public final RelativeLayout relativeLayoutC;

  @NonNull
  public final RelativeLayout relativeLayoutD;

  @NonNull
  public final RelativeLayout relativeLayoutE;

  @NonNull
  public final RelativeLayout relativeLayoutF;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvEdit;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final RelativeLayout touchView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final LinearLayout tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvArea3;

  @NonNull
  public final TextView tvArea4;

  @NonNull
  public final TextView tvArea5;

  @NonNull
  public final TextView tvArea6;

  @NonNull
  public final AppCompatTextView tvAreaA;

  @NonNull
  public final TextView tvDoorA;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AppCompatTextView tvDoorB;

  @NonNull
  public final TextView tvDoorC;

  @NonNull
  public final TextView tvDoorD;

  @NonNull
  public final TextView tvDoorE;

  @NonNull
  public final TextView tvDoorF;

  @NonNull
  public final TextView tvDoorH;

  @NonNull
  public final TextView tvDoorI;

  @NonNull
  public final TextView tvDoorJ;

  @NonNull
  public final TextView tvDoorK;

  // Some views are passed in by the generated subclass but not kept as fields.
  public FragmentCashierBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, CylavioBanner autoPlayBanner, Banner banner, Banner bannerBottom,
      LinearLayout contentLayout, CheckBox imageCheckBox, AppCompatImageView imageView20,
      ImageView imageView5, ImageView itemArea01, AppCompatImageView itemArea02,
      AppCompatImageView itemArea03, ImageView itemArea05, ImageView itemArea06, ImageView itemArea07,
      ImageView itemArea08, ImageView itemArea09, ImageView itemArea10, ImageView itemArea11,
      ImageView itemArea12, ImageView itemArea13,
      RelativeLayout layoutA, RelativeLayout layoutB, RelativeLayout layoutC, LinearLayout layoutG,
      LinearLayout layoutH, LinearLayout layoutId, LinearLayout layoutId1, LinearLayout layoutId2,
      LinearLayout layoutId3,
      NestedScrollView nestScrollView, RelativeLayout relativeLayout, LinearLayout relativeLayout2,
      RelativeLayout relativeLayoutA, RelativeLayout relativeLayoutB, RelativeLayout relativeLayoutC,
      RelativeLayout relativeLayoutD, RelativeLayout relativeLayoutE, RelativeLayout relativeLayoutF,
      RecyclerView rvCommon, RecyclerView rvEdit, TextView textDesc, Space textView,
      TextView textView16, RelativeLayout titleLayout, RelativeLayout touchView,
      TextView tvAccuracy, LinearLayout tvArea1, TextView tvArea2, TextView tvArea3,
      TextView tvArea4, TextView tvArea5, TextView tvArea6, AppCompatTextView tvAreaA,
      TextView tvDoor, TextView tvDoorA, TextView tvEdit, TextView tvEditDone,
      TextView txtAppVersion, TextView tvDoorL, AppCompatTextView tvDoorB, TextView tvDoorC,
      TextView tvDoorD, TextView tvDoorE, TextView tvDoorF, TextView tvDoorG,
      TextView tvDoorH, TextView tvDoorI, TextView tvDoorJ, TextView tvDoorK) {
    // localFieldCount is passed straight to the base class as the number of observed fields for
    // the subclass.
    super(bindingComponent, root, localFieldCount);
    // The fields are final, so each is assigned exactly once here. Views left out are itemArea06
    // to itemArea11, layoutB, layoutC, layoutG, layoutH, layoutId, layoutId2, layoutId3,
    // relativeLayout2, textView, textView16, titleLayout, tvDoor, tvEditDone, txtAppVersion,
    // tvDoorL and tvDoorG. None of them can be reached through this binding.
    this.autoPlayBanner = autoPlayBanner;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.contentLayout = contentLayout;
    this.imageCheckBox = imageCheckBox;
    this.imageView20 = imageView20;
    this.imageView5 = imageView5;
    this.itemArea01 = itemArea01;
    this.itemArea02 = itemArea02;
    this.itemArea03 = itemArea03;
    this.itemArea05 = itemArea05;
    this.itemArea12 = itemArea12;
    this.itemArea13 = itemArea13;
    this.layoutA = layoutA;
    this.layoutId1 = layoutId1;
    this.nestScrollView = nestScrollView;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutA = relativeLayoutA;
    this.relativeLayoutB = relativeLayoutB;
    this.relativeLayoutC = relativeLayoutC;
    this.relativeLayoutD = relativeLayoutD;
    this.relativeLayoutE = relativeLayoutE;
    this.relativeLayoutF = relativeLayoutF;
    this.rvCommon = rvCommon;
    this.rvEdit = rvEdit;
    this.textDesc = textDesc;
    this.touchView = touchView;
    this.tvAccuracy = tvAccuracy;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvArea3 = tvArea3;
    this.tvArea4 = tvArea4;
    this.tvArea5 = tvArea5;
    this.tvArea6 = tvArea6;
    this.tvAreaA = tvAreaA;
    this.tvDoorA = tvDoorA;
    this.tvEdit = tvEdit;
    // Many neighbouring parameters share a type, so a swapped argument in a caller still compiles.
    // Keep the subclass call in exactly this order, including tvDoorL placed before tvDoorB.
    this.tvDoorB = tvDoorB;
    this.tvDoorC = tvDoorC;
    this.tvDoorD = tvDoorD;
    this.tvDoorE = tvDoorE;
    this.tvDoorF = tvDoorF;
    this.tvDoorH = tvDoorH;
    this.tvDoorI = tvDoorI;
    this.tvDoorJ = tvDoorJ;
    this.tvDoorK = tvDoorK;
  }

  /**
   * The subclass stores the listener in mListener and is expected to schedule a rebind. Null is
   * allowed.
   */
  public abstract void setListener(@Nullable HomeViewModel2 Listener);
}
