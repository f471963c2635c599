/*
 * A Runnable that makes the voice screen's placeholderViewA background fully transparent, with
 * alpha and every colour channel zero, when it runs.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 重置视图背景为透明
 * 实现 Runnable，将 placeholderViewA 背景设为透明色 (0x00000000)
 */
public final class ResetBackgroundRunnable implements Runnable {
    public final VoiceHomeTwoNewActivity activity;

    public ResetBackgroundRunnable(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.placeholderViewA.setBackgroundColor(0x00000000);
    }
}
