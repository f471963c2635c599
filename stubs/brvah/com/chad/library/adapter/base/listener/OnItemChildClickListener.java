/*
 * Stand-in for BaseRecyclerViewAdapterHelper (JitPack only): a click on a registered child view of an item.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
