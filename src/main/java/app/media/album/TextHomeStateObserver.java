/*
 * Maps the integer translation status onto the activity's views. On status 0, editing is restored
 * and the result views are hidden. On status 1, input and the translate action are locked. On
 * status 2, the result views are shown, and a non-VIP user outside the share flow gets a free-use
 * toast at most once per second. After the switch, inputContainer visibility is decided again from
 * recordAdapter and hasRecords.
 */
package app.media.album;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.prefs.UserSessionManager;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

/**
 * 文本翻译主页面状态观察器
 *
 * <p>功能：监听翻译状态（0 空闲、1 翻译中、2 翻译完成）的变化，
 * 并更新与翻译过程相关的 UI 及交互控件状态。</p>
 */
@SuppressWarnings("unused")
public final  class  TextHomeStateObserver
        implements Observer
{
    /** 所属的主界面 Activity 引用 */
    public final TextHomeNewActivity activity;

    /**
     * 构造函数，传入 Activity 并保存引用
     */
    public TextHomeStateObserver(TextHomeNewActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据状态改变 UI 与交互
     */
    @SuppressWarnings("all")
    public final @Override void onChanged(Object value) {
        // Unboxing throws for a null or non-Integer value. Values other than 0, 1 and 2 match no
        // case and only reach the record check below.
        int status = (Integer) value;
        TextHomeNewActivity self = this.activity;

        switch (status) {
            case 0: {
                self.clearButton.setEnabled(true);
                self.inputEditText.setEnabled(true);
                self.resultOverlay.setVisibility(View.GONE);
                self.resultPanel.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the swap layer's layout space while it is
                // hidden.
                self.swapAnimationLayer.setVisibility(View.INVISIBLE);
                self.inputContainer.setVisibility(View.VISIBLE);
                self.translatingTextView.setText(self.getResources().getString(R.string.text_trans_tip));
                break;
            }

            case 1: {
                // While translating, the result views keep their last visibility; only input and
                // actions are locked.
                self.translateIcon.setVisibility(View.GONE);
                self.setTranslateEnabled(false);
                self.clearButton.setEnabled(false);
                self.inputEditText.setEnabled(false);
                self.swapAnimationLayer.setVisibility(View.GONE);

                break;
            }

            case 2: {
                self.setTranslateEnabled(false);
                self.inputEditText.setEnabled(true);
                self.clearButton.setEnabled(true);
                self.resultOverlay.setVisibility(View.VISIBLE);
                self.resultPanel.setVisibility(View.VISIBLE);
                self.inputContainer.setVisibility(View.INVISIBLE);
                self.swapAnimationLayer.setVisibility(View.VISIBLE);

                UserSessionManager.INSTANCE.load();
                if(UserSessionManager.INSTANCE.refreshUser().isVip() == false &&
                        !self.fromShareFlow ) {

                    long current = System.currentTimeMillis();
                    // resumeTime acts as a one-second guard. E.g. with resumeTime at 10,000 ms, a
                    // completion at 10,800 does nothing, and one at 11,200 calls
                    // consumeWzfyFreeTime and moves resumeTime to 11,200.
                    if(current - self.resumeTime > 1000) {
                        // The result is kept as text for the format string and parsed back to
                        // compare with 0, which shows the out-of-quota toast and hides vipIcon.
                        String hasTime = Config.INSTANCE.consumeWzfyFreeTime()+"";
                        int time = Integer.parseInt(hasTime);
                        if (time == 0){
                            Toast.makeText(self, self.getString(R.string.wzfy_vip_over),Toast.LENGTH_SHORT).show();
                            self.vipIcon.setVisibility(View.GONE);
                        }else {
                            Toast.makeText(self, String.format(self.getString(R.string.wzfy_share_flow_hint),hasTime),Toast.LENGTH_SHORT).show();
                        }
                        self.resumeTime = current;
                    }

                }
                self.translatingTextView.setText(self.getResources().getString(R.string.text_trans_tip));
            }
        }

        /**
         * 没有记录时隐藏输入容器，否则在非完成状态下显示
         */
        if((self.recordAdapter == null) || (!self.hasRecords)){
            // This runs after the switch, so it overrides the VISIBLE set in case 0 when
            // recordAdapter is null or hasRecords is false.
            self.inputContainer.setVisibility(View.GONE);
        }
        else if (status != 2){
            // For status 1 and unknown values, this is the only line that makes inputContainer
            // visible.
            self.inputContainer.setVisibility(View.VISIBLE);
        }
    }
}
