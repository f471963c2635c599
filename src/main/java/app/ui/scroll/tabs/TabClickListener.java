package app.ui.scroll.tabs;

import android.view.View;

import com.elretra.frame.views.title.CstTopBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabClickListener implements View.OnClickListener {
    public final Tab tab;

    public TabClickListener(Tab tab2) {
        this.tab = tab2;
    }

    @Override
    public final void onClick(View view) {
        Tab tab = this.tab;
        // Value is read but not used
        int value = CstTopBar.defaultValue;
        // A tab built without a listener ignores the click.
        if (tab.listener != null) tab.listener.onNetworkError();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
