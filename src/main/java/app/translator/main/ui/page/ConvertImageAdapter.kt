/*
 * Grid adapter for a picked-image list that shows an add button until nine images are present.
 * submitList keeps the real images in originList and gives the base module a copy with an extra
 * empty ConvertImageInfo as the add slot. onBindData treats an item with a null path as that slot.
 * The delete button edits originList and submits it again, which rebuilds the add slot. The
 * constructor type picks which size labels are shown.
 */
package app.translator.main.ui.page

import com.bumptech.glide.Glide
import app.core.ui.view.setOnClick
import app.widget.view.common.ktx.base.ext.setVisible
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.*
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.ConvertImageInfo

/**
 * Type 1 or 5 shows the modified size, 3 hides both size lines, and 6 to 9 hide the info block.
 * Other values change no label visibility.
 */
class ConvertImageAdapter(val type: Int) :
    DataBindingViewModule<ConvertImageInfo, ConvertImageItemBinding>(R.layout.vm_convert) {
    /**
     * Holds only real images, never the add slot.
     */
    val originList = arrayListOf<ConvertImageInfo>()
    /** The images (without the add placeholder). */
    val items: List<ConvertImageInfo> get() = originList
    val itemCount: Int get() = getDataSize()

    /**
     * Shifts by headerCount so callers pass data positions. For example, start 0 with one header
     * notifies adapter position 1.
     */
    fun notifyItemRangeChanged(start: Int, count: Int) = adapter?.notifyItemRangeChanged(headerCount + start, count)

    /**
     * Three columns per row.
     */
    override fun getSpanCount(): Int = 3

    /**
     * A null list becomes empty, which leaves only the add slot.
     */
    override fun setData(list: List<ConvertImageInfo>?) = submitList(list.orEmpty().toMutableList())

    fun submitList(list: MutableList<ConvertImageInfo>) {
        // The copy must come first, because the delete click passes originList itself, and
        // clearing it on the next line would otherwise also empty the list being submitted.
        val newList = ArrayList(list)
        originList.clear()
        originList.addAll(newList)
        //不足9张时追加一个空项，用于显示添加按钮
        if (newList.size < 9) {
            newList.add(ConvertImageInfo())
        }
        super.setData(newList)
    }

    override fun onBindData(
        dataBinding: ConvertImageItemBinding,
        data: ConvertImageInfo,
        position: Int,
        itemViewType: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads this falls back to a full bind. With payloads only the modified-size
        // text is refreshed.
        if (payloads.isEmpty()) return onBindData(dataBinding, data, position, itemViewType)
        dataBinding.tvModifySize.text =
            "修改后：${data.targetWidth}*${data.targetHeight}px"
    }

    override fun onBindData(
        dataBinding: ConvertImageItemBinding,
        data: ConvertImageInfo,
        position: Int,
        itemViewType: Int
    ) {

        if (data.path == null) {
            dataBinding.flContent.setVisible(false)
            dataBinding.ivAdd.setVisible(true)

        } else {
            dataBinding.flContent.setVisible(true)
            dataBinding.ivAdd.setVisible(false)
            Glide.with(dataBinding.ivPreview)
                .load(data.path)
                .placeholder(R.drawable.rc_file_default_picture)
                .centerCrop()
                .into(dataBinding.ivPreview)
            dataBinding.tvOriginLength.text = "原图:${data.length}kb"
            dataBinding.tvOriginSize.text = "原尺寸:${data.width}*${data.height}"
            when (type) {
                1 -> {

                    dataBinding.tvModifySize.setVisible(true)
                    dataBinding.tvModifySize.text =
                        "修改后:${data.targetWidth}*${data.targetHeight}"
                }
                5 -> {
                    dataBinding.tvOriginLength.setVisible(false)
                    dataBinding.tvCompressedLength.setVisible(false)
                    dataBinding.tvModifySize.setVisible(true)
                    dataBinding.tvModifySize.text =
                        "修改后:${data.targetWidth}*${data.targetHeight}"
                }
                3 -> {
                    dataBinding.tvOriginSize.setVisible(false)
                    dataBinding.tvModifySize.setVisible(false)
                }
                6, 7, 8, 9 -> {
                    dataBinding.llInfo.setVisible(false)
                }
            }
            // Removes the first entry equal to this item and resubmits, so deleting from nine
            // images brings the add button back.
            dataBinding.ivDelete.setOnClick {
                originList.remove(data)
                submitList(originList)
            }
        }
    }

    /**
     * Every position reports view type 3, so all items share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 3
    }
}
