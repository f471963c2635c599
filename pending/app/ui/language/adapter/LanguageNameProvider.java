package app.ui.language.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.LanguageGroup;

import mY$kA9L.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.$Hyh0Y0PoKug.sR$38Ll.sR$38Ll;
import mY$kA9L.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.oMvzzuj.yto4xR4cUoA;

/**
 * Group header row for view type 0. It shows the group name.
 */
public class LanguageNameProvider extends yto4xR4cUoA {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The item must be a LanguageGroup. A null item passes both casts and is skipped below.
        LanguageGroup entity = (LanguageGroup)(sR$38Ll) item;
        if (entity != null) {
            helper.setText(R.id.tv_name, entity.getName());
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        sR$38Ll entity = (sR$38Ll) data;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_name;
    }
}
