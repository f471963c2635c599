/*
 * Callback whose doNext decides how voice input starts. A non-VIP user with free times left goes
 * to the activity's consumeFreeTimes. Otherwise input starts only if the voice-limit check passes.
 * The constructor's flag is passed unchanged to whichever activity method runs.
 */
package app.translate.ui.home;

import app.prefs.UserSessionManager;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.utils.PermissionCallback;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public class VipPermissionCallback implements PermissionCallback {

    public final boolean flag;

    public final VoiceHomeTwoNewActivity activity;

    public VipPermissionCallback(VoiceHomeTwoNewActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override // com.hd.trans.utils.PermissionCallback
    public void doNext() {
        if (!UserSessionManager.INSTANCE.getUserInfo().isVip() && Config.INSTANCE.hasYyfyFreeTimes()) {
            Limit4UseListenner limit4UseListener = VoiceHomeTwoNewActivity.limitListener;
            this.activity.consumeFreeTimes(this.flag);
        } else if (VoiceHomeTwoNewActivity.checkVoiceLimit(this.activity, 1027)) {
            this.activity.startVoiceInput(this.flag);
        }
    }
}
