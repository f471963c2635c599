/*
 * Applies text edited in a dialog to a translation record shown in the result list. After a
 * voice-limit check, it replaces the record's original content and refreshes that row. It then
 * saves the record and asks the TTS component to delete the record's audio files asynchronously,
 * with a callback built from the same host and record.
 */
package app.translate.ui.home;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.EditorDlg;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import app.translate.core.ui.tools.home.TranslateRecordCallback;

public final class RecordTextEditListener implements EditorDlg.OnTextChangedListener {
    public final ActivityHolder host;
    public final TranslateRecord record;
    public final int position;
    public RecordTextEditListener(ActivityHolder host, TranslateRecord translateRecord, int position) {
        this.host = host;
        this.record = translateRecord;
        this.position = position;
    }

    @Override
    public final void onTextChanged(String newText) {
        // Nothing changes if the limit check with code 1032 fails or no record was given.
        if (!VoiceHomeTwoNewActivity.checkVoiceLimit(this.host.activity, 1032) || this.record == null) {
            return;
        }
        this.record.setContentOrig(newText);
        this.host.activity.resultAdapter.notifyItemChanged(this.position);
        DataBaseMgr.getInstance().updateTranslateRecord(this.record);
        this.host.activity.ttsComponent.deleteRecordFilesAsync(this.record, true, new TranslateRecordCallback(this.host, this.record));
    }
}
