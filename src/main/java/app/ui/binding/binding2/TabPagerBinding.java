/*
 * Abstract binding base holding a TabLayout, a nested title-bar binding and a ViewPager. It also
 * holds the mTitle and mClickListener variables, which concrete bindings set through the abstract
 * setTitle and setClick.
 */
package app.ui.binding.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

	public String mTitle;
	public View.OnClickListener mClickListener;
	// views
	public final TabLayout tabLayout;
	public final app.ui.binding2.TitleBarBinding3 titleLayout;
	public final ViewPager viewPager;

	/**
	 * Views are positional: the first becomes tabLayout, the second titleLayout and the third
	 * viewPager.
	 */
	public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
		, TabLayout closeLayout, app.ui.binding2.TitleBarBinding3 pagerTitle, ViewPager slider) {
    super(bindingComponent, root, localFieldCount);
		this.tabLayout = closeLayout;
		this.titleLayout = pagerTitle;
		this.viewPager = slider;
	}


	public abstract void setTitle(@Nullable String title);

	public abstract void setClick(@Nullable View.OnClickListener click);

}
