/*
 * Binds translation records to a chat-style list and routes taps on each row's buttons to the
 * hosting voice translation screen. The constructor registers two row layouts and one child-click
 * handler, and most handler branches cast adapterHolder to ActivityHolder and then work through
 * its activity's voice player, limit checks, dialogs and resultAdapter. Two index fields carry
 * state between taps and binding: selectedPosition marks the single expanded row, and
 * pendingPosition marks a row whose speak button should fire on its next bind. convert reads both
 * on every bind, and remove shifts them so they keep pointing at the same records.
 */
package app.ui.adapter2;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.EditorDlg;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.activity.FullScreenActivity;
import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.elretra.cameratranslator.ui.tools.base.TransBaseActivity;
import com.hd.trans.ui.base.TransInit;

import app.core.common.ui.dialog.ShareDialogFragment;
import app.core.common.ui.dialog.ShareDialogParams;

import java.util.List;

import app.translate.ui.home.ActivityHolder;
import app.translate.ui.home.RecordTextEditListener;
import app.translate.ui.home.PermissionDeniedListener;
import app.translate.ui.home.PlayTtsPermissionCallback;
import app.ui.home.ShareItemListener;

/**
 * Chat-style list of translation records with two row layouts, item type 0 and item type 1. Every
 * child click needs adapterHolder to be a TranslateRecordHost, because each branch casts it to
 * one.
 */
public class VoiceRecordAdapter extends BaseMultiItemQuickAdapter<TranslateRecord, BaseViewHolder> {

    /**
     * Must be non-null for any button to react, and the handlers cast it to ActivityHolder, so the
     * object assigned here has to be an ActivityHolder as well.
     */
    public ClickCallback adapterHolder;
    /**
     * Data index of the one row whose action bar (stroke_group) is shown; -1 means every row is
     * collapsed.
     */
    public int selectedPosition = -1;
    /**
     * Data index of a row whose speak button should be clicked automatically the next time convert
     * binds it; -1 means none is waiting.
     */
    public int pendingPosition = -1;

