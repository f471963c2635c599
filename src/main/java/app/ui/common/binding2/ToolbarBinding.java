/*
 * Abstract binding base for a toolbar screen with an included title bar, a list, a back icon, an
 * action text and a title text; subclasses must supply setters for the back listener and the
 * title.
 */
package app.ui.common.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.TitleBarBinding3;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final TitleBarBinding3 titleLayout;
    public final RecyclerView recyclerView;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView actionText;
    public final AppCompatTextView titleText;

    public View.OnClickListener backListener;
    public String title;

    /**
     * Views are matched by position, not by parameter name; for example, leftFrame fills
     * recyclerView and rightIcon fills actionText.
     */
    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                          AppCompatTextView title, AppCompatImageView leftIcon, TitleBarBinding3 topLayout,
                          RoundRectView shapeView, RoundRectView toggleButton, RecyclerView leftFrame,
                          AppCompatTextView rightIcon, AppCompatTextView centerIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.backIcon = leftIcon;
        this.titleLayout = topLayout;
        this.recyclerView = leftFrame;
        this.actionText = rightIcon;
    }

    public abstract void setBackListener(View.OnClickListener clickListener);

    public abstract void setTitle(String s);
}
