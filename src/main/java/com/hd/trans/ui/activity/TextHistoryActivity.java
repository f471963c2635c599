/*
 * Lists saved text translation records and lets the user either pick one to return to the caller
 * or delete several at once. loadRecords queries off the main thread through the overridable
 * queryRecords, and it runs on every resume and after each deletion. Manage mode is switched by
 * enterManageMode and exitManageMode: the back arrow is hidden, an exit label and a bottom delete
 * bar appear, and the right label toggles between select-all and cancel-select-all. The adapter's
 * select callback keeps that label and the delete button's enabled state in step with the
 * selection. Outside manage mode, tapping a row finishes the screen with its position under result
 * code 10101.
 */
package com.hd.trans.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.core.callback.DoneCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.ToastUtils;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TextHistoryActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout bottomBar;
    public ImageView backButton;
    public TextView titleView;
    public TextView deleteButton;
    public TextView rightText;
    public TextView leftText;
    public RecyclerView recyclerView;
    public RecordTextAdapter adapter;
    /**
     * Read from the "is_nation" extra and passed to the record query to choose which set of text
     * records is listed.
     */
    public boolean isNation = false;
    public String titleName;
    public ConfirmDialog confirmDialog;
    /**
     * A single Intent reused for the result. It carries only "History_index".
     */
    public Intent resultIntent = new Intent();

    @Override
    public void initData(Bundle savedInstanceState) {
        isNation = getIntent().getBooleanExtra("is_nation", false);
        titleName = getIntent().getStringExtra("title_name");
        // A missing or empty title falls back to the default history title, which is also used in
        // the delete label and the toast.
        if (TextUtils.isEmpty(titleName)) {
            titleName = getResources().getString(R.string.history_text);
        }
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_history;
    }

    @Override
    public void onBackPressed() {
        // The back arrow is hidden only in manage mode, so there Back leaves manage mode through
        // the exit label instead of closing the screen.
        if (backButton.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            leftText.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that XClickUtil reports as fast repeats within its interval are dropped.
        if (!XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            int vID = v.getId();
            if (vID == R.id.back) {
                finish();
            } else if (vID == R.id.right_text) {
                String rightText = this.rightText.getText().toString();
                // The right label has three roles, chosen by mode and by its current text. The
                // text is compared with the string resources, so the label must hold exactly one
                // of them.
                if (!adapter.getManageMode()) {
                    enterManageMode();
                } else if (rightText.equals(getResources().getString(R.string.select_all))) {
                    adapter.selectAll();
                    showSelectAllState();
                } else if (rightText.equals(getResources().getString(R.string.cancel_select_all))) {
                    adapter.cancelSelectAll();
                    updateSelectState();
                }
            } else if (vID == R.id.left_text) {
                adapter.cancelSelectAll();
                exitManageMode();
            } else if (vID == R.id.tv_delete_items) {
                // Built once and reused. The confirm action reads the selection when it runs, so
                // it always deletes what is selected at that moment.
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog.builder().setContent(getResources().getString(R.string.confirm_tip))
                            .rightTxtColor(TransInit.getPrimaryColor())
                            .setRightListenner(dialog -> {
                                List<TranslateRecord> records = adapter.getSelectedRecords();
                                // After deleting, manage mode is left and the list is reloaded
                                // from the database rather than edited in place.
                                removeRecords(records);
                                ToastUtils.showNormal("已删除" + titleName);
                                exitManageMode();
                                loadRecords();
                            }).build();
                }
                confirmDialog.show(getSupportFragmentManager(), "TextHistoryActivity");
            }
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume also covers the first load, because the adapter starts with no
        // data.
        loadRecords();
        super.onResume();
    }

    @Override public void onStart() {
        super.onStart();
        //sensors: 页面访问事件
        TransInit.getTrackerListener().view("文本翻译结果页");
    }

    public final void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.tilte);
        rightText = findViewById(R.id.right_text);
        leftText = findViewById(R.id.left_text);
        recyclerView = findViewById(R.id.recycler);
        bottomBar = findViewById(R.id.fl_bottom);
        deleteButton = findViewById(R.id.tv_delete_items);
        final TextView tvEmpty = findViewById(R.id.tv_tips);

        titleView.setText(TextUtils.isEmpty(titleName) ? getResources().getString(R.string.history_text) : titleName);
        rightText.setText(getResources().getString(R.string.history_manager));
        // Shows the title in the delete label, so it reads "删除" followed by the title.
        deleteButton.setText(String.format("删除%s", titleName));
        tvEmpty.setText("暂无翻译记录");

        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty. loadRecords fills it with setNewInstance.
        adapter = new RecordTextAdapter(null);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextHistoryActivity.this.adapter.getManageMode()) {
                    // In manage mode, a row tap clicks the row's check box, so the selection
                    // changes through the same path as tapping the box itself.
                    view.findViewById(R.id.check_box).performClick();
                } else {
                    // The position is the row's index in the list from queryRecords, in that
                    // order, and the caller receives it as "History_index".
                    resultIntent.putExtra("History_index", position);
                    setResult(10101, resultIntent);//resultCode
                    finish();
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                // A long press enters manage mode and hands the pressed position to the adapter.
                // Returning true consumes the press, while in manage mode it is passed on.
                if (!TextHistoryActivity.this.adapter.getManageMode()) {
                    enterManageMode();
                    TextHistoryActivity.this.adapter.setLongClickPosition(position);
                    return true;
                }
                return false;
            }
        });
        adapter.setSelectCallback(new DoneCallback() {
            @Override
            public void onDone() {
                // When every row is selected, the right label switches to cancel-select-all.
                // Otherwise updateSelectState sets the label and the button from the selected
                // count.
                if (adapter.getData().size() == adapter.getSelectedRecords().size()) {
                    showSelectAllState();
                } else {
                    updateSelectState();
                }
            }
        });
    }

    public final void enterManageMode() {
        leftText.setText(getResources().getString(R.string.history_exit_manager));
        backButton.setVisibility(View.GONE);
        leftText.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        // 删除
        deleteButton.setEnabled(false);
        deleteButton.setBackgroundResource(R.drawable.shape_corner_cccccc_16);

        rightText.setText(getResources().getString(R.string.select_all));
        rightText.setTextColor(getResources().getColor(R.color.primary_color));
        adapter.setManageMode(true);
        // A full refresh is needed so every visible row redraws in manage mode.
        adapter.notifyDataSetChanged();
    }

    /**
     * The selection is not cleared here. The exit-label path calls cancelSelectAll first, and the
     * delete path reloads the list.
     */
    public final void exitManageMode() {
        adapter.setManageMode(false);
        backButton.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);

        rightText.setText(getResources().getString(R.string.history_manager));
        rightText.setTextColor(getResources().getColor(R.color.primary_text_black));
    }

    public final void loadRecords() {
        // The query runs on the io scheduler and the result is delivered on the main thread.
        // bindToLifecycle from the base class ties the subscription to the activity's lifecycle.
        new ObservableCreate<>((ObservableOnSubscribe<Object>) emitter -> {
            List<TranslateRecord> records = queryRecords();
            emitter.onNext(records);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is needed because the emitter is typed as Object. It always
                        // holds the list from queryRecords.
                        List<TranslateRecord> list = (List<TranslateRecord>) o;
                        adapter.setNewInstance(list);
                        // A null or empty result hides both the list and the manage label, so
                        // manage mode cannot be entered with no records.
                        if (null == list || list.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            rightText.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            rightText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    /** The records listed: the text records of this kind of text screen (isNation). */
    protected List<TranslateRecord> queryRecords() {
        return DataBaseMgr.getInstance().getAllRecords(false, isNation);
    }

    /** What the delete bar does with the selected records. */
    protected void removeRecords(List<TranslateRecord> records) {
        DataBaseMgr.getInstance().deleteRecords(records);
    }

    public final void showSelectAllState() {
        deleteButton.setEnabled(true);
        deleteButton.setBackgroundResource(R.drawable.shape_corner_blue_16);
        rightText.setText(getResources().getString(R.string.cancel_select_all));
    }

    public final void updateSelectState() {
        rightText.setText(getResources().getString(R.string.select_all));
        // Zero selected disables delete and greys it out. Any selection enables it with the blue
        // background.
        if (adapter.getSelectedRecords().size() == 0) {
            deleteButton.setEnabled(false);
            deleteButton.setBackgroundResource(R.drawable.shape_corner_cccccc_16);
        } else {
            deleteButton.setEnabled(true);
            deleteButton.setBackgroundResource(R.drawable.shape_corner_blue_16);
        }
    }
}
