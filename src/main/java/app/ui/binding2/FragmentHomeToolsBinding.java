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

/**
 * Binding base for the home tools screen. It has no setters and only exposes views and the
 * included user card binding.
 */
public abstract class FragmentHomeToolsBinding extends ViewDataBinding {
  public FragmentHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CylavioBanner banner, ImageView imgIcon, LottieAnimationView loading, LottieAnimationView nodata,
      UserCardBinding includeUser, LinearLayout llTools, RelativeLayout rlTitle, RecyclerView rvSelectTool,
      RecyclerView rvTool, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.logoImage = imgIcon;
    this.loadingAnimation = loading;
    this.emptyAnimation = nodata;
    // The included layout is held as its own UserCardBinding, so its views are reached through
    // userCard.
    this.userCard = includeUser;
    this.toolsLayout = llTools;
    this.headerLayout = rlTitle;
    // rvSelectTool becomes toolsList and rvTool becomes gridList. Keep this pairing when editing
    // the parameters.
    this.toolsList = rvSelectTool;
    this.gridList = rvTool;
  }

  @NonNull
  public final CylavioBanner banner;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final UserCardBinding userCard;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final RecyclerView gridList;
}
