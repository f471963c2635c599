/*
 * Keeps the preview in step with the pager. On each page selection it updates the fragment's
 * position, the title, the select button and the strip's current item. The scroll callbacks do
 * nothing.
 */
package app.album.preview

import album.ui.data.binding.AlbumBaseBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

/**
 * 翻页时同步标题、选中按钮状态和缩略图列表的当前项
 */
class PageChangeListener(private val binding: AlbumBaseBinding,
                              private val fragment: ImagePreviewFragment, private val manager: LinearLayoutManager) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The position is stored first, so the select button listener and the title both use the
        // new page.
        fragment.position = position
        fragment.mDataBinding.titleText.text = "${fragment.position + 1}/${fragment.imageList.size}"
        val imageBean = fragment.imageList.run {
            // A position past the list end gives null, and then nothing below runs.
            if (isNotEmpty() && position < size) {
                get(position)
            } else null
        }
        imageBean?.let {
            binding.selectButton.isSelected = fragment.checkViewModel.isItemSelected(it)
            val last = fragment.checkViewModel.currentItem
            fragment.checkViewModel.currentItem = imageBean
            fragment.checkViewModel.refreshItem(last)
            // The strip scrolls to the value that refreshItem returns for the new current item.
            // The scroll is posted, so it runs after the pending layout.
            val lastItemId = fragment.checkViewModel.refreshItem(fragment.checkViewModel.currentItem)
            fragment.mDataBinding.recyclerView.post(
                SmoothScrollRunnable(fragment, manager, lastItemId)
            )

        }
    }
}
