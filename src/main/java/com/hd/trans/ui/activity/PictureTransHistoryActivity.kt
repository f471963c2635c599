/*
 * Shows the photo-translation history list and lets the user pick records and delete them.
 * initData sets up the binding and the PictureTransModel. initView then wires the title bar and
 * delete button, and initRecyclerView builds the adapter. The list arrives through the model's
 * listFileTranslateRecord LiveData, which RecordListObserver watches. enterManageMode and
 * exitManageMode switch the adapter's isEditMode and clear its selectedRecords and selectedKeys.
 * While in edit mode, the title's right text acts as a state flag: its current string decides what
 * a tap does. Deletion goes through a ConfirmDialog that calls the model, then leaves manage mode
 * and reloads the list.
 */
package com.hd.trans.ui.activity

import app.core.callback.DoneCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import app.translate.listener.RecordListObserver
import app.translate.listener.RecordMenuListener
import app.frame.ktx.core.base.common.view.setVisible
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.hd.trans.R
import com.hd.trans.databinding.ActivityPictureTransHistoryBinding
import com.hd.trans.framework.dialog.ConfirmDialog
import com.hd.trans.framework.dialog.RecordMenuDialog
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.ui.adapter.RecordPictureAdapter
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.utils.ToastUtils

class PictureTransHistoryActivity : BaseActivity() {
    /**
     * Assigned in initRecyclerView and read by the nested listeners through the activity, so
     * nothing may touch it before initView has run.
     */
    lateinit var adapter: RecordPictureAdapter
    private lateinit var mDataModel: PictureTransModel
    /**
     * Built on the first delete tap and then reused; its confirm callback reads the adapter's
     * selection when confirmed, not when the dialog was built.
     */
    private var confirmDialog: ConfirmDialog? = null
    private lateinit var mDataBinding: ActivityPictureTransHistoryBinding
    /**
     * One dialog instance serves every row's menu, so setData must be called before each show.
     */
    private val recordMenuDialog by lazy {
        val dialog = RecordMenuDialog()
        dialog.listener = RecordMenuListener(dialog, this)
        dialog
    }

    /**
     * mDataModel must be assigned before initView, because initView ends by asking the model for
     * records.
     */
    override fun initData(savedInstanceState: Bundle?) {
        TransInit.getTrackerListener().view("拍照翻译历史记录页面")
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_picture_trans_history
        )
        // Scoped to this activity, so the same model instance is returned while the activity
        // lives.
        mDataModel = ViewModelProvider(this)[PictureTransModel::class.java]

        initView()
        mDataModel.listFileTranslateRecord.observe(this, RecordListObserver(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_trans_history
    }

    /**
     * In edit mode, the tap's action is chosen by matching the displayed right text against string
     * resources, so any code that sets that text must use the same resources. Outside edit mode,
     * any tap enters manage mode.
     */
    private class TitleRightClickListener(
            private val binding: ActivityPictureTransHistoryBinding,
            private val activity: PictureTransHistoryActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val buttonText = binding.layoutTitle.rightText.text.toString()

            if (activity.adapter.isEditMode) {
                // If the text matches neither string, for example the history_manager label, the
                // tap does nothing.
                when (buttonText) {
                    activity.resources.getString(R.string.select_all) -> {
                        activity.adapter.apply {
                            selectedRecords.clear()
                            selectedKeys.clear()
                            // Copies the whole current data list into the selection; selectedKeys
                            // is left empty here.
                            selectedRecords.addAll(data)
                            isSelectAll = true
                            notifyDataSetChanged()
                        }
                        activity.showCancelSelectAllState()
                    }
                    activity.resources.getString(R.string.cancel_select_all) -> {
                        activity.adapter.apply {
                            selectedRecords.clear()
                            selectedKeys.clear()
                            isSelectAll = false
                            notifyDataSetChanged()
                        }
                        // With the selection now empty, this resets the label to select all and
                        // disables the delete button.
                        activity.updateDeleteButtonState()
                    }
                }
            } else {
                activity.enterManageMode()
            }
        }
    }

