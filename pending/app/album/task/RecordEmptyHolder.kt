/*
 * A view holder for the info card layout that, on each bind, sets click handlers with empty bodies
 * on its btnOcr and tvToPhoto views.
 */
package app.album.task

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.adapter.holder.BaseBindingViewHolder
import app.ui.binding2.InfoCardBinding
import app.util.view.ViewUtils
import com.elretra.cameratranslator.R

class RecordEmptyHolder(container: ViewGroup, var activity: AppCompatActivity): 
    BaseBindingViewHolder(R.layout.info_card, container) {

    override fun onBindData(data: Any?, position: Int, viewType: Int) {
        // Both casts assume mDataBinding was inflated from the info card layout.
        ViewUtils.setOnClick((mDataBinding as InfoCardBinding).btnOcr) {
        }
        ViewUtils.setOnClick((mDataBinding as InfoCardBinding).tvToPhoto) {
        }
    }
}
