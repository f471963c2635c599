/*
 * Shared banner click listener that ignores every clicked position.
 */
package app.cashier.ui.listener

import com.cylavio.wenldbanner.CylavioBanner

/**
 * 通用空操作监听器
 * 不执行任何逻辑
 */
object NoOpPositionListener : CylavioBanner.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // 空实现
    }
}
