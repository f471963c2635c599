package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public final class VoiceRefreshCallback implements mY$kA9L.ThOiLn2.yto4xR4cUoA.sR$38Ll.$G1UfW.sR$38Ll {
	private final VoiceHomeTwoNewActivity activity;

	public VoiceRefreshCallback(VoiceHomeTwoNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void yto4xR4cUoA(mY$kA9L.ThOiLn2.yto4xR4cUoA.sR$38Ll.DVJYFsBr.oMvzzuj refreshLayout) {
		// Every refresh request reloads the records; the layout argument is not used.
		activity.loadRecords();
	}
}
