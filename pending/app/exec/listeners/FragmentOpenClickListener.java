package app.exec.listeners;

import android.view.View;

import com.hd.trans.framework.click.SingleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentOpenClickListener implements View.OnClickListener {

    public final HostPage page;

    public FragmentOpenClickListener(HostPage page) {
        this.page = page;
    }

    /**
     * Closes the host page first, then calls the activity's fragment manager; the click is
     * reported to Sensors Data last.
     */
    @SingleClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        page.close();
        page.activity.getSupportFragmentManager().QnEZyShl754();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
