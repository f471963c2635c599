/*
 * Abstract binding base for a panel with left, center, right and bottom areas, a toggle button, a
 * title and a subtitle. A subclass maps the views, passes them in positionally and must supply
 * setClick.
 */
package app.ui.common.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class PanelBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    public final LinearLayout bottomLayout;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView centerIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatImageView bottomIcon;
    public final CustomToggleButton toggleButton;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;

    public View.OnClickListener clickListener;

    /**
     * Parameter names do not match the fields they fill, and the assignments below are the real
     * mapping. For example, topLayout becomes leftLayout, leftFrame becomes centerLayout and
     * centerLayout becomes toggleButton, so callers must pass views by position, not by name.
     */
    public PanelBinding(Object bindingComponent, View root, int localFieldCount,
                        LinearLayout topLayout, LinearLayout leftFrame, LinearLayout rightIcon,
                        LinearLayout centerIcon, ConstraintLayout rightFrame, FrameLayout leftIcon,
                        FrameLayout bottomIcon, AppCompatImageView shapeView, AppCompatImageView toggleButton,
                        AppCompatImageView title, AppCompatImageView subtitle, RoundRectView leftLayout, CustomToggleButton centerLayout, AppCompatTextView rightLayout, TextView bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = topLayout;
        this.centerLayout = leftFrame;
        this.rightLayout = rightIcon;
        this.bottomLayout = centerIcon;
        this.leftFrame = leftIcon;
        this.rightFrame = bottomIcon;
        this.leftIcon = shapeView;
        this.centerIcon = toggleButton;
        this.rightIcon = title;
        this.bottomIcon = subtitle;
        this.toggleButton = centerLayout;
        this.titleText = rightLayout;
        this.subtitleText = bottomLayout;
    }

    /**
     * Each subclass decides how the given listener reaches its views.
     */
    public abstract void setClick(View.OnClickListener clickListener);
}
