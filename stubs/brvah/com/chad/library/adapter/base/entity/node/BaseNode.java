/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseNode (JitPack only): a tree node whose children
 * BaseNodeAdapter lists after it.
 */
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    /** The children shown under this node, or null for a leaf. */
    public List<BaseNode> getChildNode() {
        return null;
    }
}
