/*
 * Abstract data-binding base for a layout with a ConstraintLayout root and one image view. It also
 * provides the static inflate and bind entry points that build it from dialog_marketing_campaign.
 * Each convenience overload fills in DataBindingUtil's default component and delegates to the
 * deprecated overload that takes a component explicitly.
 */
package app.ui.main.binding2;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The marketing banner dialog: its root and the banner image that opens the cashier.
 */
public abstract class MarketingCampaignDialogBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block. As a blank static final it is not a compile-time constant,
     * so reads go through the field at run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public MarketingCampaignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , android.widget.ImageView actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

  @NonNull
  public static MarketingCampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false, default
    // component), which builds the view without attaching it to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingCampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource under root and returns the binding created for
    // it. Per LayoutInflater's rule, the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<MarketingCampaignDialogBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_marketing_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingCampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingCampaignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<MarketingCampaignDialogBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_marketing_campaign, null, false, component);
  }

  public static MarketingCampaignDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingCampaignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view under this layout ID and casts it to this
    // type.
    return (MarketingCampaignDialogBinding) bind(component, view, com.elretra.cameratranslator.R.layout.dialog_marketing_campaign);
  }
}
