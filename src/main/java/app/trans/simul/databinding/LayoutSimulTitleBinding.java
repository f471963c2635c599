/*
 * Holds typed references to the title bar's views, found by id under a root view that is already
 * inflated; the page's binding creates it through bind with the include's root, so this class
 * never inflates anything itself.
 */
package app.trans.simul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elretra.cameratranslator.R;

/** View binding of layout_simul_title (the simultaneous home's title bar and language pair). */
public final class LayoutSimulTitleBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivLeft;
    @NonNull public final ImageView ivRight;
    @NonNull public final LinearLayout leftBt;
    @NonNull public final LinearLayout rightBt;
    @NonNull public final ImageView iconExchange;
    @NonNull public final ImageView ivDirectionDown1;
    @NonNull public final ImageView ivDirectionDown2;
    @NonNull public final TextView tvFrom;
    @NonNull public final TextView tvTo;

    /**
     * Each lookup searches only within rootView, so ids used elsewhere on the page resolve to the
     * title bar's own views.
     */
    private LayoutSimulTitleBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivLeft = rootView.findViewById(R.id.iv_left);
        ivRight = rootView.findViewById(R.id.iv_right);
        leftBt = rootView.findViewById(R.id.left_bt);
        rightBt = rootView.findViewById(R.id.right_bt);
        iconExchange = rootView.findViewById(R.id.icon_exchange);
        ivDirectionDown1 = rootView.findViewById(R.id.iv_direction_down1);
        ivDirectionDown2 = rootView.findViewById(R.id.iv_direction_down2);
        tvFrom = rootView.findViewById(R.id.tv_from);
        tvTo = rootView.findViewById(R.id.tv_to);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimulTitleBinding bind(@NonNull View rootView) {
        return new LayoutSimulTitleBinding(rootView);
    }
}
