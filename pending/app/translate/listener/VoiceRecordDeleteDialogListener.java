/*
 * Handles confirmation of the delete dialog for one voice translation record in VoiceHomeActivity.
 * The record at the stored position is read first, and playback is stopped if it is running. The
 * record is then removed from the record manager and the adapter, and the empty view replaces the
 * record layout once no data is left. The record manager's deleteRecord call reports back through
 * an A34AWr observer.
 */
package app.translate.listener;

import NcmVWbGGJPD.sR$38Ll.A34AWr;
import NcmVWbGGJPD.sR$38Ll.BDRE3Ni.sR$38Ll;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;

public class VoiceRecordDeleteDialogListener implements ConfirmDialog.OnComfrimDialogListenner {
    public final VoiceHomeActivity activity;
    public final int position;

    public VoiceRecordDeleteDialogListener(VoiceHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void OnComfrim(Dialog dialog) {
        // The item must be read before recordAdapter.remove shifts later rows; position is fixed
        // when this listener is built, so it must still match the adapter when the dialog is
        // confirmed.
        final TranslateRecord record = activity.recordAdapter.getItem(position);
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
        }
        activity.recordManager.removeRecord(record);
        activity.recordAdapter.remove(position);
        // For example, deleting the only record leaves the data empty, so the footer views are
        // removed as well.
        if (activity.recordAdapter.getData().isEmpty()) {
            activity.recordAdapter.removeAllFooterView();
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recordLayout.setVisibility(View.GONE);
        }
        // The screen updates at once, but the database row is deleted and records reloaded only in
        // onComplete. On error the user is told and records are reloaded so the row reappears.
        activity.recordManager.deleteRecord(record, true, new A34AWr() {
            @Override
            public void onNext(Object isDeleteSuccess) {
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(activity, "Delete failed", Toast.LENGTH_SHORT).show();
                activity.refreshRecords();
            }

            @Override
            public void onSubscribe(sR$38Ll d) {
            }

            @Override
            public void onComplete() {
                DataBaseMgr.getInstance().deleteRecord(record);
                activity.refreshRecords();
            }
        });
    }
}
