/*
 * LiveData observer that moves the voice translation screen between idle and listening. State 0
 * clears the input text, re-enables the reverse, translate, send and refresh controls, and hides
 * the overlay. State 1 shows the listening hints, hides the empty layout, disables those controls,
 * shows the overlay, clears stateFlag, and posts EnableFlagRunnable one second later. Any other
 * value changes nothing.
 */
package app.translate.core.ui.tools.home;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.LanguageTips;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import app.translate.core.ui.tools.viewmodel.TranslateViewModel;
import app.translate.ui.home.EnableFlagRunnable;

public final class VoiceStateObserver implements Observer {
    public final VoiceHomeTwoNewActivity activity;

    public VoiceStateObserver(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o){
        VoiceHomeTwoNewActivity activity = this.activity; VoiceHomeTwoNewActivity this_ = activity;
        int intValue = (Integer) o;
        Limit4UseListenner todayLimit4UseListenner = VoiceHomeTwoNewActivity.limitListener;
        if (intValue != 0) {
            if (intValue == 1) {
                TranslateViewModel model = this_.viewModel;
                // Listening requires a selected language. The LiveData may be created here with no
                // value, and the default hints are then shown.
                if (model.recognizeLanguage == null) {
                    model.recognizeLanguage = new MutableLiveData<>();
                }
                // getValue returns null while the LiveData holds no value, which leads to the
                // default hint texts.
                HuDunLanguage huDunLanguage = model.recognizeLanguage.getValue();
                // The tips map is keyed by language name; a null language skips the lookup, which
                // avoids calling getName on null.
                LanguageTips languageTips = huDunLanguage == null ? null : TransInit.getLanguageTipsMap().get(huDunLanguage.getName());
                if (languageTips == null) {
                    this_.hintLabel.setText("正在聆听");
                    this_.resultText.setText("点击停止");
                } else {
                    if (TextUtils.isEmpty(languageTips.getTipsSb()))
                        this_.hintLabel.setText("正在聆听");
                    else
                        this_.hintLabel.setText("正在聆听");
                    if (TextUtils.isEmpty(languageTips.getTipsJs()))
                        this_.resultText.setText("点击停止");
                    else
                        this_.resultText.setText("点击停止");
                }
                this_.emptyLayout.setVisibility(View.GONE);
                // These controls stay disabled while listening, so their taps have no effect until
                // state 0 enables them again.
                this_.reverseLayout.setEnabled(false);
                this_.translateLayout.setEnabled(false);
                this_.sendButton.setEnabled(false);
                this_.overlayLayout.setVisibility(View.VISIBLE);
                this_.refreshLayout.setEnabled(false);
                // stateFlag stays false for at least the 1000 ms delay, and TranslateClickListener
                // ignores taps while it is false.
                this_.stateFlag = false;
                this_.handler.postDelayed(new EnableFlagRunnable(this_), 1000L);
            }
        } else {
            // Returning to idle empties the input text before the controls are enabled again.
            this_.inputText.setText("");
            this_.reverseLayout.setEnabled(true);
            this_.translateLayout.setEnabled(true);
            this_.sendButton.setEnabled(true);
            this_.overlayLayout.setVisibility(View.GONE);
            this_.refreshLayout.setEnabled(true);
        }
    }
}
