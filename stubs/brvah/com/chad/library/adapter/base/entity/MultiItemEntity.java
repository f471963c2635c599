/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad:BaseRecyclerViewAdapterHelper,
 * JitPack only): an item that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
