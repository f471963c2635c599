package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.FilterView;
import com.elretra.cameratranslator.ui.view.WaterMarkView;

/**
 * Abstract binding holder for a filter panel: a container, a preview image, an icon and three
 * dividers, kept in public final fields. The constructor forwards the binding component, root and
 * field count to ViewDataBinding before assigning the fields. mClick is a public listener slot,
 * and this class declares no setter for it.
 */
public abstract class FilterPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Defaults to null and is not final, so callers can assign or clear it at any time.
   */
  public View.OnClickListener mClick;

  /**
   * The parameter list is positional, with runs of the same type: four ConstraintLayouts, several
   * AppCompatImageViews and three FilterViews. A call that reorders arguments of the same type
   * still compiles but wires the wrong views.
   */
  public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout container, ConstraintLayout layContent,
      ConstraintLayout layPanel, ConstraintLayout layBeauty, ConstraintLayout layFilter,
      ImageView previewImage, AppCompatImageView magicIcon, AppCompatImageView mosaicIcon,
      AppCompatImageView beautyIcon, FilterView writeIcon, AppCompatImageView imageIcon,
      FilterView sceneIcon, FilterView markIcon, LinearLayout layMagic, LinearLayout layMosaic,
      RelativeLayout layBeautyPanel, TextView beautyText, TextView intensityText, View divider,
      View topDivider, View bottomDivider, WaterMarkView sceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.previewImage = previewImage;
    this.filterIcon = magicIcon;
    this.divider = divider;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
