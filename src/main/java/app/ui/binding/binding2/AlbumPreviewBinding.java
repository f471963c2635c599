/*
 * Holds the seven views of the album preview layout as final public fields. Each is set once in
 * the constructor and never reassigned, so callers read them directly instead of looking views up.
 */
package app.ui.binding.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the album preview screen's binding (activity_album_preview, AlbumPreviewActivity).
 */
public abstract class AlbumPreviewBinding extends ViewDataBinding {

	public final RelativeLayout previewArea;
	public final ImageView ivSelected;
	public final ImageView ivPreview;
	public final LinearLayout llSelected;
	public final LinearLayout backView;
	public final TextView tvAllNum;
	public final TextView tvDeoSelectedCount;

	/**
	 * Arguments are positional, so a subclass must pass the views in exactly this order. Swapping
	 * two of the same type, such as the two ImageViews, still compiles but puts each view in the
	 * wrong field.
	 */
	public AlbumPreviewBinding(Object bindingComponent, View root, int localFieldCount
		, RelativeLayout previewArea, ImageView ivSelected, ImageView ivPreview, LinearLayout llSelected
		, LinearLayout backView, TextView tvAllNum, TextView tvDeoSelectedCount) {
    super(bindingComponent, root, localFieldCount);
		this.previewArea = previewArea;
		this.ivSelected = ivSelected;
		this.ivPreview = ivPreview;
		this.llSelected = llSelected;
		this.backView = backView;
		this.tvAllNum = tvAllNum;
		this.tvDeoSelectedCount = tvDeoSelectedCount;
	}

}
