/*
 * Abstract binding base holding a TextView and a ViewPager. Both are received by position in the
 * constructor and kept as final public fields.
 */
package app.ui.binding.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MultipleImageBinding extends ViewDataBinding {

	// views
	public final TextView textView;
	public final ViewPager viewPager;

	public MultipleImageBinding(Object bindingComponent, View root, int localFieldCount
		, TextView tvMic, ViewPager vpOcr) {
    super(bindingComponent, root, localFieldCount);
		this.textView = tvMic;
		this.viewPager = vpOcr;
	}

}
