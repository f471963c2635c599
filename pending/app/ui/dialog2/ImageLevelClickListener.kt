/*
 * Handles a tap on one star of LoadingDialog2 by storing its index, setting the drawable level of
 * every star and then enabling and selecting the confirm text.
 */
package app.ui.dialog2

import android.view.View

class ImageLevelClickListener(val position:Int ,  val dialog: LoadingDialog2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 记录当前选中的评分
        dialog.selectedIndex = position

        // 遍历列表更新状态
        dialog.imageViews.forEachIndexed { index, imageView ->
            val drawable = imageView.drawable
            // Stars up to and including the tapped one get level 2 and the rest get level 1. For
            // example, tapping index 2 fills stars 0 to 2 and clears stars 3 and 4.
            if (index <= position) {
                drawable.level = 2  // 选中状态
            } else {
                drawable.level = 1  // 未选中状态
            }
            // 刷新图标
            imageView.setImageDrawable(drawable)
        }

        dialog.confirmText?.isEnabled = true
        dialog.confirmText?.isSelected = true
    }
}
