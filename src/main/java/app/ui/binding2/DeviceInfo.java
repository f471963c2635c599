package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the device info layout binding. It holds the views a concrete binding fills from its
 * bindings array.
 */
public abstract class DeviceInfo extends ViewDataBinding{
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout container;
    public final androidx.recyclerview.widget.RecyclerView primaryRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView secondaryRecyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView footerView;

    public DeviceInfo(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.RelativeLayout container
        , androidx.recyclerview.widget.RecyclerView primaryRecyclerView
        , android.widget.RelativeLayout primarySettingsView
        , android.widget.LinearLayout primaryLayout
        , androidx.recyclerview.widget.RecyclerView secondaryRecyclerView
        , android.widget.TextView titleView
        , android.widget.RelativeLayout secondarySettingsView
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
    ) {
      // localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
      // Subclasses pass their own count.
      super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
