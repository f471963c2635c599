package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** The rounded top edge of a group's frame in the language list (DialogType.TWO). */
public class ChildTopNode extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
