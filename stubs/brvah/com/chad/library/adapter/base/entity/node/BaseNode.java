/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseNode (JitPack only): a node of a tree list; its children
 * (null for a leaf) are shown right after it.
 */
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public abstract List<BaseNode> getChildNode();
}
