/*
 * Handles the confirmation to delete one translation record from the voice home list. It stops
 * playback and cancels and forgets any TTS download keyed by the record's trigger time. It then
 * removes the row from the adapter and shows the empty state if the list becomes empty. Finally it
 * deletes the record's audio files in the background, and a failure there reloads the list.
 */
package app.translate.ui.home;

import android.app.Dialog;
import android.util.LongSparseArray;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.hd.trans.utils.ToastUtils;

import java.util.List;

import app.translate.core.ui.tools.home.ResultListSubscriber;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeleteRecordConfirmListener implements ConfirmDialog.OnComfrimDialogListenner {
	private final VoiceHomeTwoNewActivity activity;
	private final int position;

	public DeleteRecordConfirmListener(VoiceHomeTwoNewActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void OnComfrim(Dialog dialog) {
		// The record is read before the adapter removal below, because removing a row shifts the
		// later rows and position would then point at a different item.
		TranslateRecord record = activity.resultAdapter.getItem(position);
		if (activity.voicePlayer.isPlaying()) {
			activity.voicePlayer.stopPlay();
		}
		// cancel a running download for this record
		HdTtsDownloadComponent component = activity.ttsComponent;
		LongSparseArray<Disposable> disposables = component.disposables;
		// Downloads are keyed by trigger time; the key is removed even when no disposable was
		// found or it was already disposed, so no entry outlives the record.
		if (disposables != null && record != null) {
			Disposable disposable = disposables.get(record.getTriggerTime());
			if (disposable != null && !disposable.isDisposed()) {
				disposable.dispose();
			}
			component.disposables.remove(record.getTriggerTime());
		}
		activity.resultAdapter.remove(position);
		List<TranslateRecord> data = activity.resultAdapter.getData();
		//是否有数据
		if (data.isEmpty()) {
			activity.resultAdapter.removeAllFooterView();
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
		activity.ttsComponent.deleteRecordFilesAsync(record, true, new Observer<Boolean>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(Boolean aBoolean) {
			}

			@Override
			public void onError(Throwable e) {
				// The row stays in the database: the list is reloaded so it shows again.
				ToastUtils.showError("删除失败");
				Observable.create(RecordLoader.INSTANCE)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ResultListSubscriber(activity));
			}

			@Override
			public void onComplete() {
				// The database row is deleted only when its audio files are deleted; an error leaves
				// it in place.
				DataBaseMgr.getInstance().deleteRecord(record);
				activity.reportLimitUsage();
			}
		});
	}
}
