package app.exec.listeners;

import android.view.View;

import com.hd.trans.framework.click.SingleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentOpenClickListener implements View.OnClickListener {

    public final VoiceTranslateFragment page;

    public FragmentOpenClickListener(VoiceTranslateFragment page) {
        this.page = page;
    }

    /**
     * Releases the page's recognition and translation first, then pops the page off the back stack; the click is
     * reported to Sensors Data last.
     */
    @SingleClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        page.releaseComponents();
        page.homeActivity.getSupportFragmentManager().popBackStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
