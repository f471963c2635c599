/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, JitPack only).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
