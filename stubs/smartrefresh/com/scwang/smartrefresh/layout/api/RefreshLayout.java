/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, JitPack only): the layout's API the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed, boolean success);
}
