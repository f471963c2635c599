package app.ui.language.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;

import mY$kA9L.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.$Hyh0Y0PoKug.sR$38Ll.sR$38Ll;
import mY$kA9L.sR$38Ll.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.oMvzzuj.yto4xR4cUoA;

/**
 * Row for view type 4. It only inflates the placeholder layout and binds no data.
 */
public class LanguagePlaceholderProvider extends yto4xR4cUoA {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // This cast throws if an item of another type is routed to this row.
        sR$38Ll entity = (sR$38Ll) item;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        sR$38Ll entity = (sR$38Ll) data;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_placeholder;
    }
}
