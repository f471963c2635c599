/*
 * Runs once permission to play a record is granted. It checks the voice usage limit with code
 * 1041, plays the record at the given position in the given view, and then reports the usage.
 */
package app.translate.ui.home;

import android.view.View;

import com.hd.trans.utils.PermissionCallback;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 语音播放权限回调 — 通过次数检查后播放指定位置的语音并记录使用
 */
public class PlayTtsPermissionCallback implements PermissionCallback {
    public final ActivityHolder holder;
    public final View view;
    public final int position;

    public PlayTtsPermissionCallback(ActivityHolder holder, View view, int position) {
        this.holder = holder;
        this.view = view;
        this.position = position;
    }

    @Override
    public void doNext() {
        // When the limit check fails, the method returns here, so nothing plays.
        if (!VoiceHomeTwoNewActivity.checkVoiceLimit(holder.activity, 1041)) {
            return;
        }
        // The view must be a VoicePlayView, or the cast throws.
        VoiceHomeTwoNewActivity.playRecordVoice(holder.activity, (VoicePlayView) view, position);
        // Usage is reported only after playRecordVoice runs, so a blocked attempt is never counted.
        holder.activity.reportLimitUsage();
    }
}
