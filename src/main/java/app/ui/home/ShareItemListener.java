/*
 * Builds one text from the record at the fixed position in the activity's result list, joining the
 * original and its translation. That text goes to the activity's share-file manager under a name
 * taken from the activity's timestamp. The manager is created on the first click and kept on the
 * activity for later clicks. The index i picks the format, and the dialog is dismissed in every
 * case, even for an index outside 0 to 2.
 */
package app.ui.home;

import android.app.Application;
import android.app.Dialog;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.share.ShareTextFileManager;
import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import app.core.base.analytics.ShareFileBuilder;
import app.core.common.ui.dialog.ShareDialogFragment;
import app.ui.adapter.ShareAdapter;

/** Shares one voice record (source and translation) as Word (0), text (1) or PDF (2). */
public class ShareItemListener implements ShareDialogFragment.OnItemClickListener {
    public final VoiceHomeTwoNewActivity activity;
    public final int position;

    public ShareItemListener(VoiceHomeTwoNewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(Dialog dialog, ShareAdapter adapter, int i) {
        if (activity.shareFileManager == null) {
            // Stored on the activity, so later listeners reuse this instance instead of building
            // another.
            activity.shareFileManager = new ShareTextFileManager((Application) TransInit.getTransApplicationContext(), activity);
        }
        TranslateRecord record = activity.resultAdapter.getItem(position);
        String text = ShareFileBuilder.buildShareText(record.getContentOrig(), record.getContentTranslate());
        String name = activity.formatTimestamp();
        if (i == 0) {
            // For example, i == 0 shares name + ".doc" with code 2, i == 1 the bare name with code
            // 7, and i == 2 name + ".pdf" with code 6.
            activity.shareFileManager.shareTextFile(text, name + ".doc", 2);
        } else if (i == 1) {
            activity.shareFileManager.shareTextFile(text, name, 7);
        } else if (i == 2) {
            activity.shareFileManager.shareTextFile(text, name + ".pdf", 6);
        }
        dialog.dismiss();
    }
}