    private class DeleteClickListener(
            private val binding: ActivityPictureTransHistoryBinding,
            private val activity: PictureTransHistoryActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The delete button is disabled while nothing is selected, so this check covers an
            // empty list rather than an empty selection.
            if (activity.adapter.data.size == 0) {
                ToastUtils.showNormal("没有任何收藏记录")
                return
            }

            if (activity.confirmDialog == null) {
                activity.confirmDialog =
                    ConfirmDialog.builder().setContent(activity.resources.getString(R.string.confirm_tip))
                        .rightTxtColor(TransInit.getPrimaryColor())
                        .setRightListenner(object :
                            ConfirmDialog.OnComfrimDialogListenner {
                            override fun OnComfrim(dialog: Dialog?) {
                                // This is the adapter's live selection list, passed to the model
                                // as is.
                                val f = activity.adapter.selectedRecords
                                activity.getDataModel().deleteFileTranslateRecords(f, object :
                                        DoneCallback {
                                    // Order matters: the button is disabled and the selection
                                    // cleared before leaving manage mode, then the list is
                                    // requested again so the observer redraws without the deleted
                                    // rows.
                                    override fun onDone() {
                                        ToastUtils.showNormal("已删除${activity.getString(R.string.photo_translate_history)}")
                                        binding.tvDeleteItems.apply {
                                            isEnabled = false
                                            setBackgroundResource(R.drawable.shape_corner_cccccc_16)
                                        }
                                        activity.adapter.selectedRecords.clear()
                                        activity.exitManageMode()
                                        activity.getDataModel().getFileTranslateRecord()
                                    }
                                })
                            }
                        }).build()
            }
            activity.confirmDialog?.show(
                activity.supportFragmentManager,
                "PictureTransHistoryActivity"
            )
        }
    }

    private fun initView() {
        mDataBinding.layoutTitle.run {
            rightText.text = getString(R.string.history_manager)
            tilte.text = getString(R.string.photo_translate_history)
            rightText.setVisible(true)

            back.setOnClickListener {
                finish()
            }
            // The listener receives the binding so it can read the current right text on each tap.
            rightText.setOnClickListener(TitleRightClickListener(mDataBinding, this@PictureTransHistoryActivity))
            // The left text is visible only in manage mode. exitManageMode neither resets
            // isSelectAll nor notifies the adapter, so both are done here first.
            leftText.setOnClickListener {
                adapter.apply {
                    selectedRecords.clear()
                    selectedKeys.clear()
                    isSelectAll = false
                    notifyDataSetChanged()
                }
                exitManageMode()
            }
        }
        mDataBinding.tvDeleteItems.setOnClickListener(DeleteClickListener(mDataBinding, this))

        initRecyclerView()

        // Starts loading; the rows arrive later through the LiveData observed in initData.
        mDataModel.getFileTranslateRecord()
    }

    private fun initRecyclerView() {
        mDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PictureTransHistoryActivity)
            itemAnimator = DefaultItemAnimator()
        }
        // Starts with no data, so the layout_empty view shows until the observer supplies records.
        adapter = RecordPictureAdapter(null).apply {
            animationEnable = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        }
        mDataBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)

        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    // In edit mode, a row tap is forwarded as a click on its check box, so it
                    // follows the same selection path as tapping the box.
                    R.id.rl_item -> {
                        if (adapter.isEditMode) {
                            val checkBox = view.findViewById<View>(R.id.check_box)
                            checkBox.performClick()
                        } else {
                            // Opens the result page by the record's createTime, passing on the
                            // listener stored by open.
                            PictureTransResultActivity.open(
                                this@PictureTransHistoryActivity,
                                null,
                                adapter.data[position].createTime,
                                limitListener
                            )
                        }
                    }
                    R.id.iv_point -> {
                        // 这里是点击，需要复用对话框
                        recordMenuDialog.setData(adapter.data[position], position)
                        recordMenuDialog.show(supportFragmentManager, "SelectLanguageDialog")
                    }
                }
            }
        })

        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            // Enters manage mode only when not already in it, and records the pressed position in
            // pendingPosition. Returning false leaves the event unconsumed.
            override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                // 长按进入管理模式，并记录长按的位置
                if (!adapter.isEditMode) {
                    enterManageMode()
                    adapter.pendingPosition = position
                }
                return false
            }
        })


        // Runs after the adapter reports a selection change and compares counts. With 5 rows,
        // selecting 5 shows the cancel-select-all state, while selecting 3 goes to
        // updateDeleteButtonState. With an empty list and nothing selected, both counts are 0, so
        // the first branch runs.
        adapter.selectionListener = object : DoneCallback {
            override fun onDone() {
                if (adapter.data.size == adapter.selectedRecords.size) {
                    showCancelSelectAllState()
                } else {
                    updateDeleteButtonState()
                }
            }
        }
    }

    /**
     * Used when every row is selected: it enables delete and makes the next title tap clear the
     * selection.
     */
    fun showCancelSelectAllState() {
        mDataBinding.tvDeleteItems.apply {
            isEnabled = true
            setBackgroundResource(R.drawable.shape_corner_blue_16)
        }
        mDataBinding.layoutTitle.rightText.text = resources.getString(R.string.cancel_select_all)
    }

    /**
     * Both branches set the label to select all; only the delete button's enabled state and
     * background differ.
     */
    fun updateDeleteButtonState() {
        if (adapter.selectedRecords.isEmpty()) {
            mDataBinding.layoutTitle.rightText.text = resources.getString(R.string.select_all)
            mDataBinding.tvDeleteItems.apply {
                isEnabled = false
                setBackgroundResource(R.drawable.shape_corner_cccccc_16)
            }
        } else {
            mDataBinding.layoutTitle.rightText.text = resources.getString(R.string.select_all)
            mDataBinding.tvDeleteItems.apply {
                isEnabled = true
                setBackgroundResource(R.drawable.shape_corner_blue_16)
            }
        }
    }

    /**
     * Swaps the back arrow for the exit text and shows the bottom bar with delete disabled. It
     * then clears any earlier selection before turning on edit mode and redrawing every row.
     */
    fun enterManageMode() {
        mDataBinding.layoutTitle.apply {
            leftText.text = resources.getString(R.string.history_exit_manager)
            back.visibility = View.GONE
            leftText.visibility = View.VISIBLE
        }

        mDataBinding.flBottom.visibility = View.VISIBLE
        mDataBinding.tvDeleteItems.isEnabled = false
        // 默认选项恢复为 "全选"
        mDataBinding.layoutTitle.rightText.text = resources.getString(R.string.select_all)
        mDataBinding.layoutTitle.rightText.setTextColor(resources.getColor(R.color.primary_color))
        adapter.selectedRecords.clear()
        adapter.selectedKeys.clear()
        adapter.isEditMode = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter. Callers refresh the rows themselves, either through
     * notifyDataSetChanged or by reloading the list.
     */
    fun exitManageMode() {
        adapter.selectedRecords.clear()
        adapter.selectedKeys.clear()
        adapter.isEditMode = false
        mDataBinding.layoutTitle.back.visibility = View.VISIBLE
        mDataBinding.layoutTitle.leftText.visibility = View.GONE
        mDataBinding.flBottom.visibility = View.GONE
        mDataBinding.layoutTitle.rightText.text = resources.getString(R.string.history_manager)
        mDataBinding.layoutTitle.rightText.setTextColor(resources.getColor(R.color.primary_text_black))
    }

    /**
     * Gives the nested click listeners access to the model.
     */
    fun getDataModel(): PictureTransModel {
        return mDataModel
    }

    companion object {
        @JvmStatic
        var limitListener: Limit4UseListenner? = null

        @JvmStatic
        fun open(context: Context, listenner: Limit4UseListenner?) {
            limitListener = listenner
            val intent = Intent(context, PictureTransHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
