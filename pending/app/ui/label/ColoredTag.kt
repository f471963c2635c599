/*
 * Holds a background colour, an underline colour and a Paint, and passes decorAdapter, spanLeft
 * and spanTop to RoundedDividerDecoration; adapter, left and top are not passed on.
 */
package app.ui.label

import android.graphics.Paint
import app.ui.base.BaseAdapter2
import app.ui.divider.RoundedDividerDecoration

/**
 * 彩色标签装饰：保存标签背景色与底边色
 */
public class ColoredTag(
    val backgroundColor: Int,
    val underlineColor: Int,
    adapter: BaseAdapter2,
    left: Int,
    top: Int,
    decorAdapter: BaseAdapter2,
    spanLeft: Int,
    spanTop: Int
) : RoundedDividerDecoration(decorAdapter, spanLeft, spanTop) {

    val paint = Paint()

}
