package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class VoiceRefreshCallback implements OnRefreshListener {
	private final VoiceHomeTwoNewActivity activity;

	public VoiceRefreshCallback(VoiceHomeTwoNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(RefreshLayout refreshLayout) {
		// A pull asks whether to clear all records; the layout argument is not used.
		activity.showClearConfirm();
	}
}
