/*
 * Declares an abstract binding that holds public final references to the views of one layout:
 * three banners, two RecyclerViews, a CheckBox, a NestedScrollView, and many TextViews, ImageViews
 * and layouts. A subclass looks the views up and passes them all to the constructor in one fixed
 * argument list, and the constructor copies the kept ones into fields by name. Besides views, the
 * class carries a CashierActionListener in mListener. setListener is left abstract for the
 * subclass to implement.
 */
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

import app.cashier.ui.listener.CashierActionListener;

public abstract class FragmentCashierBinding extends ViewDataBinding {

  /**
   * Not final and not assigned in this class, so it stays null until something writes it; code
   * that reads it must allow for null.
   */
  public CashierActionListener mListener;

  @NonNull
  public final CylavioBanner banner;

  /**
   * banner1 and banner2 share the Banner type, while banner is a CylavioBanner. Swapping banner1
   * and banner2 in the subclass call would therefore compile, but swapping either one with banner
   * would not.
   */
  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatImageView imgAli;

  /**
   * imgLayoutAli and imgLayoutWechat are plain ImageViews, while imgAli, imgWechat and imgSelectYH
   * are AppCompatImageViews. AppCompatImageView extends ImageView, so ImageView calls work on all
   * five.
   */
  @NonNull
  public final ImageView imgLayoutAli;

  @NonNull
  public final ImageView imgLayoutWechat;

  @NonNull
  public final AppCompatImageView imgSelectYH;

  @NonNull
  public final AppCompatImageView imgWechat;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivDiscounts;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final LinearLayout layoutId1;

  /**
   * Despite the ll prefix, this is a NestedScrollView, not a LinearLayout.
   */
  @NonNull
  public final NestedScrollView llTop;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relBottomBanner;

  @NonNull
  public final RelativeLayout relTopBanner;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlPackage;

  @NonNull
  public final RelativeLayout relativeLayoutE;

  @NonNull
  public final RelativeLayout relativeLayoutF;

  /**
   * rvPackage and rvVipAuthority receive no adapter in this class, so they show no items until
   * code elsewhere sets one.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvVipAuthority;

  @NonNull
  public final TextView secondTextview;

  @NonNull
  public final RelativeLayout touchView;

  @NonNull
  public final TextView vipTips;

  /**
   * Despite the tv prefix, this is a LinearLayout container, so TextView calls do not apply to it.
   * tvCountDown2 through tvCountDownS are separate TextView fields.
   */
  @NonNull
  public final LinearLayout tvCountDown;

  @NonNull
  public final TextView tvCountDown2;

  @NonNull
  public final TextView tvCountDownH;

  @NonNull
  public final TextView tvCountDownM;

  @NonNull
  public final TextView tvCountDownMm;

  @NonNull
  public final TextView tvCountDownS;

  @NonNull
  public final AppCompatTextView tvPackageMark;

  @NonNull
  public final TextView tvDoorA;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AppCompatTextView tvDiscountInfo;

  @NonNull
  public final TextView tvDiscountPriceNew;

  @NonNull
  public final TextView tvDoorD;

  @NonNull
  public final TextView tvDiscountsText;

  @NonNull
  public final TextView tvDoorF;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDoorI;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * viewTop is a TextView, so text calls work on it even though its name reads like a plain View.
   */
  @NonNull
  public final TextView viewTop;

  @NonNull
  public final LinearLayout llDiscountsPrice;

  @NonNull
  public final LinearLayout payLinearlayout;

  @NonNull
  public final RelativeLayout topBarBackground;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDay;

  @NonNull
  public final TextView tvTimeLimit;

