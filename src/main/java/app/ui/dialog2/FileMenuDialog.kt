/*
 * Shows a quick-action menu for one record and turns a tap into one action on it. Any tap reaching
 * onViewClick dismisses the dialog first; record actions then log a click event and either call
 * the HomeClickListener with the record and position (rename, delete, share) or open the
 * copy-and-move route with a one-item list (move, copy). The layout is inflated in the companion
 * before the superclass constructor runs, and init hands the binding this dialog as its click
 * target.
 */
package app.ui.dialog2

import common.router.AppRouter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.EventTracker
import app.di.fragment.HomeClickListener
import app.ui.binding2.RecordLayoutBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/**
 * bean defaults to null, and then every record action returns right after dismissing, without
 * logging or acting.
 */
class FileMenuDialog(
    context: Context,
    var homeClick: HomeClickListener,
    bean: RCOcrRecordBean? = null,
    position: Int = 0
) : BaseBindingDialog<RecordLayoutBinding>(context, createView(context), true) {

    var contextRef: Context = context
    var record: RCOcrRecordBean? = bean
    var position: Int = position

    init {
        mDataBinding.setClick(this)
    }

    override fun onViewClick(view: View) {
        // Dismissing before the branch closes the menu even when record is null and the branch
        // returns early.
        dismiss()
        when (view) {
            mDataBinding.renameView -> {
                val recordBean = record ?: return
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "重命名"
                )
                homeClick.onRename(recordBean, position)
            }
            mDataBinding.moveView -> {
                val recordBean = record ?: return
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "移动"
                )
                val list = arrayListOf(recordBean)
                // Move and copy build the same route and differ only in isMove; the single record
                // is wrapped in a list because the route takes a list.
                AppRouter.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", list)
                    .withBoolean("animation", true)
                    .withBoolean("isMove", true)
                    .withBoolean("dialog", false)
                    .navigation(contextRef)
            }
            mDataBinding.deleteView -> {
                val recordBean = record ?: return
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "删除"
                )
                homeClick.onDelete(recordBean, position)
            }
            mDataBinding.copyView -> {
                val recordBean = record ?: return
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "复制"
                )
                val list = arrayListOf(recordBean)
                AppRouter.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", list)
                    .withBoolean("animation", true)
                    .withBoolean("isMove", false)
                    .withBoolean("dialog", false)
                    .navigation(contextRef)
            }
            mDataBinding.shareView -> {
                val recordBean = record ?: return
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "分享"
                )
                homeClick.onShare(recordBean, position)
            }
            // Cancel needs no record, so it logs even when record is null.
            mDataBinding.cancelView -> {
                EventTracker.clickEvent("文档页", aName = "文件快捷操作", name = "取消"
                )
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so it can run as a superclass constructor argument, before this
         * instance exists.
         */
        private fun createView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.dialog_file_record_menu, null)
        }
    }
}
