/*
 * Custom view that switches among three child views (a loading indicator, a normal icon and an
 * animated playing icon) and tracks loading and playing flags. Drawables come from styled
 * attributes. loading disables the view, while loadingComplete, startPlay and stopPlay enable it
 * again. Starting and stopping playback also starts and stops the frame animation.
 */
package com.hd.trans.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.CommonUtils
import com.hd.trans.R
import com.hd.trans.databinding.LayoutVoicePlayViewBinding

/**
 * 语音播放view
 */
class VoicePlayView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val mDataBing: LayoutVoicePlayViewBinding
    private var animator: AnimationDrawable? = null
    var isPlaying = false
        private set
    var isLoading = false
        private set

    init {
        mDataBing = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.layout_voice_play_view,
            this,
            true
        )

        // An attribute id of 0 means the attribute was not set, so the layout's own background is
        // kept.
        val attrArrays = this.context.obtainStyledAttributes(attrs, R.styleable.VoicePlayView)
        val animDraw =
            attrArrays.getResourceId(R.styleable.VoicePlayView_animationDrawable, 0)
        val normalDraw =
            attrArrays.getResourceId(R.styleable.VoicePlayView_normalDrawable, 0)
        val loadingDrawable =
            attrArrays.getDrawable(R.styleable.VoicePlayView_loadDrawable)
        attrArrays.recycle()
        if (animDraw != 0) {
            mDataBing.statusPlaying.setBackgroundResource(animDraw)
        }
        if (normalDraw != 0) {
            mDataBing.statusNormal.setBackgroundResource(normalDraw)
        }
        if (loadingDrawable != null) {
            mDataBing.statusLoading.indeterminateDrawable = loadingDrawable
        }
        // The cast needs statusPlaying's background, from the attribute or the layout, to be an
        // AnimationDrawable; otherwise construction throws.
        animator = mDataBing.statusPlaying.background as AnimationDrawable
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    fun loading() {
        isLoading = true
        CommonUtils.setVisible(mDataBing.statusLoading, true)
        CommonUtils.setVisible(mDataBing.statusNormal, false)
        CommonUtils.setVisible(mDataBing.statusPlaying, false)
        // While disabled, clicks are ignored until loadingComplete enables the view again.
        isEnabled = false
    }

    fun loadingComplete() {
        isLoading = false
        CommonUtils.setVisible(mDataBing.statusLoading, false)
        CommonUtils.setVisible(mDataBing.statusNormal, true)
        CommonUtils.setVisible(mDataBing.statusPlaying, false)
        isEnabled = true
    }

    fun loadingFailed() {
        // A failure shows the same normal state as a successful load.
        loadingComplete()
    }

    fun setIsNormal(isNormal: Boolean, isReverse: Boolean) {
    }

    fun startPlay() {
        // Clears the loading state first, then swaps the normal icon for the playing one.
        loadingComplete()
        isPlaying = true
        CommonUtils.setVisible(mDataBing.statusNormal, false)
        CommonUtils.setVisible(mDataBing.statusPlaying, true)
        animator?.start()
    }

    fun stopPlay() {
        // loadingComplete shows the normal icon and hides the playing one before the animation
        // stops.
        loadingComplete()
        isPlaying = false
        animator?.stop()
    }

}
