/*
 * Hand-written ViewBinding for the old simultaneous-translation start page. It inflates the layout
 * and looks up every child view by id once, in the constructor. Fields are plain lookups on the
 * root, with no dirty tracking or rebinding. The included title bar is wrapped by binding its own
 * root view.
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hd.trans.R;

import app.trans.simul.databinding.LayoutSimulTitleBinding;

/** View binding of activity_simultaneous_home2 (the old simultaneous start page). */
public final class ActivitySimultaneousHome2Binding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    /**
     * The same RelativeLayout object as rootView, exposed publicly under another name.
     */
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final ImageView ivBackground;
    @NonNull public final LayoutSimulTitleBinding layoutTitle;
    @NonNull public final LinearLayout llTipsNew;
    @NonNull public final RelativeLayout rlTopLayout;
    @NonNull public final FrameLayout topLayout;
    @NonNull public final ImageView ivShareOne;
    @NonNull public final TextView topButton;
    @NonNull public final TextView topTip;
    @NonNull public final RelativeLayout rlBottomLayout;
    @NonNull public final FrameLayout bottomLayout;
    @NonNull public final ImageView ivShareTwo;
    @NonNull public final TextView bottomButton;
    @NonNull public final TextView bottomTip;

    private ActivitySimultaneousHome2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        contentLayout = rootView;
        // findViewById returns null if the inflated layout lacks the id, which would leave a field
        // null despite its annotation.
        ivBackground = rootView.findViewById(R.id.iv_background);
        // The include's root is found by its include id and handed to the title binding's bind,
        // which reads the title views beneath it.
        layoutTitle = LayoutSimulTitleBinding.bind(rootView.findViewById(R.id.layout_title));
        llTipsNew = rootView.findViewById(R.id.ll_tips_new);
        rlTopLayout = rootView.findViewById(R.id.rl_top_layout);
        topLayout = rootView.findViewById(R.id.top_layout);
        ivShareOne = rootView.findViewById(R.id.iv_share_one);
        topButton = rootView.findViewById(R.id.top_button);
        topTip = rootView.findViewById(R.id.top_tip);
        rlBottomLayout = rootView.findViewById(R.id.rl_bottom_layout);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        ivShareTwo = rootView.findViewById(R.id.iv_share_two);
        bottomButton = rootView.findViewById(R.id.bottom_button);
        bottomTip = rootView.findViewById(R.id.bottom_tip);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimultaneousHome2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the root is cast and bound before being added to
        // the parent.
        View root = inflater.inflate(R.layout.activity_simultaneous_home2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return new ActivitySimultaneousHome2Binding((RelativeLayout) root);
    }
}
