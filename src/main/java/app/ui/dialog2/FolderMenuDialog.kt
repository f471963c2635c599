package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.EventTracker
import app.di.fragment.HomeClickListener
import app.ui.binding2.BaseFrameTextBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/**
 * A folder's quick-action menu (pop_folder_menu): rename, delete, cancel. Written: the record list
 * (RecordVm) names it and it stands nowhere; its record and position are handed to homeClick as
 * FileMenuDialog does.
 */
class FolderMenuDialog(
    context: Context,
    var homeClick: HomeClickListener
) : BaseBindingDialog<BaseFrameTextBinding>(context, LayoutInflater.from(context).inflate(R.layout.pop_folder_menu, null), true) {

    var record: RCOcrRecordBean? = null
    var position: Int = 0

    init {
        mDataBinding.renameView.setOnClickListener(this)
        mDataBinding.deleteView.setOnClickListener(this)
        mDataBinding.cancelView.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        dismiss()
        val recordBean = record ?: return
        when (view) {
            mDataBinding.renameView -> {
                EventTracker.clickEvent("文档页", aName = "文件夹快捷操作", name = "重命名")
                homeClick.onRename(recordBean, position)
            }
            mDataBinding.deleteView -> {
                EventTracker.clickEvent("文档页", aName = "文件夹快捷操作", name = "删除")
                homeClick.onDelete(recordBean, position)
            }
        }
    }
}
