/*
 * Provides the divider row of the language list from item_language_divider; binding and clicks
 * only cast the node, so the row is purely layout.
 */
package app.ui.language.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class LanguageDividerProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BaseNode entity = (BaseNode) item;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        BaseNode entity = (BaseNode) data;
    }

    @Override
    public int getItemViewType() {
        // View type 5 is what the node adapter matches to send divider nodes here, and it must not
        // clash with 0, 1, 3 or 4.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_divider;
    }
}
