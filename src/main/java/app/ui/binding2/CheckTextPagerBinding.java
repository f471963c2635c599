/*
 * Abstract binding for a paged text-check layout. A concrete subclass finds the views, hands them
 * to this constructor, and stores an RCCheckTextFragment.CheckTextListener through
 * setPageListener. The left and right image buttons, the title, subtitle and counter text, and the
 * left layout sit around a ViewPager.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class CheckTextPagerBinding extends ViewDataBinding {
    public final AppCompatImageButton buttonLeft;
    public final AppCompatImageButton buttonRight;
    public final TextView counterText;
    public final LinearLayout leftLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ViewPager viewPager;
    /**
     * Holds the listener for the pages; Java starts it as null until something assigns it.
     */
    public RCCheckTextFragment.CheckTextListener pageListener;

    public CheckTextPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftLayout, AppCompatImageButton buttonLeft, AppCompatImageButton buttonRight
        , LinearLayout contentLayout, RelativeLayout footerLayout, RoundRectView roundView1
        , RoundRectView roundView2, AppCompatTextView titleText, AppCompatTextView subtitleText
        , TextView counterText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.viewPager = viewPager;
    }

    /**
     * Each concrete subclass decides how the listener is stored and applied to its views, so
     * callers go through this method rather than writing pageListener directly.
     */
    public abstract void setPageListener(RCCheckTextFragment.CheckTextListener pageListener);
}
