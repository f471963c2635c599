/*
 * Abstract data-binding holder for a home tools screen with a banner, an icon, two Lottie
 * animation views, an included user card, a tools layout, a title layout and two lists. Most
 * fields are renamed from their parameters: imgIcon becomes ivCancelHB, llTools becomes llHongBao
 * and rlTitle becomes searchBar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylavio.wenldbanner.CylavioBanner;

public abstract class FragmentHomeToolsBinding extends ViewDataBinding {
  public FragmentHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CylavioBanner banner, ImageView imgIcon, LottieAnimationView loading, LottieAnimationView nodata,
      UserCardBinding includeUser, LinearLayout llTools, RelativeLayout rlTitle, RecyclerView rvSelectTool,
      RecyclerView rvTool, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivCancelHB = imgIcon;
    // loading goes to lavBanner and nodata goes to lavHB. Both are LottieAnimationView, so
    // swapping the two arguments still compiles.
    this.lavBanner = loading;
    this.lavHB = nodata;
    // The included layout is held as its own UserCardBinding, so its views are reached through
    // layoutTitle.
    this.layoutTitle = includeUser;
    this.llHongBao = llTools;
    this.searchBar = rlTitle;
    // rvSelectTool becomes rvMenu and rvTool becomes rvFun. Keep this pairing when editing
    // the parameters.
    this.rvMenu = rvSelectTool;
    this.rvFun = rvTool;
  }

  @NonNull
  public final CylavioBanner banner;

  @NonNull
  public final ImageView ivCancelHB;

  @NonNull
  public final LottieAnimationView lavBanner;

  @NonNull
  public final LottieAnimationView lavHB;

  @NonNull
  public final UserCardBinding layoutTitle;

  @NonNull
  public final LinearLayout llHongBao;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvFun;
}
