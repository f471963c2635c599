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
     * The views of the AR length and area screens, stored under the names the screens read
     * (textInfo is tvStep, layoutContainer is viewStep). Callers must pass views in parameter
     * order, not by field name.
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
        this.btnBack = layoutMain;
        this.btnCamera = btnAction;
        this.btnClear = layoutSecondary;
        this.tvGuideTip = textTitle;
        this.tvResult = textSubtitle;
        this.tvStep = textInfo;
        this.viewStep = layoutContainer;
    }
    public final LinearLayout btnBack;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnClear;
    public final TextView tvGuideTip;
    public final TextView tvResult;
    public final TextView tvStep;
    public final LinearLayout viewStep;
}
