/*
 * Receives the word translation outcome for the held text. On success it shows the original and
 * translated text and sets the view model's translate state. It then saves a new record, not voice
 * and not collected, stamped with the current time, counts one use and makes that record the
 * operated one. On failure it clears the original text, sets the state and shows an error.
 */
package app.translate.ui.home;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

public class WordTranslateCallback implements TranslateCallback {
	private final WordTranslateNewActivity activity;
	private final String text;

	public WordTranslateCallback(WordTranslateNewActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onTranslateCompleted(String oriContent,
									 String orcLanguage, String translateLanguage, boolean slScreen) {
		activity.originalText = text;
		activity.translatedText = oriContent;
		activity.updateResultView();
		activity.viewModel.setTranslateState(2);
		//创建一条翻译记录
		TranslateRecord record = new TranslateRecord();
		record.setIsVoice(false);
		record.setIsNation(false);
		record.setIsCollected(false);
		// The languages are read from the view model when the translation completes, so a change
		// made while the request was running is what gets stored.
		record.setLanguageFrom(activity.viewModel.getLanguageFrom().getValue());
		record.setLanguageTo(activity.viewModel.getLanguageTo().getValue());
		record.setContentOrig(text);
		record.setContentTranslate(oriContent);
		long currentTime = System.currentTimeMillis();
		record.setTriggerTime(currentTime);
		DataBaseMgr.getInstance().isContain(record);
		DataBaseMgr.getInstance().addTranslateRecord(record);
		activity.useLimitCount();
		activity.viewModel.setOperateRecord(record);
	}

	@Override
	public void onTranslateFailed(int errorcode, String msg) {
		activity.originalText = "";
		activity.updateResultView();
		activity.viewModel.setTranslateState(0);
		ToastUtils.showError(R.string.simul_translate_failed);
	}
}
