/*
 * Callback run after a permission step for playing a saved record's voice: if the voice limit
 * check passes for the held activity, it plays the record at the given position in the tapped view
 * and reports limit usage.
 */
package app.translate.ui.home;

import android.view.View;

import app.translator.common.module.tools.helper.permission.DoNextCallback;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public class PermissionDeniedListener implements DoNextCallback {

    private final ActivityHolder host;
    private final View view;
    private final int position;

    public PermissionDeniedListener(ActivityHolder host, View view, int position) {

        this.host = host;
        this.view = view;
        this.position = position;
    }

    @Override
    public void doNext() {
        if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1041)) {
            VoiceHomeTwoNewActivity.playRecordVoice(host.activity, ((VoicePlayView) view), position);
            host.activity.reportLimitUsage();
        }
    }
}
