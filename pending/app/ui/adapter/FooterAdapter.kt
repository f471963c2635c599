/*
 * Adapter holding exactly one placeholder Int, which DefaultItemHolder draws; GridAdapterSource
 * returns a new one as its footer.
 */
package app.ui.adapter

import android.view.ViewGroup
import com.hello7890.adapter.BaseViewHolder
import app.ui.adapter.holder.DefaultItemHolder

class FooterAdapter : BaseAdapter2<Int>() {

    init {
        // Single placeholder item
        dataList.add(0)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Int> {
        return DefaultItemHolder(parent)
    }
}
