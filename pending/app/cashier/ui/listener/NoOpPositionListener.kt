package app.cashier.ui.listener

import app.common.listener.PositionListener

/**
 * 通用空操作监听器
 * 不执行任何逻辑
 */
object NoOpPositionListener : PositionListener {
    /**
     * A single shared instance serves every caller, and the position is ignored.
     */
    override fun onPositionChanged(position: Int) {
        // 空实现
    }
}
