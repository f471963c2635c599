package app.translate.ui.home;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.EditorDlg;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * Edit-dialog listener for one record at a fixed adapter position. It applies the edited text as
 * the record's source content.
 */
public final class LocalRepository implements EditorDlg.OnTextChangedListener {
    public final TranslateRecordHost host;
    public final TranslateRecord record;
    public final int position;
    public LocalRepository(TranslateRecordHost host, TranslateRecord translateRecord, int position) {
        this.host = host;
        this.record = translateRecord;
        this.position = position;
    }

    @Override
    public final void onTextChanged(String newText) {
        // Nothing changes if the limit check with code 1032 intercepts, or if the record is null.
        if (!VoiceHomeTwoNewActivity.checkLimitAndIntercept(this.host.activity, 1032) || this.record == null) {
            return;
        }
        // The text is set first so the redraw, the database save and the replay all see the new
        // content.
        this.record.setContentOrig(newText);
        this.host.activity.recordAdapter.notifyItemChanged(this.position);
        DataBaseMgr.getInstance().updateTranslateRecord(this.record);
        this.host.activity.ttsComponent.playRecord(this.record, true, new HiddenButtonClickListener(this.host, this.record));
    }
}
