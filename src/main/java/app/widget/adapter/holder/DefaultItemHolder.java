/*
 * Generic holder that inflates space_vm for any item type and binds nothing.
 */
package app.widget.adapter.holder;

import android.view.ViewGroup;

import com.hello7890.adapter.BaseViewHolder;
import com.hello7890.adapter.R;

public class DefaultItemHolder<T> extends BaseViewHolder<T> {
    public DefaultItemHolder(ViewGroup parent){
        super(R.layout.space_vm, parent);
    }

    @Override
    public void bindData(T mDataVO, int mPos, int dataType) {

    }
}
