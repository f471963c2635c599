/*
 * Holds typed references to the start page's views, each looked up once by id when the binding is
 * built, plus a nested binding for the included title bar. Callers get an instance only through
 * inflate, which always inflates a fresh layout whose root must be a RelativeLayout.
 */
package app.trans.simul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elretra.cameratranslator.R;

/** View binding of activity_simultaneous_home (the simultaneous translation start page). */
public final class ActivitySimultaneousHomeBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final RelativeLayout contentView;
    @NonNull public final ImageView bgImage;
    @NonNull public final LayoutSimulTitleBinding layoutTitle;
    @NonNull public final LinearLayout llTipsNew;
    @NonNull public final View topCover;
    @NonNull public final View bottomCover;
    @NonNull public final View waveLine;
    @NonNull public final TextView topButton;
    @NonNull public final TextView topTip;
    @NonNull public final TextView bottomButton;
    @NonNull public final TextView bottomTip;
    @NonNull public final ImageView mainButton;
    @NonNull public final ImageView swapButton;

    private ActivitySimultaneousHomeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        // contentView is the root itself, the same object that getRoot returns.
        contentView = rootView;
        bgImage = rootView.findViewById(R.id.bg_image);
        // The title bar is an included layout, so its views are reached through their own binding,
        // built on the include's root view.
        layoutTitle = LayoutSimulTitleBinding.bind(rootView.findViewById(R.id.layout_title));
        llTipsNew = rootView.findViewById(R.id.ll_tips_new);
        topCover = rootView.findViewById(R.id.top_cover);
        bottomCover = rootView.findViewById(R.id.bottom_cover);
        waveLine = rootView.findViewById(R.id.wave_line);
        topButton = rootView.findViewById(R.id.top_button);
        topTip = rootView.findViewById(R.id.top_tip);
        bottomButton = rootView.findViewById(R.id.bottom_button);
        bottomTip = rootView.findViewById(R.id.bottom_tip);
        mainButton = rootView.findViewById(R.id.main_button);
        swapButton = rootView.findViewById(R.id.swap_button);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimultaneousHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the cast below needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_simultaneous_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root of any other type throws ClassCastException here.
        return new ActivitySimultaneousHomeBinding((RelativeLayout) root);
    }
}