  // Some views are passed in by the generated subclass but not kept as fields.
  public FragmentCashierBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, CylavioBanner banner, Banner banner1, Banner banner2,
      LinearLayout contentLayout, CheckBox cbAgree, AppCompatImageView imgAli,
      ImageView imgLayoutAli, ImageView imgLayoutWechat, AppCompatImageView imgSelectYH,
      AppCompatImageView imgWechat, ImageView ivAnimation, ImageView itemArea06, ImageView itemArea07,
      ImageView itemArea08, ImageView itemArea09, ImageView itemArea10, ImageView itemArea11,
      ImageView ivDiscounts, ImageView ivX,
      RelativeLayout layoutA, RelativeLayout layoutB, RelativeLayout layoutC, LinearLayout layoutG,
      LinearLayout layoutH, LinearLayout layoutId, LinearLayout layoutId1, LinearLayout layoutId2,
      LinearLayout llDiscountsPrice,
      NestedScrollView llTop, RelativeLayout relativeLayout, LinearLayout payLinearlayout,
      RelativeLayout relBottomBanner, RelativeLayout relTopBanner, RelativeLayout rlAnimation,
      RelativeLayout rlPackage, RelativeLayout relativeLayoutE, RelativeLayout relativeLayoutF,
      RecyclerView rvPackage, RecyclerView rvVipAuthority, TextView secondTextview, Space textView,
      TextView textView16, RelativeLayout topBarBackground, RelativeLayout touchView,
      TextView vipTips, LinearLayout tvCountDown, TextView tvCountDown2, TextView tvCountDownH,
      TextView tvCountDownM, TextView tvCountDownMm, TextView tvCountDownS, AppCompatTextView tvPackageMark,
      TextView tvPackagePrice, TextView tvDoorA, TextView tvEdit, TextView tvPay,
      TextView tvPrice, TextView tvPriceDay, AppCompatTextView tvDiscountInfo, TextView tvDiscountPriceNew,
      TextView tvDoorD, TextView tvDiscountsText, TextView tvDoorF, TextView tvTimeLimit,
      TextView tvTitle, TextView tvDoorI, TextView tvUserAgreement, TextView viewTop) {
    // localFieldCount tells ViewDataBinding how many observable local fields to allocate listeners
    // for; the subclass supplies the number.
    super(bindingComponent, root, localFieldCount);
    // The fields are final, so each is assigned exactly once here. Views left out are itemArea06
    // to itemArea11, layoutB, layoutC, layoutG, layoutH, layoutId, layoutId2, textView and
    // textView16. None of them can be reached through this binding.
    this.llDiscountsPrice = llDiscountsPrice;
    // The assignments run in a different order from the parameter list. Each one goes by name, so
    // their order here has no effect.
    this.payLinearlayout = payLinearlayout;
    this.topBarBackground = topBarBackground;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvPriceDay = tvPriceDay;
    this.tvTimeLimit = tvTimeLimit;
    this.banner = banner;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.contentLayout = contentLayout;
    this.cbAgree = cbAgree;
    this.imgAli = imgAli;
    this.imgLayoutAli = imgLayoutAli;
    this.imgLayoutWechat = imgLayoutWechat;
    this.imgSelectYH = imgSelectYH;
    this.imgWechat = imgWechat;
    this.ivAnimation = ivAnimation;
    this.ivDiscounts = ivDiscounts;
    this.ivX = ivX;
    this.layoutA = layoutA;
    this.layoutId1 = layoutId1;
    this.llTop = llTop;
    this.relativeLayout = relativeLayout;
    this.relBottomBanner = relBottomBanner;
    this.relTopBanner = relTopBanner;
    this.rlAnimation = rlAnimation;
    this.rlPackage = rlPackage;
    this.relativeLayoutE = relativeLayoutE;
    this.relativeLayoutF = relativeLayoutF;
    this.rvPackage = rvPackage;
    this.rvVipAuthority = rvVipAuthority;
    this.secondTextview = secondTextview;
    this.touchView = touchView;
    this.vipTips = vipTips;
    this.tvCountDown = tvCountDown;
    this.tvCountDown2 = tvCountDown2;
    this.tvCountDownH = tvCountDownH;
    this.tvCountDownM = tvCountDownM;
    this.tvCountDownMm = tvCountDownMm;
    this.tvCountDownS = tvCountDownS;
    this.tvPackageMark = tvPackageMark;
    this.tvDoorA = tvDoorA;
    this.tvEdit = tvEdit;
    // Many neighbouring parameters share a type, so a swapped argument in a caller still compiles.
    // Keep the subclass call in exactly this order, including tvPriceDay placed before tvDiscountInfo.
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvDiscountPriceNew = tvDiscountPriceNew;
    this.tvDoorD = tvDoorD;
    this.tvDiscountsText = tvDiscountsText;
    this.tvDoorF = tvDoorF;
    this.tvTitle = tvTitle;
    this.tvDoorI = tvDoorI;
    this.tvUserAgreement = tvUserAgreement;
    this.viewTop = viewTop;
  }

  /**
   * Left abstract, so the subclass decides how the listener is stored and applied to views; a
   * plain write to mListener runs none of that code.
   */
  public abstract void setListener(@Nullable CashierActionListener Listener);
}
