/*
 * Abstract holder for a layout with a banner and a search area that keeps seven of the ten views
 * it is given. Several views are stored under field names unlike their parameter names:
 * searchLayout in btnBack, contentLayout in btnPop, titleText in btnStart, searchInput in
 * etHeight, searchIcon in ivUnit and cancelText in tvUnit.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.ClearEditTextView;
import com.cylavio.wenldbanner.CylavioBanner;

public abstract class SearchBannerBinding extends ViewDataBinding {

    @NonNull
    public final CylavioBanner banner;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final LinearLayout btnPop;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final ClearEditTextView etHeight;

    @NonNull
    public final ImageView ivUnit;

    @NonNull
    public final TextView tvUnit;

    /**
     * spaceBefore, spaceAfter and statusText are accepted but not kept; a subclass must still pass
     * views in this exact order.
     */
    public SearchBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CylavioBanner banner, RelativeLayout searchLayout, LinearLayout contentLayout, TextView titleText, ClearEditTextView searchInput, ImageView searchIcon, Space spaceBefore, Space spaceAfter, TextView statusText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnBack = searchLayout;
        this.btnPop = contentLayout;
        this.btnStart = titleText;
        this.etHeight = searchInput;
        this.ivUnit = searchIcon;
        this.tvUnit = cancelText;
    }
}
