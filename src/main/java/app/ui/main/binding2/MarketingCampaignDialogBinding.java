package app.ui.main.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only rootLayout as a field. bottomImage is taken by the constructor but not stored.
 */
public abstract class MarketingCampaignDialogBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant and readers load it at
     * run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public MarketingCampaignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , android.widget.ImageView bottomImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
