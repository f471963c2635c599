package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import cn.jzvd.JzvdStd
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import video.util.TimeUtils

class CustomVideoPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {

    private var playPauseButton: ImageButton? = null
    private var centerStartButton: ImageButton? = null
    private var isPlaying: Boolean = false

    override fun init(context: Context) {
        super.init(context)
        playPauseButton = findViewById(R.id.custom_play_pause)
        centerStartButton = findViewById(R.id.center_start)

        playPauseButton?.setOnClickListener(ControlClickListener(this))
        centerStartButton?.setOnClickListener(ControlClickListener(this))
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags act here. At state -1 or 0 the drag calls Rk7IF75w5ctl, at 3 to 6 it
            // only updates the time label, and other states ignore it.
            when (this.`$Hyh0Y0PoKug`) {
                -1, 0 -> {
                    Rk7IF75w5ctl()
                }
                in 3..6 -> {
                    val duration = duration
                    // Progress is a percentage of the duration, so progress 25 with a duration of
                    // 200000 shows 50000.
                    this.currentTimeTextView.text = TimeUtils.stringForTime(progress * duration / 100)
                }
            }
        }
    }

    // 根据状态更新 UI
    fun updatePlayState(isPlaying: Boolean) {
        // Throws NullPointerException if init found either button missing from the layout.
        this.isPlaying = isPlaying
        if (isPlaying) {
            playPauseButton!!.setImageResource(R.drawable.baseline_play_circle_outline_white_24)
            centerStartButton!!.visibility = View.GONE
        } else {
            playPauseButton!!.setImageResource(R.drawable.baseline_pause_circle_outline_white_24)
            centerStartButton!!.visibility = View.VISIBLE
        }
    }

    override fun Afw_amg() {
        // State 4 falls in the 3..6 range that onProgressChanged handles. U6OZf97_ then switches
        // the controls to the playing look.
        this.`$Hyh0Y0PoKug` = 4
        A34AWr.start()
        U6OZf97_()
    }

    /**
     * Both control buttons forward to FUGp2zLek.performClick, so they share its click handling. An
     * owner that is not a CustomVideoPlayer throws NullPointerException.
     */
    private class ControlClickListener(private val owner: Any) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            when (owner) {
                is CustomVideoPlayer -> {
                    owner.FUGp2zLek.performClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun FUGp2zLek() {
        super.FUGp2zLek()
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    override fun `yrLK5E$q`() {
        super.`yrLK5E$q`()
        updatePlayState(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_custom_video_player
    }

    override fun U6OZf97_() {
        super.U6OZf97_()
        updatePlayState(true)
    }

    override fun MkrY1_rZ() {
        super.MkrY1_rZ()
        updatePlayState(true)
    }

    override fun BDRE3Ni() {
        super.BDRE3Ni()
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    override fun Vo3U9bJ1Cor() {
        super.Vo3U9bJ1Cor()
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The back button skips the parent's click handling and is only tracked.
        if (v.id == R.id.custom_go_back) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            super.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // 留空，不执行父类的默认处理
    override fun n7qSfU3p2CC() {
    }
}
