/*
 * Holds final references to a text panel: a LinearLayout panel with title and subtitle texts, plus
 * footer and actions LinearLayouts and a footer text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding2 extends ViewDataBinding {
    public final LinearLayout panel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout footer;
    public final LinearLayout actions;
    public final TextView footerText;

    /**
     * The last argument, descriptionView, is stored as footerText. footer and actions are both
     * LinearLayouts, so only their order in the call tells them apart.
     */
    public TextPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout panel, TextView titleView,
                                TextView subtitleView, LinearLayout footer,
                                LinearLayout actions, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panel = panel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footer = footer;
        this.actions = actions;
        this.footerText = descriptionView;

    }

}
