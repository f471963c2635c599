/*
 * A Runnable that makes the voice screen's right panel background fully transparent, with alpha
 * and every colour channel zero, when it runs.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 清除视图背景色
 * 实现 Runnable，将 rightPanelView 背景设为透明
 */
public final class ClearVoiceBackground implements Runnable {
    public final VoiceHomeTwoNewActivity activity;

    public ClearVoiceBackground(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rightPanelView.setBackgroundColor(0x00000000);
    }
}
