/*
 * Handles the outcome of the voice permission request. A permanent denial opens the app settings
 * unless a permission dialog was shown, and a plain denial does nothing. A grant either spends
 * free times or, after the voice limit check, starts voice input, passing the stored flag in both
 * cases.
 */
package app.translate.ui.home;

import app.permission.fragment.PermissionResultCallback;
import app.translator.common.module.tools.helper.permission.FragmentHelper;
import app.prefs.UserSessionManager;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import java.util.List;

public class VoicePermissionCallback implements PermissionResultCallback {
	private final VoiceHomeTwoNewActivity activity;
	private final boolean flag;

	public VoicePermissionCallback(VoiceHomeTwoNewActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onPermissionDeniedPermanently(boolean isPermissionDialogShow, int requestFrom, List<String> permissions) {
		if (!isPermissionDialogShow) {
			FragmentHelper.openAppSettings(activity);
		}
	}

	@Override
	public void onPermissionDenied(int requestFrom, List<String> permissions) {
	}

	@Override
	public void onPermissionGranted(int requestFrom) {
		// Non-VIP users with free times left go to consumeFreeTimes; VIP users, and users with
		// none left, go through the limit check.
		if (!UserSessionManager.INSTANCE.getUserInfo().isVip() && Config.INSTANCE.hasYyfyFreeTimes()) {
			activity.consumeFreeTimes(flag);
		} else if (VoiceHomeTwoNewActivity.checkVoiceLimit(activity, 1027)) {
			activity.startVoiceInput(flag);
		}
	}
}
