/*
 * A view holder that inflates the empty record layout and, on each bind, gives its btnOcr button a
 * click handler with an empty body.
 */
package app.album.task

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.adapter.holder.BaseBindingViewHolder
import app.ui.binding2.EmptyRecordLayoutBinding
import app.util.view.ViewUtils
import com.elretra.cameratranslator.R

class HostPage(container: ViewGroup, var activity: AppCompatActivity): 
    BaseBindingViewHolder(R.layout.empty_record_layout, container) {

    override fun onBindData(data: Any?, position: Int, viewType: Int) {
        ViewUtils.setOnClick((mDataBinding as EmptyRecordLayoutBinding).btnOcr) {
        }
    }
}
