package com.elretra.cameratranslator.ui.fragment.home

/**
 * Content 状态
 * [ShowHot]，显示热门搜索
 * [ShowHotWithEmpty]，显示热门搜索与搜索后的空结果
 * [ShowResult]，显示搜索结果
 */
enum class ViewState {
    /**
     * Reordering entries changes their ordinals, so keep the order if ordinals are stored.
     */
    ShowHot,
    ShowHotWithEmpty,
    ShowResult
}
