/*
 * Holder that inflates space_vm and binds nothing; bindData is final.
 */
package app.widget.adapter.holder;

import android.view.ViewGroup;

import com.hello7890.adapter.BaseViewHolder;
import com.hello7890.adapter.R;

public class SpaceViewHolder extends BaseViewHolder {
    public SpaceViewHolder(ViewGroup parent) {
        super(R.layout.space_vm, parent);
    }

    @Override
    public final void bindData(Object mDataVO, int mPos, int datatype) {

    }
}
