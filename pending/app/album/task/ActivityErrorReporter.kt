/*
 * Reuses RecordVm in HandlerType.SHOW mode with its fourth argument false, forwarding the
 * activity, view model and load-more-end callback, and replaces only the header with a
 * FolderEmptyViewHolder.
 */
package app.album.task

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.hello7890.adapter.BaseViewHolder
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm

class ActivityErrorReporter(
    activity: AppCompatActivity,
    mRecordViewModel: RecordViewModel,
    @JvmField val isExpand: Boolean,
    blockLoadMoreEnd: ((Int) -> Unit)?,
) : RecordVm(
    activity,
    mRecordViewModel,
    HandlerType.SHOW,
    false,
    blockLoadMoreEnd
) {

    /**
     * Builds a new header holder on each call.
     */
    override fun createHeaderHolder(parent: ViewGroup): BaseViewHolder<*>? {
        return FolderEmptyViewHolder(parent)
    }

}
