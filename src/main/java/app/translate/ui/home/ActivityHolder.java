/*
 * Wraps a VoiceHomeTwoNewActivity as the adapter's click callback, so callbacks such as the TTS
 * permission callback can reach that screen through it.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import app.ui.adapter2.VoiceRecordAdapter;

/**
 * 持有 VoiceHomeTwoNewActivity 的列表点击回调
 */
public class ActivityHolder implements VoiceRecordAdapter.ClickCallback {

    public final VoiceHomeTwoNewActivity activity;

    public ActivityHolder(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }


}
