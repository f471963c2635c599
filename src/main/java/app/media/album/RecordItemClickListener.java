/*
 * Item click handler for the record list. It marks the activity as in the share flow, passes the
 * tapped TranslateRecord to the view model as the record to operate on, and hides the VIP banner.
 */
package app.media.album;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.SingleItemClick;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class RecordItemClickListener implements
        OnItemClickListener {

    public final TextHomeNewActivity activity;

    @Override
    @SingleItemClick
    public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {

        try {
            TextHomeNewActivity activity = this.activity;
            // The flag is set before the record lookup, so it stays true even if the lookup
            // throws. While it is true, TextHomeStateObserver skips the free-use check on status
            // 2.
            activity.fromShareFlow = true;

            // position indexes the adapter's current data. Any exception is printed, and the steps
            // after it do not run.
            TranslateRecord mRecord = (TranslateRecord) adapter.getData().get(position);
            activity.viewModel.setOperateRecord(mRecord);

            activity.setVipBannerVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecordItemClickListener(TextHomeNewActivity activity) {
        this.activity = activity;
    }
}
