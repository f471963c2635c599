/*
 * Abstract binding that exposes a title text, a ComparisonImageView, a nested title-bar binding
 * and two side labels. It also holds two public variables, mTitle and mClickListener, which
 * concrete bindings fill through the abstract setTitle and setClick.
 */
package app.ui.binding.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ComparisonBinding3 extends ViewDataBinding {

	public String mTitle;
	public View.OnClickListener mClickListener;
	// views
	public final AppCompatTextView textTitle;
	public final ComparisonImageView comparisonImage;
	public final app.ui.binding2.TitleBarBinding3 titleLayout;
	public final AppCompatTextView textLeft;
	public final AppCompatTextView textRight;

	/**
	 * Views are taken by position, not by parameter name. The first argument becomes textTitle,
	 * the second comparisonImage and the fourth titleLayout, and the last two become textLeft and
	 * textRight.
	 */
	public ComparisonBinding3(Object bindingComponent, View root, int localFieldCount
		, AppCompatTextView image, ComparisonImageView rendersTitle, AppCompatImageView imageWatermark
		, app.ui.binding2.TitleBarBinding3 pagerView, RoundRectView rendersMask, AppCompatTextView modelTitle
		, AppCompatTextView modelDescription) {
    super(bindingComponent, root, localFieldCount);
		this.textTitle = image;
		this.comparisonImage = rendersTitle;
		this.titleLayout = pagerView;
		this.textLeft = modelTitle;
		this.textRight = modelDescription;
	}


	public abstract void setTitle(@Nullable String title);

	public abstract void setClick(@Nullable View.OnClickListener click);

}
