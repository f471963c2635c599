package com.hd.trans.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;

import java.util.List;

/**
 * The collected translation records, titled by the caller: the text history's list and manage mode
 * over the collected records. Deleting takes the collected mark off; the translations stay in
 * their histories.
 */
public class FavoritesManagerActivity extends TextHistoryActivity {

    /** No job of this screen is metered, so the listener is not kept. */
    public static void open(Context context, Limit4UseListenner listener, String title) {
        context.startActivity(new Intent(context, FavoritesManagerActivity.class).putExtra("title_name", title));
    }

    @Override
    protected List<TranslateRecord> queryRecords() {
        return DataBaseMgr.getInstance().getCollectedRecords();
    }

    @Override
    protected void removeRecords(List<TranslateRecord> records) {
        for (TranslateRecord record : records) {
            record.setIsCollected(false);
            DataBaseMgr.getInstance().updateTranslateRecord(record);
        }
    }
}
