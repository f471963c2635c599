package app.core.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBaseBinding extends ViewDataBinding {
    /**
     * The textInfo argument is stored as textHint and layoutContainer as layoutFooter. Callers
     * must pass views in parameter order, not by field name.
     */
    public BottomBarBaseBinding(Object _bindingCompoent, View _root, int _localFieldCount
        , LinearLayout layoutMain
        , AppCompatImageButton btnAction
        , LinearLayout layoutSecondary
        , FrameLayout layoutFrame
        , ImageView imageLogo
        , ConstraintLayout layoutSelected
        , TextView textTitle
        , TextView textSubtitle
        , TextView textInfo
        , LinearLayout layoutContainer
    ) {
        super(_bindingCompoent, _root, _localFieldCount);
        this.layoutMain = layoutMain;
        this.btnAction = btnAction;
        this.layoutSecondary = layoutSecondary;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textHint = textInfo;
        this.layoutFooter = layoutContainer;
    }
    public final LinearLayout layoutMain;
    public final AppCompatImageButton btnAction;
    public final LinearLayout layoutSecondary;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textHint;
    public final LinearLayout layoutFooter;
}
