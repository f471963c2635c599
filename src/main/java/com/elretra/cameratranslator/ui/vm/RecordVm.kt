/*
 * Shows the OCR record rows (files, folders and an ID folder) as one section of a module adapter
 * and handles each row's menu actions. New data clears the shared `selectedRecords` list, and
 * `onItemsChanged` then recounts the files and reports a count to `onSelectionChanged`. Each
 * holder gets that same selection list and this object as its click listener. Menu clicks open a
 * folder or file dialog, and that dialog calls back into `onShare`, `onRename` or `onDelete`.
 * Those methods reach `RecordViewModel` and then update the list in place.
 */
package com.elretra.cameratranslator.ui.vm

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.album.task.RecordHolder
import app.album.task.TextViewHolder
import app.analytics.Analytics
import app.di.fragment.HomeClickListener
import app.ui.dialog2.ConfirmDialog2
import app.ui.dialog2.FileMenuDialog
import app.main.feature.ui.dialog2.OcrRecordDialog
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import app.widget.adapter.holder.DefaultItemHolder
import com.hello7890.adapter.BaseViewHolder
import com.hello7890.adapter.ViewModule
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

/**
 * The record list (files and folders) of the record screens, a section of the module adapter.
 * SHOW rows carry a menu (rename, move, copy, delete, share), MANAGER rows a check box.
 */
