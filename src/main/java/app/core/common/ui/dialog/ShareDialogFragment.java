/*
 * Bottom share sheet built as a DialogFragment from a ShareDialogParams, laid out as a
 * three-column grid or as a vertical list. onCreateView picks the layout, fills params.items with
 * three default entries (WeChat, QQ, more) when needed, and hands the dialog, the params and the
 * mode to a ShareAdapter. onStart then sizes the window to the display width. The remaining
 * overrides call super and then forward each lifecycle event to SensorsData tracking.
 */
package app.core.common.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ShareAdapter;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.model.bean.ShareItemBean;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Objects;

public class ShareDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_TYPE = 0;
    public ShareAdapter adapter;
    public TextView cancelView;
    /**
     * A single list is reused across view creations and then assigned into params.items, so after
     * the first fill both fields point at the same list.
     */
    public ArrayList<ShareItemBean> defaultItems;
    public ShareDialogParams params;
    public RecyclerView recyclerView;
    public boolean useGrid;

    /**
     * The listener ShareDialogParams carries; it takes the dialog, the adapter and an integer
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, ShareAdapter shareAdapter, int i);
    }

    /**
     * Leaves params null, and onCreateView needs it, so params must be set before the view is
     * created; the system rebuilds a shown sheet with it (a recreate), and that one closes.
     */
    public ShareDialogFragment() {
    }

    public ShareDialogFragment(ShareDialogParams params2, boolean gridLayout) {
        this.params = params2;
        this.useGrid = gridLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the dialog is built, which DialogFragment does after onCreate, or
        // the style has no effect.
        setStyle(1, R.style.ShareDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (a recreate) through the no-argument constructor: its params and
        // their callback are gone, so it closes.
        if (this.params == null) { dismissAllowingStateLoss(); return null; }
        int i;
        View view = LayoutInflater.from(getContext()).inflate(this.useGrid ? R.layout.dialog_share_grid : R.layout.dialog_share_list, null);
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.share_dialog_recycler);
        this.cancelView = (TextView) view.findViewById(R.id.share_dialog_cancel);
        // The grid layout always shows the default entries
        if (this.useGrid && this.params.items != null) {
            this.params.items.clear();
        }
        // In list mode, caller-supplied items are kept when there is at least one; for example,
        // two items stay as two, while an empty or null list becomes the three defaults.
        if (this.params.items == null || this.params.items.size() < 1) {
            ArrayList<ShareItemBean> arrayList = this.defaultItems;
            // Clearing instead of appending keeps a second view creation from doubling the entries
            // to six.
            if (arrayList == null) {
                this.defaultItems = new ArrayList<>();
            } else {
                arrayList.clear();
            }
            ArrayList<ShareItemBean> arrayList2 = this.defaultItems;
            // Each default entry uses a grid icon or a list icon, chosen by the same flag as the
            // layout.
            if (this.useGrid) {
                i = R.drawable.icon_share_wx_grid;
            } else {
                i = R.drawable.icon_share_wx;
            }
            arrayList2.add(new ShareItemBean(i, getResources().getString(R.string.share_wechat)));
            ArrayList<ShareItemBean> arrayList3 = this.defaultItems;
            int i2 = this.useGrid ? R.drawable.icon_share_qq_grid : R.drawable.icon_share_qq;
            arrayList3.add(new ShareItemBean(i2, getResources().getString(R.string.share_qq)));
            ArrayList<ShareItemBean> arrayList4 = this.defaultItems;
            arrayList4.add(new ShareItemBean(this.useGrid ? R.drawable.icon_share_more_grid : R.drawable.icon_share_more, getResources().getString(R.string.share_more)));
            // From here on, the adapter reads the same list object that defaultItems holds.
            this.params.items = this.defaultItems;
        }
        if (this.useGrid) {
            // With three columns, the three default entries fill exactly one row.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The adapter gets the dialog itself along with params, which carries both the items and
        // the listener.
        this.adapter = new ShareAdapter(getDialog(), this.params, this.useGrid);
        this.recyclerView.setAdapter(this.adapter);
        Objects.requireNonNull(this.params);
        this.cancelView.setOnClickListener(new CancelClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is sized
        // only when a dialog exists. The width is the full display width from the system metrics.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels, -2);
            dialog.getWindow().setGravity(80);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
