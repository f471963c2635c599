/*
 * Binds the empty-folder row, choosing the message text and whether the add button shows by
 * whether a callback was given at construction.
 */
package app.album.task

import android.view.ViewGroup
import app.base.recycler.data.EmptyData
import app.base.recycler.holder.BaseHolder
import app.lib.android.ui.kit.ext.view.isVisible
import app.lib.android.ui.kit.ext.view.onClick
import app.ui.binding2.FolderEmptyBinding
import com.elretra.cameratranslator.R

class FolderEmptyVh(container: ViewGroup, val callback: (() -> Unit)? = null) :
    BaseHolder<EmptyData, FolderEmptyBinding>(R.layout.folder_empty, container) {


    override fun onBindData(data: EmptyData, fromIndex: Int, toIndex: Int) {
        if (callback == null) {
            mDataBinding.txtNothing1.text = "此文件夹为空"
        } else {
            mDataBinding.txtNothing1.text = "此文件夹为空，您可以进行以下操作"
        }
        // With no callback the button is hidden, and the click handler's `?.invoke` then does
        // nothing.
        mDataBinding.btnAdd.isVisible = callback != null
        mDataBinding.btnAdd.onClick { callback?.invoke() }
    }
}
