/*
 * Bottom dialog that lists sort modes from FileSortModel, with one mode marked selected and
 * reported to a FileSortListener. setFileSortListener must be called before the view is created,
 * because initView builds the list from mDefaultSortMethod. Tapping an unselected row selects it,
 * reports it at once and closes the dialog. The determine button reports the first selected mode
 * in the adapter's current list, if any, and then closes the dialog.
 */
package com.hd.trans.files;

import app.trans.core.files.sort.FileSortListener;

import android.view.Gravity;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.SortFilesAdapter;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.files.sort.ISort;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.sort.click.DismissSortDialogClickListener;

public class FileSortDialogFragment extends BaseDialogFragment {

    private List<FileSortModel.ModeItem> mList = new ArrayList<>();
    private SortFilesAdapter mAdapter;
    private Button mDetermineBtn;
    private FileSortListener mFileSortListener ;
    private ISort.SortMethod mDefaultSortMethod;

    private void initData() {
        mList.clear();
        List<FileSortModel.ModeItem> sortModes = FileSortModel.getSortMode(requireContext());
        // Without a default method, the select flags from getSortMode are kept. With one, only the
        // modes whose method equals it are flagged; for example, a default matching the second
        // mode sets index 1 and clears indexes 0 and 2.
        if (mDefaultSortMethod != null) {
            for (int i = 0; i < sortModes.size(); i++) {
                if (sortModes.get(i).getMethod() == mDefaultSortMethod) {
                    sortModes.get(i).setSelect(true);
                }else {
                    sortModes.get(i).setSelect(false);
                }
            }
        }
        mList.addAll(sortModes);
        mAdapter.submitList(mList);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((viewId, item, position) ->
                onSortItemClick(viewId, (FileSortModel.ModeItem) item, position));
        mDetermineBtn.setOnClickListener(v -> {
            List<FileSortModel.ModeItem> list = mAdapter.getCurrentList();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelect()) {
                    continue;
                }
                if (mFileSortListener != null) {
                    mFileSortListener.onFileSortSelected(list.get(i));
                }
                break;
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static FileSortDialogFragment newInstance() {
        return new FileSortDialogFragment();
    }

    /**
     * The first parameter receives the clicked row's view id from the adapter and is not read.
     * Clicking the row that is already selected reports nothing and only closes the dialog.
     * Otherwise, with rows 0 to 2 and row 0 selected, tapping row 1 clears rows 0 and 2, sets row
     * 1 and passes it to the listener.
     */
    public void onSortItemClick(int postion, FileSortModel.ModeItem item, int pos) {
        if (!item.isSelect()) {
            for (int i = 0; i < mList.size() ; i++) {
                if (i == pos) {
                    mList.get(i).setSelect(true);
                    if (mFileSortListener != null) {
                        mFileSortListener.onFileSortSelected(mList.get(i));
                    }
                } else {
                    mList.get(i).setSelect(false);
                }
            }
        }
        // mList is the same instance that was given to submitList, and ListAdapter ignores a list
        // submitted again as the same instance, so the rows are redrawn with notifyDataSetChanged.
        mAdapter.notifyDataSetChanged();
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort_files_layout;
    }

    @Override
    public void initView() {
        mDetermineBtn = (Button) mRootView.findViewById(R.id.sort_files_determine);
        RecyclerView sortList = (RecyclerView) mRootView.findViewById(R.id.sort_files_list);
        mDetermineBtn = getView(R.id.sort_files_determine);
        // initListener, which runs below, sets a new click listener on this same button and
        // replaces this one.
        mDetermineBtn.setOnClickListener(new DismissSortDialogClickListener(this));

        sortList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SortFilesAdapter();
        sortList.setAdapter(mAdapter);

        initData();
        initListener();
    }

    public void setFileSortListener(ISort.SortMethod defaultSortMethod, FileSortListener listener) {
        mDefaultSortMethod = defaultSortMethod;
        mFileSortListener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
