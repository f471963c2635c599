package app.ui.binding.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumPreviewBinding extends ViewDataBinding {

	// views
	public final RelativeLayout layoutRoot;
	public final ImageView imageFirst;
	public final ImageView imageSecond;
	public final LinearLayout layoutList;
	public final TextView textFirst;
	public final TextView textSecond;

	/**
	 * The adLayout argument is dropped. The other views are stored by position under new names,
	 * for example imageSelect becomes imageFirst and camera becomes layoutList.
	 */
	public AlbumPreviewBinding(Object bindingComponent, View root, int localFieldCount
		, RelativeLayout layoutRoot, ImageView imageSelect, ImageView imageCamera, LinearLayout camera
		, LinearLayout adLayout, TextView textLabel, TextView textDesc) {
    super(bindingComponent, root, localFieldCount);
		this.layoutRoot = layoutRoot;
		this.imageFirst = imageSelect;
		this.imageSecond = imageCamera;
		this.layoutList = camera;
		this.textFirst = textLabel;
		this.textSecond = textDesc;
	}

}