class RecordVm(
    private var activity: AppCompatActivity,
    val mRecordViewModel: RecordViewModel,
    private val handlerType: HandlerType = HandlerType.SHOW,
    private val isSelectMode: Boolean = false,
    private val onSelectionChanged: ((Int) -> Unit)? = null
) : ViewModule<RCOcrRecordBean>(), HomeClickListener {
    var mode: Int = 0
    var keyword: String? = null

    /**
     * Runs only when the view model's delete callback fires, not when the confirm button is
     * pressed.
     */
    var onDeleted: (() -> Unit)? = null

    /** How many of the rows are files (folders not counted). */
    var fileCount: Int = 0
        /**
         * Recomputed in `onItemsChanged` after every data change. `toggleSelectAll` compares the
         * selection against it.
         */
        private set

    /**
     * One list shared by reference with every `RecordHolder` and `FolderHolder`, so rows read it
     * when they bind. Membership uses `equals`.
     */
    val selectedRecords = arrayListOf<RCOcrRecordBean>()

    /** The rows, as the screens hand them on (routes, the new-folder dialog). */
    val fileList: List<RCOcrRecordBean>
        get() = dataList

    fun getList(): List<RCOcrRecordBean> = dataList

    /**
     * Built on the first folder-menu click and reused afterwards, with this object as its
     * listener.
     */
    private val folderMenu by lazy {
        OcrRecordDialog(activity, this)
    }

    private val fileMenu by lazy {
        // Inside the lazy initializer, so this event is tracked only on the first file-menu
        // opening, not on every opening.
        Analytics.trackEvent("文档页", element = "文件快捷操作")
        FileMenuDialog(activity, this)
    }

    /**
     * `count` is reported only in SHOW and IDSHOW, MANAGER reports the selection size, and other
     * types report nothing. Example: 3 folders and 5 files in SHOW gives `fileCount` 5 and a
     * callback of 8.
     */
    private fun onItemsChanged(count: Int) {
        fileCount = dataList.count {
            it.recordType == RCRecordType.FILE
        }
        when (handlerType) {
            HandlerType.SHOW, HandlerType.IDSHOW -> {
                onSelectionChanged?.invoke(count)
            }

            HandlerType.MANAGER -> {
                onSelectionChanged?.invoke(selectedRecords.size)
            }

            else -> {}
        }
    }

    // 清空已选记录后再设置数据
    override fun setData(list: List<RCOcrRecordBean>?) {
        // Cleared before the new rows bind, so they start unchecked and MANAGER reports 0.
        selectedRecords.clear()
        super.setData(list)
        onItemsChanged(dataList.size)
    }

    fun toggleSelection(data: RCOcrRecordBean, position: Int) {
        // The `contains` check keeps the list free of duplicates.
        if (selectedRecords.contains(data)) {
            selectedRecords.remove(data)
        } else {
            selectedRecords.add(data)
        }
        if (handlerType == HandlerType.MANAGER) {
            onSelectionChanged?.invoke(selectedRecords.size)
        }
        // In select mode every folder row's enabled state depends on whether the selection is
        // empty, so all rows are rebound, not just the toggled one.
        if (isSelectMode) {
            refreshSelection()
        } else {
            refreshItem(position)
        }
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    fun refreshSelection() = notifyDataChanged()

    /**
     * Recounts files and reports the new size after the row is gone.
     */
    fun removeRecord(record: RCOcrRecordBean) {
        remove(record)
        onItemsChanged(dataList.size)
    }

    /**
     * The insert index is 0, or 1 when the first row is the ID folder, so an ID folder stays on
     * top.
     */
    fun insertRecord(record: RCOcrRecordBean) {
        // 首项为证件文件夹时插入到其后
        val index = if (dataList.firstOrNull()?.recordType == RCRecordType.IDFOLDER) 1 else 0
        // `dataList` is changed directly, so the whole section is re-notified.
        dataList.add(index, record)
        notifyDataChanged()
        onItemsChanged(dataList.size)
    }

    override fun getItemViewType(position: Int): Int {
        // The row's record-type value doubles as its view type, and a missing item gives 0.
        return getItem(position)?.recordType?.value ?: 0
    }

    fun toggleSelectAll() {
        // If not every file is selected, this selects all FILE records and never folders.
        // Otherwise it clears the selection.
        if (selectedRecords.size != fileCount) {
            // Example: `fileCount` 4 with 2 selected selects all 4 files, and 4 selected clears
            // them. With no files and nothing selected the sizes match, so it only clears.
            selectedRecords.clear()
            selectedRecords.addAll(dataList.filter { it.recordType == RCRecordType.FILE })
        } else {
            selectedRecords.clear()
        }
        if (handlerType == HandlerType.MANAGER) {
            onSelectionChanged?.invoke(selectedRecords.size)
        }
        refreshSelection()
    }

    /** A row's menu button: the folder menu (rename, delete) or the file menu. */
    override fun onItemClick(result: RCOcrRecordBean, position: Int) {
        // Only FOLDER opens the folder menu, while FILE and IDFOLDER rows both use the file menu.
        if (result.recordType == RCRecordType.FOLDER) {
            folderMenu.apply {
                this.record = result
                this.position = position
                mDataBinding.tvName.text = result.recordName
                show()
            }
        } else {
            fileMenu.apply {
                // Copy and move are hidden for ID page records.
                mDataBinding.viewCopyMove.isVisible = !result.isIdPageType
                this.record = result
                this.position = position
                mDataBinding.tvName.text = result.recordName
                show()
            }
        }
    }

    override fun onShare(record: RCOcrRecordBean, position: Int) {
        // The value `shareFile` passes back (`it`) is what gets opened.
        mRecordViewModel.shareFile(record) {
            // These four photo types open only for VIP users. Other users go to the cashier, named
            // by the function. All other types open directly.
            if (record.ocrType == RCOcrType.FuzzyFaceRepair ||
                record.ocrType == RCOcrType.PaintBlackAndWhitePhoto ||
                record.ocrType == RCOcrType.OldPhotoRepair ||
                record.ocrType == RCOcrType.PhotoZoomPro
            ) {
                if (UserSessionManager.currentUser().isVip()) {
                    ContextProvider.openFile(activity, it)
                } else {
                    RouterUtils.startCashier(activity, record.ocrType.des)
                }
            } else {
                ContextProvider.openFile(activity, it)
            }
        }
    }

    override fun onRename(result: RCOcrRecordBean, position: Int) {
        // Only the renamed row is rebound, once the dialog reports back.
        RCUpdateNewFolderDialog(activity, result, mRecordViewModel) {
            refreshItem(position)
        }.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RCOcrRecordBean> {
        // Dispatch: FOLDER gets `FolderHolder`, and IDFOLDER gets `TextViewHolder` in SHOW or
        // `DefaultItemHolder` otherwise. Every other value, including 0, gets `RecordHolder`.
        if (viewType == RCRecordType.FOLDER.value) {
            return FolderHolder(this, parent, handlerType)
        } else if (viewType == RCRecordType.IDFOLDER.value) {
            if (handlerType == HandlerType.SHOW) {
                return TextViewHolder(parent)
            }
            return DefaultItemHolder(parent)
        }
        return RecordHolder(parent, this, handlerType, selectedRecords, this)
    }

    /** A folder row: its name, file count and time; the menu only in SHOW mode, never a check box. */
    class FolderHolder(
        val adapter: RecordVm,
        parent: ViewGroup,
        val type: HandlerType
    ) : RecordHolder(parent, adapter, type, adapter.selectedRecords, adapter) {
        /**
         * Replaces the file-row binding. The image is always the folder icon, and the check box is
         * always hidden.
         */
        override fun bindData(data: RCOcrRecordBean, position: Int, viewType: Int) {
            mDataBinding.ivImage.setImageResource(R.mipmap.ic_folder)
            mDataBinding.tvCount.text = "${data.childSize}个文件"
            mDataBinding.tvTime.text = com.elretra.cameratranslator.model.local.LocalHelper.formatDateTime(data.createTime)
            mDataBinding.tvName.text = data.recordName
            // The "new" marker shows while the folder is unread.
            mDataBinding.tvNew.isVisible = !data.isRead
            // The click passes the position captured at bind time.
            mDataBinding.btnMenu.setOnClickListener { adapter.onItemClick(data, position) }
            mDataBinding.btnMenu.isVisible = type == HandlerType.SHOW
            mDataBinding.btnCheck.isVisible = false
            when (type) {
                HandlerType.SHOW -> {
                    mDataBinding.viewAlpha.isVisible = false
                    mDataBinding.root.isEnabled = true
                }

                HandlerType.MANAGER -> {
                    // In MANAGER a folder is dimmed and disabled, so only files can be selected.
                    mDataBinding.viewAlpha.isVisible = true
                    mDataBinding.root.isEnabled = false
                }

                HandlerType.IDSHOW -> {}

                else -> {
                    mDataBinding.viewAlpha.isVisible = false
                    mDataBinding.root.isEnabled = true
                }
            }
            mDataBinding.tvDes.isVisible = false

            // Select mode overrides the settings above. A folder is usable only while nothing is
            // selected and it holds files, so with 2 records selected, or with `childSize` 0, it
            // is dimmed.
            if (adapter.isSelectMode) {
                if (adapter.selectedRecords.isEmpty() && data.childSize != 0) {
                    mDataBinding.viewAlpha.isVisible = false
                    mDataBinding.root.isEnabled = true
                } else {
                    mDataBinding.viewAlpha.isVisible = true
                    mDataBinding.root.isEnabled = false
                }
            }
        }
    }

    /**
     * Asks first. On confirm the row is removed at once, and `onDeleted` waits for the view
     * model's callback.
     */
    override fun onDelete(result: RCOcrRecordBean, position: Int) {
        ConfirmDialog2(
            activity,
            title = R.string.cd_delete_confirm,
            confirmColor = activity.resources.getColor(R.color.red_f4613d)
        ).apply {
            show()
            confirmCallback = {
                mRecordViewModel.delete(result) {
                    onDeleted?.invoke()
                }
                removeRecord(result)
            }
        }
    }
}
