/*
 * Abstract data-binding base for one image list item: a thumbnail, name, size, date and status
 * texts, and check and delete images, grouped in an info layout inside a frame. The constructor
 * copies every view argument into a public final field of the same name, so the item's code
 * reaches each view directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ConvertImageItemBinding extends ViewDataBinding {
  public final AppCompatImageView checkImage;

  public final AppCompatTextView dateText;

  public final AppCompatImageView deleteImage;

  public final AppCompatTextView nameText;

  public final FrameLayout itemLayout;

  public final LinearLayoutCompat infoLayout;

  public final AppCompatTextView sizeText;

  public final AppCompatImageView thumbnail;

  public final AppCompatTextView statusText;

  /**
   * Arguments arrive in a different order from the field declarations; each is matched by name,
   * not by position.
   */
  public ConvertImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemLayout, AppCompatImageView checkImage, AppCompatImageView deleteImage,
      AppCompatImageView thumbnail, LinearLayoutCompat infoLayout, AppCompatTextView dateText,
      AppCompatTextView nameText, AppCompatTextView sizeText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.checkImage = checkImage;
    this.deleteImage = deleteImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
  }
}
