/*
 * Receives the outcome of translating one voice record again and writes it back to the record, the
 * result list and the database. Both paths first set the record's translate state. A blank result
 * only shows an error, while a real result is stored, selected in the list and tracked.
 */
package app.translate.ui.home;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public class VoiceRetranslateCallback implements TranslateCallback {
	private final VoiceHomeTwoNewActivity activity;
	private final TranslateRecord record;

	public VoiceRetranslateCallback(VoiceHomeTwoNewActivity activity, TranslateRecord record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public void onTranslateCompleted(String resultContent,
									 String originalLanguage, String namedTranslateLanguage, boolean hasMoreLanguages) {
		record.setTranslateState(0);
		activity.resultAdapter.notifyDataSetChanged();
		// Blank or whitespace-only text returns early, so neither the record text nor the database
		// changes; only the in-memory state set above is kept.
		if (resultContent.isEmpty() || resultContent.trim().equals("")) {
			ToastUtils.showError(R.string.voice_translate_failed);
			return;
		}
		//翻译成功
		record.setContentTranslate(resultContent);
		// The row is found by record equality; if the record is no longer in the list (index -1),
		// only the database is updated.
		int position = activity.resultAdapter.getData().indexOf(record);
		if (position != -1) {
			if (activity.resultAdapter.selectedPosition != position) {
				activity.resultAdapter.selectedPosition = position;
			}
			activity.resultAdapter.setData(position, record);
		}
		//更新数据库
		DataBaseMgr.getInstance().updateTranslateRecord(record);
		TransInit.getTrackerListener().view("语音翻译结果");
	}

	@Override
	public void onTranslateFailed(int errorcode, String msg) {
		ToastUtils.showError(R.string.voice_translate_failed);
		record.setTranslateState(2);
		int position = activity.resultAdapter.getData().indexOf(record);
		if (position != -1) {
			activity.resultAdapter.setData(position, record);
		}
		DataBaseMgr.getInstance().updateTranslateRecord(record);
		activity.resultAdapter.notifyDataSetChanged();
	}
}
