package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * A decoration row of the language picker list (the adapter gives it its own view type).
 */
public class FootNode extends BaseNode {
}
