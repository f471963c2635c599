/*
 * Holds a back button, tab strip, nested TitleBarBinding3 and view pager for a tabbed screen, plus
 * a title and a click listener that subclasses set through the abstract setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

    /**
     * mTitle and mClickListener are not final and start null. Nothing here assigns them, unlike
     * the four view fields fixed in the constructor.
     */
    @Nullable
    public String mTitle;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public final AppCompatImageButton backButton;
    @Nullable
    public final TabLayout tabLayout;
    @Nullable
    public final TitleBarBinding3 toolbar;
    @Nullable
    public final ViewPager viewPager;

    public TabLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, TabLayout tabLayout, TitleBarBinding3 toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
