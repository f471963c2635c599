/*
 * Builds the cell's children in code: the thumbnail filling the cell, the select mark top-end, the
 * video mark bottom-start and the duration bottom-end. Each child gets an R.id so it can be looked
 * up by id, and the video mark and duration start GONE.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elretra.cameratranslator.R

/**
 * One square cell of the album grid (VideoAlbumAdapter2): the thumbnail, a select mark in the top
 * corner (selected state = picked), and for a video its duration and a video mark at the bottom.
 */
class VideoAlbumNewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val density = resources.displayMetrics.density
        // A 4 dp inset, reused as each mark's margin; at density 3 it is 12 px.
        val pad = (4 * density).toInt()
        setPadding(pad, pad, pad, pad)

        addView(ImageView(context).apply {
            id = R.id.album_item_image
            scaleType = ImageView.ScaleType.CENTER_CROP
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // 22 dp, shared by the select mark and the video mark.
        val markSize = (22 * density).toInt()
        addView(ImageView(context).apply {
            id = R.id.album_item_select
            // The empty state set must come last: StateListDrawable takes the first match, so
            // selected gives the blue circle and anything else the translucent dark one.
            setImageDrawable(StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), circle(0xFF1675FE.toInt(), Color.WHITE, density))
                addState(intArrayOf(), circle(0x33000000, Color.WHITE, density))
            })
        }, LayoutParams(markSize, markSize, Gravity.TOP or Gravity.END).apply {
            topMargin = pad
            marginEnd = pad
        })

        addView(ImageView(context).apply {
            id = R.id.album_item_video_flag
            setImageResource(android.R.drawable.ic_media_play)
            visibility = GONE
        }, LayoutParams(markSize, markSize, Gravity.BOTTOM or Gravity.START).apply {
            bottomMargin = pad
            marginStart = pad
        })

        addView(TextView(context).apply {
            id = R.id.album_item_duration
            setTextColor(Color.WHITE)
            textSize = 11f
            visibility = GONE
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
            bottomMargin = pad
            marginEnd = pad
        })
    }

    /** The cell is as tall as it is wide. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec too, so the height follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    private fun circle(fill: Int, stroke: Int, density: Float) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fill)
        // The stroke width truncates to whole pixels: at density 1 it is 1 px.
        setStroke((1.5f * density).toInt(), stroke)
    }
}
