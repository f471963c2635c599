/*
 * Provides the group header row of the language list, writing the LanguageGroup name into tv_name;
 * taps do nothing.
 */
package app.ui.language.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.LanguageGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class LanguageNameProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Any node of another class here throws ClassCastException, so the adapter must only give
        // this provider LanguageGroup nodes, while a null item is skipped.
        LanguageGroup entity = (LanguageGroup)(BaseNode) item;
        if (entity != null) {
            helper.setText(R.id.tv_name, entity.getName());
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        BaseNode entity = (BaseNode) data;
    }

    @Override
    public int getItemViewType() {
        // Type 0 is the key the node adapter uses to send group headers here.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_name;
    }
}
