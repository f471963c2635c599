/*
 * Video player that keeps all JzvdStd behavior and only swaps in its own non-full-screen layout.
 */
package com.elretra.album.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.elretra.album.R

/**
 * 非全屏播放
 * */
class NonFullScreenVideoPlayer constructor(context: Context?, attrs: AttributeSet?) :
    JzvdStd(context, attrs) {

    /**
     * JzvdStd inflates the layout returned here in place of its default player layout.
     */
    override fun getLayoutId(): Int = R.layout.layout_non_full_video_player

}
