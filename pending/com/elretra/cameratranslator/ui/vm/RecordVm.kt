package com.elretra.cameratranslator.ui.vm

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.base.lib.kit.core.common.ext.firstItem
import app.base.lib.kit.core.common.ext.setVisWithInverse
import app.prefs.UserSessionManager
import app.common.core.analytics.Analytics
import app.common.core.ui.dialog.ConfirmDialog2
import app.common.core.ui.dialog.FileMenuDialog
import app.common.core.ui.dialog.FolderMenuDialog
import app.common.core.ui.dialog.RCUpdateNewFolderDialog
import app.common.core.ui.holder.FolderEmptyViewHolder
import app.common.core.ui.holder.ItemClickListener
import app.common.core.ui.holder.OcrRecordViewHolder
import app.common.core.ui.holder.RecordEmptyHolder
import app.common.core.ui.holder.RecordItemHolder
import app.common.core.ui.holder.SmallRecordEmptyHolder
import app.common.core.ui.holder.TextViewHolder
import app.common.core.ui.listener.HomeClickListener
import app.service.error.ContextProvider
import app.ui.adapter.AdapterBinder
import app.ui.adapter.GridAdapterSource
import app.ui.adapter.holder.DefaultItemHolder
import app.ui.adapter.listener.RecordMenuListener
import app.ui.adapter.state.ModuleState
import com.hello7890.adapter.BaseViewHolder
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

