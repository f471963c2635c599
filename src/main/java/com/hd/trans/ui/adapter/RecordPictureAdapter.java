/*
 * Lists file translation records with a name, a formatted creation time and a rounded thumbnail
 * loaded by Glide. In edit mode each row shows a checkbox instead of the point button, and
 * selection is tracked in two parallel lists: record objects and row positions as strings.
 * pendingPosition lets a caller preselect a row on its next bind, and every selection change calls
 * selectionListener.onDone, which is invoked without a null check. editMode and selectAll are read
 * only during binding, so changes appear on rows bound afterwards.
 */
package com.hd.trans.ui.adapter;

import app.util.CommonUtils;
import app.core.callback.DoneCallback;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordPictureAdapter extends BaseQuickAdapter<FileTranslateRecord, BaseViewHolder> {

    /**
     * Rounded corners and the placeholder icon, applied to every thumbnail load.
     */
    public final RequestOptions requestOptions;
    public boolean editMode, selectAll;
    /**
     * -1 means none; when an edit-mode bind reaches this position the row is selected, checked and
     * the value reset to -1.
     */
    public int pendingPosition = -1;
    public List<FileTranslateRecord> selectedRecords = new ArrayList<FileTranslateRecord>();
    /**
     * Keys are data positions, so they name rows by place rather than by record.
     */
    public List<String> selectedKeys = new ArrayList<String>();
    public DoneCallback selectionListener;

    public RecordPictureAdapter(List<FileTranslateRecord> list) {
        super(R.layout.layout_item_picture_record, list);
        RequestOptions placeholderOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_file_func)
                ;
        // RoundedCorners takes its radius in pixels.
        requestOptions = placeholderOptions.transform(new RoundedCorners(10));
        // Clicks on these child ids go to whatever child click listener the caller sets.
        addChildClickViewIds(R.id.iv_point, R.id.rl_item,R.id.check_box);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only rows bound after this call reflect the change, so callers notify the adapter to update
     * visible rows.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @Override
    public void convert(BaseViewHolder helper, FileTranslateRecord item) {
        if (item != null) {
            // Subtracting header rows turns the layout position into the data index used as the
            // selection key.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (TextUtils.isEmpty(item.getFileName())){
                // An empty or null file name falls back to a fixed prefix followed by the creation
                // time formatted as yyyyMMddHHmmss.
                helper.setText(R.id.tv_name, "拍照翻译_"+ CommonUtils.formatDate(item.getCreateTime(), "yyyyMMddHHmmss"));
            }else {
                helper.setText(R.id.tv_name,item.getFileName());
            }
            long time = item.getCreateTime();
            // A fresh formatter per bind uses the device's default locale and time zone.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            date.setTime(time);
            helper.setText(R.id.tv_create_time,sf.format(date));
            Glide.with(helper.itemView.getContext())
                    .load(item.getOriginalFilePath())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_picture_abbr));
            if (editMode) {
                helper.setVisible(R.id.check_box, true);
                helper.setEnabled(R.id.check_box, true);
                helper.setVisible(R.id.iv_point, false);
                helper.setEnabled(R.id.iv_point, false);
                CheckBox mCheckView = helper.getView(R.id.check_box);
                // The old listener is detached first because a recycled checkbox still holds one
                // bound to another item and position, and setChecked would otherwise fire it.
                mCheckView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                mCheckView.setChecked(selectAll);
                if (pendingPosition == position) {
                    selectedRecords.add(item);
                    selectedKeys.add(String.valueOf(pendingPosition));
                    pendingPosition = -1;
                    mCheckView.setChecked(true);
                    selectionListener.onDone();
                }else {
                    // A saved key wins over selectAll: with selectAll false and keys ["2"],
                    // position 2 is checked and position 3 is not.
                    if (selectedKeys.size() > 0 && selectedKeys.contains(String.valueOf(position))){
                        mCheckView.setChecked(true);
                    }else {
                        mCheckView.setChecked(selectAll);
                    }
                }
                mCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedRecords.add(item);
                            // The key is added only when absent, while the record is appended on
                            // each check.
                            if (!selectedKeys.contains(String.valueOf(position))) {
                                selectedKeys.add(String.valueOf(position));
                            }
                        } else {
                            // The String argument selects List.remove(Object), removing the first
                            // equal key rather than an element by index.
                            selectedRecords.remove(item);
                            if (selectedKeys.size() > 0) {
                                selectedKeys.remove(String.valueOf(position));
                            }
                        }
                        selectionListener.onDone();
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }

                });
            }else {
                // Outside edit mode the checkbox is hidden and disabled, so its last checked state
                // and listener stay on the view unseen.
                helper.setVisible(R.id.check_box, false);
                helper.setEnabled(R.id.check_box, false);
                helper.setVisible(R.id.iv_point, true);
                helper.setEnabled(R.id.iv_point, true);
            }
        }
    }
}
