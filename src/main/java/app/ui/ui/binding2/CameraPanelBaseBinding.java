/*
 * Declares the typed view references and the click-listener slot for a panel layout with two
 * pagers, a toggle and many action rows, and leaves setClick to a subclass. The constructor
 * receives the views in parameter order and copies a subset into fields whose names often differ
 * from the parameter names. A field's view can therefore be found only by reading its assignment.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.ChildViewPager;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class CameraPanelBaseBinding extends ViewDataBinding {
  public final LinearLayout llCopy;

  public final LinearLayout llTranslate;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivCheckText;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  public final LottieAnimationView lottieView;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout llResultBottom;

  public final LinearLayout llOriginBottom;

  public final RoundRectView resultView;

  public final RoundRectView originView;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final CustomToggleButton toggleButton;

  public final TextView txtTitleCorResult;

  public final TextView textView2;

  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final View view6;

  public final ChildViewPager vpWords;

  public final ChildViewPager vpPictures;

  /**
   * Listener slot paired with the abstract setClick; the subclass implementing setClick decides
   * how it is filled and applied.
   */
  public View.OnClickListener mClick;

  /**
   * Parameters lrtBgBottom, llSimpleBottom, imageIcon, relativeLayoutSt, relativeLayoutSm,
   * relativeLayout1, tvOrignal and textSelect are stored in no field; every other parameter is
   * kept.
   */
  public CameraPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, LinearLayout linearLayout2, ConstraintLayout lrtBgBottom,
      FrameLayout llSimpleBottom, AppCompatImageView imageShutterSon,
      AppCompatImageView imageShutterFather, AppCompatImageView imageIcon,
      AppCompatImageView imageClose, AppCompatImageView imageOk, AppCompatImageView imageCamera,
      AppCompatImageView imgCollect,
      LottieAnimationView voiceAnimation, LinearLayout lineImgFavorites,
      LinearLayout lineEditTranslation, LinearLayout lineDelete, LinearLayout lineCopyResults,
      LinearLayout linePlayRecord, LinearLayout lineShareFavorites,
      LinearLayout lineLanguageFavorites, LinearLayout linearLayout3,
      RoundRectView roundRectViewLangS, RoundRectView roundRectViewLangF,
      RelativeLayout relativeLayoutS, RelativeLayout relativeLayoutSt,
      RelativeLayout relativeLayoutSm, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      CustomToggleButton toggleButton, TextView textView1, TextView tvOrignal, TextView textSelect,
      TextView tvTranslation, View view1, View view2, View view3, View view4, View view5,
      View view6, ChildViewPager viewPagerT, ChildViewPager viewPagerD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = linearLayout1;
    this.llTranslate = linearLayout2;
    this.ivBack = imageShutterSon;
    this.ivCheckText = imageShutterFather;
    this.imageView3 = imageClose;
    this.imageView4 = imageOk;
    this.imageView5 = imageCamera;
    this.imageView6 = imgCollect;
    this.lottieView = voiceAnimation;
    // The field linearLayout3 takes lineImgFavorites; because the parameter linearLayout3 shadows
    // the field, the field is reached only through this.
    this.linearLayout3 = lineImgFavorites;
    this.linearLayout4 = lineEditTranslation;
    this.linearLayout5 = lineDelete;
    this.linearLayout6 = lineCopyResults;
    this.linearLayout7 = linePlayRecord;
    this.linearLayout8 = lineShareFavorites;
    this.llResultBottom = lineLanguageFavorites;
    // The bare name linearLayout3 here is the parameter, not the field set above, so
    // llOriginBottom gets that parameter's view and not lineImgFavorites.
    this.llOriginBottom = linearLayout3;
    this.resultView = roundRectViewLangS;
    this.originView = roundRectViewLangF;
    // Field relativeLayout1 comes from relativeLayoutS; the parameter named relativeLayout1 is
    // dropped.
    this.relativeLayout1 = relativeLayoutS;
    // The names cross over: field relativeLayout2 takes parameter relativeLayout3 and field
    // relativeLayout3 takes parameter relativeLayout2, so any renaming must keep this pairing.
    this.relativeLayout2 = relativeLayout3;
    this.relativeLayout3 = relativeLayout2;
    this.toggleButton = toggleButton;
    this.txtTitleCorResult = textView1;
    // textView2 holds tvTranslation; tvOrignal and textSelect, which come before it, are skipped.
    this.textView2 = tvTranslation;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.vpWords = viewPagerT;
    this.vpPictures = viewPagerD;
  }

  public abstract void setClick(View.OnClickListener click);
}
