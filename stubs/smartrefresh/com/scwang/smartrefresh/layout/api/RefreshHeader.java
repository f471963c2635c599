/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, JitPack only): a pull header is a view.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
