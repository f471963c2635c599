package com.elretra.cameratranslator.ui.vm

/**
 * The declared order fixes each constant's ordinal, so reordering changes the ordinal values.
 */
enum class HandlerType {
    SHOW, // 显示
    MANAGER,
    COPY, // 可复制
    NONE,
    IDSHOW // the ID-photo folder's rows (RCFolderFragment)
}
