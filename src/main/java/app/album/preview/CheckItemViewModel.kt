/*
 * Keeps the strip of picked media items. selectedItems is the adapter's own dataList, so each add
 * or remove changes the shown rows directly and is followed by a notify call. toggleItem adds
 * items until maxCount is reached and removes items that are already picked, then pushes the new
 * count into liveData. currentItem decides which row is drawn selected when rows bind. Remove
 * clicks on a row go through RemoveItemClickListener, which also updates liveData.
 */
package app.album.preview

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import album.ui.data.binding.ImageButtonBinding
import app.service.error.ContextProvider
import com.hello7890.adapter.DataBindingViewModule
import com.bumptech.glide.Glide
import com.elretra.album.R
import com.elretra.album.bean.MediaItem

class CheckItemViewModel(
    val liveData: MutableLiveData<Int>
): DataBindingViewModule<MediaItem, ImageButtonBinding>(R.layout.album_vm_check) {

    /** The picked pictures: the strip's rows. */
    val selectedItems get() = dataList

    /**
     * 图片展示最大数量
     */
    var maxCount = 1

    /**
     * 当前展示的图片
     */
    var currentItem: MediaItem? = null

    override fun onBindData(
        dataBinding: ImageButtonBinding, data: MediaItem, index: Int, size: Int
    ) = dataBinding.run {
        val mediaItem = data
        // 展示图片
        Glide.with(imageView).load(mediaItem.path).thumbnail(0.6f).into(imageView)
        // 调整左边距
        root.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (index == 0) {
                    // Only the first row gets the start margin. Other rows are set back to 0
                    // because a recycled view may still carry the first row's margin.
                    marginStart = imageView.resources.getDimensionPixelOffset(R.dimen.q48)
                } else {
                    marginStart = 0
                }
            }
        }
        // 添加点击事件
        button.setOnClickListener(RemoveItemClickListener(this@CheckItemViewModel, mediaItem))
        // 设置选择状态
        imageView.isSelected = mediaItem == currentItem
    }

    /**
     * 获取选择的图片
     *
     * @return ArrayList<MediaItem> 选择的图片
     */
    fun copySelectedItems(): ArrayList<MediaItem> {
        // Returns a new list, so the caller can change it without touching the strip.
        return ArrayList(selectedItems)
    }

    /**
     * 移除图片
     *
     * @return Int 移除的位置
     */
    fun removeSelectedItem(item: MediaItem?): Int {
        // A null item, or one that is not picked, gives -1 and leaves the strip unchanged.
        item ?: return -1
        val index = if (isItemSelected(item)) item else null
        index ?: return -1
        val selectedIndex = selectedItems.indexOf(index)
        if (selectedIndex != -1) {
            selectedItems.removeAt(selectedIndex)
            // After a removal every row is rebound, not only the removed position.
            notifyDataChanged()
        }
        return selectedIndex
    }

    /**
     * 点击图片
     *
     * @param item 点击的图片
     * @return Int 新增图片的位置，未新增时为-1
     */
    fun toggleItem(item: MediaItem): Int {
        return if (selectedItems.contains(item)) {
            // The item was already picked, so it is removed and -1 is returned because nothing was
            // added.
            remove(item)
            -1
        } else if (selectedItems.size < maxCount) {
            // New items go to the end. For example, with 2 picked the item is inserted at 2 and
            // the method returns 3 - 1 = 2.
            val position = selectedCount()
            selectedItems.add(position, item)
            notifyItemInserted(position, 1)
            selectedCount() - 1
        } else {
            ContextProvider.showToast(R.string.sdk_tip_max_image_num)
            -1
        }.also {
            // Runs on all three branches, so observers get the count even when the strip was full.
            liveData.value = selectedCount()
        }
    }

    fun selectedCount() = selectedItems.size

    /** Rebinds the row of [item] (if picked) and gives its index, -1 when not picked. */
    fun refreshItem(item: MediaItem?): Int = selectedItems.indexOf(item).also { if (it >= 0) notifyItemChanged(it) }

    /**
     * Wraps the list in a new ArrayList, so the strip holds its own mutable list.
     */
    fun setCheckList(list: List<MediaItem>) = setData(ArrayList(list))

    fun isItemSelected(data: MediaItem): Boolean {
        return selectedItems.contains(data)
    }

}