class RecordVm(
    private var activity: AppCompatActivity,
    val mRecordViewModel: RecordViewModel,
    private val handlerType: HandlerType = HandlerType.SHOW,
    private val isSelectMode: Boolean = false,
    private val onSelectionChanged: ((Int) -> Unit)? = null
) : GridAdapterSource<RCOcrRecordBean>(), HomeClickListener, RecordMenuListener {
    var mode: Int = 0
    var title: String? = null

    var onDeleted: (() -> Unit)? = null
    private var fileCount: Int = 0

    private val selectedRecords = arrayListOf<RCOcrRecordBean>()

    init {
        AdapterBinder.bind(this)
        // The check keeps this instance from being registered twice.
        if (!observers.contains(this)) {
            observers.add(this)
        }
    }

    private val folderMenu by lazy {
        FolderMenuDialog(activity, this)
    }
    /**
     * Because the menu is lazy, the analytics event is logged once, when the menu is first
     * created, not on every show.
     */
    private val fileMenu by lazy {
        Analytics.logEvent("文档页", event = "文件快捷操作", label = "文件快捷操作")
        FileMenuDialog(activity, this)
    }

    override fun onItemsChanged(count: Int) {
        fileCount = dataList.count {
            it.recordType == RCRecordType.FILE
        }
        // SHOW reports the item count, and MANAGER reports the selection size. Other types report
        // nothing.
        when (handlerType) {
            HandlerType.SHOW -> {
                onSelectionChanged?.invoke(count)
            }

            HandlerType.MANAGER -> {
                onSelectionChanged?.invoke(selectedRecords.size)
            }

            else -> {}
        }
    }

    // 清空已选记录后再设置数据
    override fun setData(list: List<RCOcrRecordBean>) {
        selectedRecords.clear()
        super.setData(list)
    }

    override fun createHeaderHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? {
        return when (handlerType) {
            HandlerType.SHOW -> RecordEmptyHolder(parent, activity)
            HandlerType.IDSHOW -> SmallRecordEmptyHolder(parent, activity)
            else -> {
                FolderEmptyViewHolder(parent)
            }
        }
    }

    override fun onFail(code: Int, message: String?) {

    }

    fun toggleSelection(data: RCOcrRecordBean, position: Int) {
        // Membership uses the bean's equals, so tapping the same record again unselects it.
        if (selectedRecords.contains(data)) {
            selectedRecords.remove(data)
        } else {
            selectedRecords.add(data)
        }
        if (handlerType == HandlerType.MANAGER) {
            onSelectionChanged?.invoke(selectedRecords.size)
        }
        // In select mode every row is refreshed, not just this one, because folder rows change
        // state when the selection goes between empty and non-empty.
        if (isSelectMode) {
            refreshSelection()
        } else {
            refreshItem(position)
        }
    }

    override fun showCopyMoveMenu(ocrRecordBean: RCOcrRecordBean, position: Int) {
        fileMenu.apply {
            // Copy and move are hidden for ID page records.
            mDataBinding.viewCopyMove.setVisWithInverse(!ocrRecordBean.isIdPageType)
            this.record = ocrRecordBean
            this.position = position
            mDataBinding.tvName.text = ocrRecordBean.recordName
            show()
        }
    }

    /**
     * The insert index is 0, or 1 when the first row is the ID folder, so an ID folder stays on
     * top. The clamps keep an empty list at index 0.
     */
    fun insertRecord(record: RCOcrRecordBean) {
        // 首项为证件文件夹时插入到其后
        var index = if (dataList.firstItem()?.recordType == RCRecordType.IDFOLDER) 1 else 0
        if (index < 0) {
            index = 0
        }
        if (index > dataList.size) {
            index = dataList.size
        }
        // Notifications follow the visible count, not dataList.size. For example, with 3 visible
        // before and 4 after at index 1, row 0 is rebound and 1 row is inserted at position 1. If
        // the visible count is unchanged, every visible row is rebound.
        val oldSize = visibleCount()
        dataList.add(index, record)
        val newSize = visibleCount()
        if (oldSize == newSize) {
            notifyItemRangeChanged(0, newSize)
        } else if (oldSize > newSize) {
            // 移除
            notifyItemRangeChanged(0, index)
            notifyItemRangeRemoved(index, oldSize - newSize)
        } else {
            // 插入
            notifyItemRangeChanged(0, index)
            notifyItemRangeInserted(index, newSize - oldSize)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Rows with no item or no record type map to view type 0.
        return getItem(position)?.recordType?.value ?: 0
    }

    fun toggleSelectAll() {
        // If not every file is selected, this selects all FILE records and never folders.
        // Otherwise it clears the selection. For example, with 3 files and 1 selected, all 3
        // become selected; with all 3 selected, the selection is cleared. fileCount is recomputed
        // only in onItemsChanged.
        if (selectedRecords.size != fileCount) {
            selectedRecords.clear()
            selectedRecords.addAll(dataList.filter { it.recordType == RCRecordType.FILE })
        } else {
            selectedRecords.clear()
        }
        refreshSelection()
    }

    override fun bindRenameMenu(ocrRecordBean: RCOcrRecordBean, position: Int) {
        folderMenu.apply {
            this.record = ocrRecordBean
            this.position = position
            mDataBinding.tvName.text = ocrRecordBean.recordName
            show()
        }
    }


    override fun shareRecord(ocrRecordBean: RCOcrRecordBean, position: Int) {
        mRecordViewModel.shareFile(ocrRecordBean) {
            // These four photo types open only for VIP users. Other users go to the cashier, with
            // a code chosen by ocr type. All other types open directly.
            if (ocrRecordBean.ocrType == RCOcrType.FuzzyFaceRepair ||
                ocrRecordBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto ||
                ocrRecordBean.ocrType == RCOcrType.OldPhotoRepair ||
                ocrRecordBean.ocrType == RCOcrType.PhotoZoomPro
            ) {
                if (UserSessionManager.currentUser().isVip) {
                    ContextProvider.openFile(activity, it)
                } else {
                    RouterUtils.instance.startCashier(
                        activity,
                        ContextProvider.cashierCode(ocrRecordBean.ocrType)
                    )
                }
            } else {
                ContextProvider.openFile(activity, it)
            }
        }
    }


    override fun renameRecord(ocrRecordBean: RCOcrRecordBean, position: Int) {
        RCUpdateNewFolderDialog(activity, ocrRecordBean, mRecordViewModel) {
            refreshItem(position)
        }.show()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RCOcrRecordBean> {
        if (viewType == RCRecordType.FOLDER.value) {
            return FolderHolder(this, parent, parent, this, type = handlerType)
        } else if (viewType == RCRecordType.IDFOLDER.value) {
            // ID folder rows get a text row only in SHOW mode.
            if (handlerType == HandlerType.SHOW) {
                return TextViewHolder(parent)
            }
            return DefaultItemHolder(parent)
        }
        return RecordItemHolder(
            parent,
            this,
            type = handlerType,
            selectedRecords = selectedRecords,
            listener = this
        )
    }

    class FolderHolder(
        val adapter: RecordVm,
        parent: ViewGroup,
        group: ViewGroup,
        eqts: HomeClickListener,
        type: HandlerType
    ) : OcrRecordViewHolder(group, eqts, type) {
        override fun bindData(data: RCOcrRecordBean, position: Int, payload: Int) {
            mDataBinding.icon.setImageResource(R.mipmap.ic_folder)
            mDataBinding.tvCount.text = "${data.childSize}个文件"
            mDataBinding.tvTime.text = LocalHelper.formatDateTime(data.createTime)
            mDataBinding.tvName.text = data.recordName
            mDataBinding.tvNew.setVisWithInverse(!data.isRead)
            mDataBinding.btnMenu.setOnClickListener(
                ItemClickListener(
                    this,
                    data,
                    position
                )
            )
            // The menu button appears only in SHOW mode, and folders never show a check box.
            mDataBinding.btnMenu.setVisWithInverse(type == HandlerType.SHOW)
            mDataBinding.btnCheck.setVisWithInverse(false)
            when (type) {
                HandlerType.SHOW -> {
                    mDataBinding.viewAlpha.setVisWithInverse(false)
                    mDataBinding.root.isEnabled = true
                }

                HandlerType.MANAGER -> {
                    mDataBinding.viewAlpha.setVisWithInverse(true)
                    mDataBinding.root.isEnabled = false
                }

                // IDSHOW leaves the overlay and enabled state as they were.
                HandlerType.IDSHOW -> {}

                else -> {
                    mDataBinding.viewAlpha.setVisWithInverse(false)
                    mDataBinding.root.isEnabled = true
                }
            }
            mDataBinding.tvDes.setVisWithInverse(false)

            // Select mode overrides the per-type state above. A folder row stays enabled only
            // while nothing is selected and the folder has at least one child.
            if (adapter.isSelectMode) {
                if (adapter.selectedRecords.isEmpty() && data.childSize != 0) {
                    mDataBinding.viewAlpha.setVisWithInverse(false)
                    mDataBinding.root.isEnabled = true
                } else {
                    mDataBinding.viewAlpha.setVisWithInverse(true)
                    mDataBinding.root.isEnabled = false
                }
            }
        }
    }

    override fun confirmDelete(ocrRecordBean: RCOcrRecordBean, position: Int) {
        ConfirmDialog2(
            activity,
            title = R.string.cd_delete_confirm,
            message = R.string.cd_delete_confirm_message,
            buttonColor = activity.resources.getColor(R.color.red_f4613d)
        ).apply {
            show()
            // The record is removed from the list right after the delete starts. onDeleted fires
            // only from the delete callback.
            onConfirm = {
                mRecordViewModel.delete(ocrRecordBean) {
                    onDeleted?.invoke()
                }
                removeRecord(ocrRecordBean)
            }
        }
    }


}