    public VoiceRecordAdapter(List<TranslateRecord> data) {
        super(data);
        // The item type of each record picks the layout: type 0 inflates the left layout and type
        // 1 the right layout, and convert switches on the same two values.
        addItemType(0, R.layout.item_translate_left_layout);
        addItemType(1, R.layout.item_translate_right_layout);


        // Only views with these ids reach the child-click listener below, so a new button needs
        // its id added here and a matching branch there.
        addChildClickViewIds(R.id.iv_speak,
                R.id.iv_arrow,
                R.id.tv_err,
                R.id.item_action_editor,
                R.id.item_action_copy,
                R.id.item_action_full_screen,
                R.id.item_action_collect,
                R.id.item_action_share,
                R.id.item_action_delete);


        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 防止快速重复点击
                if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
                    return;
                }
                Log.w("position", position + "---");
                int viewId = view.getId();
                // Speak: storage read and write permissions are checked before playing the row's
                // audio.
                if (viewId == R.id.iv_speak) {

                    if (adapterHolder != null) {
                        // This cast throws ClassCastException if adapterHolder is anything other
                        // than a TranslateRecordHost.
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u64ad\u653e\u8bed\u97f3");
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"};
                        Limit4UseListenner listenner = VoiceHomeTwoNewActivity.limitListener;
                        // When the shared limit listener is set, it handles the permission request
                        // with code 1041; otherwise the activity's fragment helper asks directly.
                        // Both callbacks get host, view and position so the row can be handled
                        // once permission is settled.
                        if (listenner != null) {
                            listenner.interceptPermission(host.activity, 1041, permissions,
                                    new PlayTtsPermissionCallback(host, view, position));
                        } else {
                            TransBaseActivity activity = host.activity;
                            activity.fragmentHelper.request(activity, permissions,
                                    new PermissionDeniedListener(host, view, position));
                        }
                    }
                } else if (viewId == R.id.iv_arrow) {

                    if (adapterHolder != null) {
                        // Toggles expansion. Example: with row 3 expanded, tapping row 5 sets
                        // selectedPosition to 5 and rebinds rows 3 and 5, so 3 collapses and 5
                        // opens; tapping row 5 again sets it to -1 and rebinds only row 5.
                        int oldPosition = selectedPosition;
                        if (oldPosition != position) {
                            selectedPosition = position;
                            notifyItemChanged(oldPosition);
                            notifyItemChanged(selectedPosition);
                        } else {
                            selectedPosition = -1;
                            notifyItemChanged(position);
                        }
                    }
                } else if (viewId == R.id.tv_err) {

                    TranslateRecord item = getData().get(position);
                    // A non-empty translation makes this tap toggle expansion exactly like the
                    // arrow; an empty one means the record has no result yet, so the tap asks for
                    // it to be translated again.
                    if (!TextUtils.isEmpty(item.getContentTranslate())) {
                        if (adapterHolder != null) {
                            int oldPosition = selectedPosition;
                            if (oldPosition != position) {
                                selectedPosition = position;
                                notifyItemChanged(oldPosition);
                                notifyItemChanged(selectedPosition);
                            } else {
                                selectedPosition = -1;
                                notifyItemChanged(position);
                            }
                        }
                    } else {
                        if (adapterHolder != null) {
                            ActivityHolder host = (ActivityHolder) adapterHolder;
                            // Playback is stopped on both the player and the current play view, so
                            // the old audio and its animation end before the record changes.
                            if (host.activity.voicePlayer.isPlaying()) {
                                host.activity.voicePlayer.stopPlay();
                                VoicePlayView playingView = host.activity.currentPlayView;
                                if (playingView != null) {
                                    playingView.stopPlay();
                                }
                            }
                            // Only when the limit check passes is the expanded row rebound before
                            // its index is cleared, so it redraws collapsed, and then the record
                            // is handed back to the activity to translate.
                            if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1028)) {
                                notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                                TranslateRecord record = host.activity.resultAdapter.getItem(position);
                                host.activity.translateRecord(record);
                            }
                        }
                    }
                } else if (viewId == R.id.item_action_editor) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u7f16\u8f91");
                        // Playback is stopped before the editor opens, in the same way as in the
                        // other action branches.
                        if (host.activity.voicePlayer.isPlaying()) {
                            host.activity.voicePlayer.stopPlay();
                            VoicePlayView playingView = host.activity.currentPlayView;
                            if (playingView != null) {
                                playingView.stopPlay();
                            }
                        }
                        if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1028)) {
                            notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                            TranslateRecord item = host.activity.resultAdapter.getItem(position);
                            // The editor starts with the original text; RecordTextEditListener
                            // receives the record and its position so the edited input can be
                            // applied to that row.
                            EditorDlg.newInstance(item.getContentOrig())
                                    .setOnInputChangedListener(new RecordTextEditListener(host, item, position))
                                    .show(host.activity.getSupportFragmentManager(), "editor_dlg");
                        }
                    }
                } else if (viewId == R.id.item_action_copy) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u590d\u5236");
                        if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1029)) {
                            TranslateRecord item = host.activity.resultAdapter.getItem(position);
                            // Original and translation are joined with CRLF, so a record with
                            // "hello" and "bonjour" copies as two lines; the expanded row is
                            // collapsed only after the clipboard and toast succeed.
                            ClipData data = ClipData.newPlainText("Label",
                                    item.getContentOrig() + "\r\n" + item.getContentTranslate());
                            host.activity.clipboardManager.setPrimaryClip(data);
                            ToastUtils.showNormal(host.activity.getResources().getString(R.string.voice_copy_success));
                            notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                        }
                    }
                } else if (viewId == R.id.item_action_full_screen) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5168\u5c4f");
                        VoiceHomeTwoNewActivity activity = host.activity;
                        Limit4UseListenner listenner = VoiceHomeTwoNewActivity.limitListener;
                        // The full-screen screen receives only the translated text, under the
                        // "content" extra; no limit check or playback stop happens on this path.
                        Intent intent = new Intent(activity, FullScreenActivity.class);
                        intent.putExtra("content",
                                host.activity.resultAdapter.getItem(position).getContentTranslate());
                        host.activity.startActivity(intent);
                    }
                } else if (viewId == R.id.item_action_collect) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u6536\u85cf");
                        TranslateRecord item = host.activity.resultAdapter.getItem(position);
                        // Collecting flips the record's flag, shows the matching message, saves
                        // the record through DataBaseMgr and then puts it back at the same
                        // position so the row rebinds with the new collect icon.
                        if (item != null) {
                            if (item.getIsCollected()) {
                                item.setIsCollected(false);
                                ToastUtils.showNormal(R.string.voice_collect_cancel);
                            } else {
                                item.setIsCollected(true);
                                ToastUtils.showSuccess(host.activity.getString(R.string.voice_collect_success));
                            }
                            DataBaseMgr.getInstance().updateTranslateRecord(item);
                            host.activity.resultAdapter.setData(position, item);
                        }
                    }
                } else if (viewId == R.id.item_action_share) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5206\u4eab");
                        if (host.activity.voicePlayer.isPlaying()) {
                            host.activity.voicePlayer.stopPlay();
                            VoicePlayView playingView = host.activity.currentPlayView;
                            if (playingView != null) {
                                playingView.stopPlay();
                            }
                        }
                        if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1030)) {
                            VoiceHomeTwoNewActivity activity = host.activity;
                            ShareDialogParams params = new ShareDialogParams();
                            // ShareItemListener gets the row position, so the share dialog's
                            // choice acts on this record; the row is collapsed once the dialog is
                            // shown.
                            params.listener = new ShareItemListener(activity, position);
                            new ShareDialogFragment(params, false)
                                    .show(activity.getSupportFragmentManager(), "TextHomeActivity");
                            notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                        }
                    }
                } else if (viewId == R.id.item_action_delete) {

                    if (adapterHolder != null) {
                        ActivityHolder host = (ActivityHolder) adapterHolder;
                        TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5220\u9664");
                        if (host.activity.voicePlayer.isPlaying()) {
                            host.activity.voicePlayer.stopPlay();
                            VoicePlayView playingView = host.activity.currentPlayView;
                            if (playingView != null) {
                                playingView.stopPlay();
                            }
                        }
                        if (VoiceHomeTwoNewActivity.checkVoiceLimit(host.activity, 1031)) {
                            // Deletion is handed to the activity's confirmation; when a row is
                            // actually removed, remove() below shifts the stored indexes.
                            host.activity.confirmDeleteItem(position);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TranslateRecord translateRecord) {

        if (translateRecord != null) {
            // Subtract the header count so this matches the data index used by selectedPosition,
            // pendingPosition and remove().
            int position = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();

            // Both texts are cleared first because recycled holders keep old text, and text_result
            // is set again only when the translate state is 0.
            baseViewHolder.setText(R.id.tv_text, "");
            baseViewHolder.setText(R.id.text_result, "");
            int translateRecordViewType = baseViewHolder.getItemViewType();
            // Both row types use a VoicePlayView for iv_speak; the second argument of setIsNormal
            // is false for type 0 and true for type 1.
            switch (translateRecordViewType) {
                case 0:
                    VoicePlayView viewById = baseViewHolder.getView(R.id.iv_speak);
                    viewById.setIsNormal(false, false);
                    break;
                case 1:
                    VoicePlayView viewById1 = baseViewHolder.getView(R.id.iv_speak);
                    viewById1.setIsNormal(false, true);
                    break;
            }

            baseViewHolder.setText(R.id.tv_text, translateRecord.getContentOrig());

            // State 0 shows the translation and the speak button, and state 1 hides the speak
            // button. Any other state leaves the button's visibility as the recycled holder last
            // had it.
            switch (translateRecord.getTranslateState()) {
                case 0:
                    baseViewHolder.setText(R.id.text_result, translateRecord.getContentTranslate());
                    baseViewHolder.setGone(R.id.iv_speak, false);
                    break;
                case 1:
                    baseViewHolder.setGone(R.id.iv_speak, true);
                    break;
            }

            // 开启自动播报时，自动播放这一条的语音
            if (pendingPosition == position) {
                // The pending index is cleared before any click so that later rebinds of this row
                // do not play it again.
                pendingPosition = -1;
                View speakView = baseViewHolder.getView(R.id.iv_speak);
                ActivityHolder host = (ActivityHolder) adapterHolder;
                // Autoplay runs only when the voice-auto preference is on, the limit check for
                // code 1041 passes without prompting, and the storage permissions are already
                // granted; no permission is requested from here.
                if (PreferenceMgr.getInstance().getTranslatePreference().getVoiceAuto()) {
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    VoiceHomeTwoNewActivity homeActivity = host.activity;
                    Limit4UseListenner listenner = VoiceHomeTwoNewActivity.limitListener;
                    if (homeActivity.checkLimit(1041, false)) {
                        TransBaseActivity activity = host.activity;
                        if (activity.fragmentHelper.hasPermissions(activity, permissions)) {
                            // performClick on iv_speak runs the same child-click handler as a user
                            // tap, so autoplay goes through the speak branch above.
                            speakView.performClick();
                        }
                    }
                }
            }
            // 是否展开文本翻译
            if (selectedPosition == position) {
                // Only the row whose index equals selectedPosition shows its action group, which
                // keeps at most one row expanded at a time.
                baseViewHolder.setGone(R.id.stroke_group, false);
            } else {
                baseViewHolder.setGone(R.id.stroke_group, true);
            }

            // 是否收藏
            ImageTextView tvItemActionCollect = baseViewHolder.getView(R.id.item_action_collect);
            // Index 1 of getCompoundDrawables is the top drawable. Its level is set to 2 for
            // collected records and 1 for the rest, so the drawable can show the two states.
            Drawable collectDrawable = tvItemActionCollect.getCompoundDrawables()[1];
            if (translateRecord.getIsCollected()) {
                collectDrawable.setLevel(2);
            } else {
                collectDrawable.setLevel(1);
            }
            // The top drawable is set again with the new level, and the left, right and bottom
            // drawables are set to null.
            tvItemActionCollect.setCompoundDrawables(null, collectDrawable, null, null);
        }

    }

    @Override
    public void remove(int position) {
        // The list is changed first, and then both indexes are moved so they keep pointing at the
        // same records.
        super.remove(position);
        // Example with selectedPosition 5: removing row 5 clears it to -1, removing row 2 moves it
        // to 4, and removing row 7 leaves it at 5. pendingPosition follows the same rule.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else if (selectedPosition > position) {
            selectedPosition -= 1;
        }

        if (pendingPosition == position) {
            pendingPosition = -1;
        } else if (pendingPosition > position) {
            pendingPosition -= 1;
        }
    }

    /**
     * Declares no methods; it only types adapterHolder, and the real behaviour comes from the
     * ActivityHolder the handlers cast it to.
     */
    public interface ClickCallback {

    }

}
