package app.ui.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final ShapeableImageView shapeableImageView;

  public final AppCompatImageView imageView;

  public final TextView textView;

  /**
   * shapeImageView, headView and tvName become shapeableImageView, imageView and textView;
   * editLayout is stored in no field.
   */
  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImageView, AppCompatImageView headView, LinearLayoutCompat editLayout,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeableImageView = shapeImageView;
    this.imageView = headView;
    this.textView = tvName;
  }
}
