/*
 * Abstract data-binding holder for a main screen made of a tab header, a title, several layouts
 * with icons, a toggle button, two labels and a ViewPager2 for page content. The constructor
 * copies the views it receives into final fields, so callers can reach them without lookups. A
 * single click listener variable is exposed through the abstract setClick, and the concrete
 * subclass builds the instance from the inflated layout and implements that setter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elretra.cameratranslator.ui.view.CustomToggleButton;

public abstract class MainPagerBinding extends ViewDataBinding {
    public final LinearLayout tabLeftLayout;
    public final LinearLayout tabRightLayout;
    public final TextView titleText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final RelativeLayout contentLayout;
    public final CustomToggleButton toggleButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ViewPager2 pager;

    /**
     * Listener variable exposed to the layout; setClick is declared to take null.
     */
    public View.OnClickListener clickListener;

    /**
     * Arguments arrive in the order the concrete subclass passes them; keep that order when adding
     * views, because several parameters share a type and a swapped pair would still compile.
     */
    public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout tabLeftLayout, LinearLayout tabRightLayout, TextView titleText
        , LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout
        , ConstraintLayout container, LinearLayout tabLayout, AppCompatImageView firstIcon
        , AppCompatImageView secondIcon, AppCompatImageView thirdIcon
        , AppCompatImageView fourthIcon, LinearLayout fifthLayout, LinearLayout sixthLayout
        , RelativeLayout contentLayout, CustomToggleButton toggleButton, TextView firstLabel
        , TextView secondLabel, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLeftLayout = tabLeftLayout;
        this.tabRightLayout = tabRightLayout;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        // fourthLayout is filled from the tabLayout argument, so it refers to the view passed in
        // that position rather than to a separately named fourth layout.
        this.fourthLayout = tabLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.contentLayout = contentLayout;
        this.toggleButton = toggleButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.pager = pager;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
