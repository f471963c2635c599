/*
 * Binds media items into three-column grid cells, with a thumbnail and, when showDetail is set, a
 * file-type tag and a duration. The selection lives in selectedItems in the order items were
 * picked. Each cell's check text is its 1-based place in that list, and checkNum mirrors the
 * list's size. updateChecked replaces the selection and redraws every cell. updateRange adds or
 * removes a contiguous span of positions, capped by maxCount. The payload overload of onBindData
 * refreshes only the check state and leaves the thumbnail and labels as they were.
 */
package app.album.preview

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import album.ui.data.binding.AlbumItemBindingBase
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class MediaListViewModel(
    val checkNum: MutableLiveData<Int>,
    val showDetail: Boolean
) : DataBindingViewModule<MediaItem, AlbumItemBindingBase>(R.layout.album_vm_media) {

    var emptyText: String = "暂无历史记录"

    /**
     * Order matters: an item's index here becomes the number shown on its check box.
     */
    val selectedItems: ArrayList<MediaItem> = ArrayList()
    /**
     * Only updateRange enforces this cap; updateChecked takes whatever list it is given, however
     * long.
     */
    var maxCount = 1//最多可选个数

    /**
     * Replaces the whole selection, so the order of the given list becomes the shown numbering,
     * then redraws every cell.
     */
    fun updateChecked(list: List<MediaItem>) {
        selectedItems.clear()
        selectedItems.addAll(list)
        checkNum.value = selectedItems.size
        notifyDataSetChanged()
    }

    override fun getSpanCount(): Int {
        return 3
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Overload with payloads: it refreshes only the check state, so the thumbnail is not reloaded
     * for a selection change.
     */
    override fun onBindData(
        binding: AlbumItemBindingBase,
        item: MediaItem,
        position: Int,
        type: Int,
        payloads: MutableList<Any>
    ) {
        updateCheckState(binding, item)
    }

    override fun onBindData(binding: AlbumItemBindingBase, item: MediaItem, position: Int, type: Int) {
        Glide.with(binding.ivThumb)
            .load(item.uri)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_holder_light).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).centerCrop().dontAnimate()
            )
            .thumbnail(0.6f)
            .into(binding.ivThumb)


        updateCheckState(binding, item)

        binding.itemRoot.setOnClickListener(SelectItemClickListener(this, item))

        binding.rlBottom.visibility = if (showDetail) View.VISIBLE else View.GONE
        binding.ivPlay.visibility = if (showDetail) View.VISIBLE else View.GONE

        if (showDetail) {
            //显示文件后缀类型
            val text: String
            // A title is derived from the text after the path's last dot and stored on the item,
            // so later binds reuse it. For example, /a/b.jpg gives JPG, while a null path or a
            // path with no dot gives an empty title, which is derived again on the next bind.
            text = if (TextUtils.isEmpty(item.title)) {
                if (item.path == null) {
                    item.title = ""
                } else if (item.path!!.contains(".")) {
                    item.title =
                        item.path!!.substring(item.path!!.lastIndexOf(".") + 1)
                            .uppercase(Locale.getDefault())
                } else {
                    item.title = ""
                }
                item.title!!
            } else item.title!!
            binding.tvFormat.text = text

            //展示时长
            val duration = item.duration.toInt()
            var timeText = "00:00"
            if (duration in 1..86399999) {
                val totalSeconds = duration / 1000
                // Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as 1:02:05;
                // 65000 ms has no hours and shows as 01:05.
                val seconds = totalSeconds % 60
                val minutes = totalSeconds / 60 % 60
                val hours = totalSeconds / 3600
                val mFormatBuilder = StringBuilder()
                // A fresh builder each time keeps the text of earlier format calls from piling up
                // in the result.
                val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
                timeText = if (hours > 0) {
                    mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                } else {
                    mFormatter.format("%02d:%02d", minutes, seconds).toString()
                }
            }
            // The label is filled only when empty, so a label already set on the item is shown
            // instead of the computed time.
            if (TextUtils.isEmpty(item.label)) item.label = timeText
            binding.tvTime.text = item.label
        }
    }

    //连选处理
    fun updateRange(startPosition: Int, endPosition: Int, add: Boolean) {
        Log.d(
            "TAG",
            "updateRange() called with: startPosition = $startPosition, endPosition = $endPosition, add = $add"
        )
        // The endpoints may come in either order; (7, 3) and (3, 7) both walk positions 3 to 7.
        val start = min(startPosition, endPosition)
        val end = max(startPosition, endPosition)
        var select: MediaItem?
        for (i in start..end) {
            select = getItem(i)
            if (add) {
                // When adding, items already selected are skipped, and once maxCount items are
                // selected the rest of the span adds nothing, though the loop still runs to the
                // end.
                select = select.takeIf {
                    !selectedItems.contains(select) && selectedItems.size < maxCount
                }
                if (select != null) {
                    selectedItems.add(select)
                    // The payload asks for the check-state-only rebind instead of a full rebind
                    // that reloads the thumbnail.
                    notifyItemChanged(i, 1)
                    checkNum.value = selectedItems.size
                }
            } else {
                // When removing, positions in the span that were not selected are left untouched.
                select = select.takeIf {
                    selectedItems.contains(select)
                }
                if (select != null) {
                    selectedItems.remove(select)
                    notifyItemChanged(i, 1)
                    checkNum.value = selectedItems.size
                }

            }
        }
    }

    /**
     * An unselected item gets index -1, which yields no cover and empty check text.
     */
    fun updateCheckState(binding: AlbumItemBindingBase, item: MediaItem) {
        val index = selectedItems.indexOf(item)

        //是否选中
        binding.tvCheck.isSelected = index >= 0
        binding.viewCover.visibility = if (index < 0) View.GONE else View.VISIBLE
        //更新选择框文字
        binding.tvCheck.text = if (index == -1) "" else if (index < 0 || 98 < index) "..." else "${index + 1}"
    }

}
