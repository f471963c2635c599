/*
 * Lays out a page of images in a grid of cells whose shape comes from mode, and can draw a tiled,
 * rotated text watermark over them. setData creates one child per image path plus a matching
 * bounds-only BitmapFactory.Options entry, then sets needLayout so that the next onLayout fits
 * each child into its cell once. onSizeChanged stores the page size that both layout and watermark
 * drawing read, and onMeasure ties the height to the A4 proportion of the width. The watermark
 * setters change one field each and redraw.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import app.common.utils.ui.DimenUtils
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfSize
import java.io.IOException

class PuzzlePageView ( context : Context, attr : AttributeSet?, defStyle : Int ) : ViewGroup ( context, attr, defStyle ) {

    constructor ( context : Context, attr : AttributeSet? ) : this ( context, attr, 0 )

    private var pageWidth : Int = 0
    private var pageHeight : Int = 0
    private var text : String = ""
    private var textSize : Float = 0f
    private var textColor : Int = 0
    /**
     * Opacity on the 0–255 paint scale; the setters take 0–1 and multiply by 255, so 0.3 becomes
     * 76.
     */
    private var textAlpha : Int = 0
    /**
     * Vertical gap between watermark rows, in pixels.
     */
    private var distanceY : Float = 0f
    /**
     * Watermark tilt in degrees; drawing rotates the canvas by its negative.
     */
    private var angle : Float = 0f

    private var paint : Paint = Paint ()

    var data : ArrayList< String > = ArrayList ()
    /**
     * Kept index-aligned with the children: entry i holds the decoded bounds of child i, or null,
     * and onLayout looks both up by the same index.
     */
    var options : ArrayList< BitmapFactory.Options? > = ArrayList ()
    var mode = PuzzleLayout.Mode.Mode2x1
    /**
     * Set by setData and cleared after one positioning pass, so later layout passes leave the
     * children where they are.
     */
    var needLayout = false
    /**
     * Pixel gap between neighbouring cells and around the page edge.
     */
    val spacing = 20
    var callBack : OnItemClickListener? = null
    var showWaterMark : Boolean = false


    open interface OnItemClickListener {
        fun onItemClick ( parent : ViewGroup, view : View )
    }

    init {
        textColor = Color.parseColor ( "#6b99b9" )

        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true

        val a = getContext ().obtainStyledAttributes ( attr, R.styleable.WaterMarkView, 0, 0 )
        // Defaults when the attributes are absent: 12sp text, 0.3 alpha, a 50dp row gap and 30
        // degrees.
        textSize = a.getDimensionPixelSize ( 4, TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics ).toInt () ).toFloat()
        textColor = a.getColor ( 3, Color.parseColor ( "#6b99b9" ) )
        textAlpha = ( a.getFloat ( 1, 0.3f ) * 255 ).toInt()
        text = a.getString ( 5 ) ?: ""
        distanceY = toPixels ( a.getFloat ( 0, 50f ) )
        angle = a.getFloat ( 2, 30f )
        a.recycle ()

    }

    override fun onDraw ( canvas : Canvas ) {
        super.onDraw ( canvas )
    }

    override fun onDrawForeground ( canvas : Canvas ) {
        super.onDrawForeground ( canvas )
        if ( !showWaterMark || TextUtils.isEmpty ( text ) || textSize == 0f || alpha <=0f || alpha > 255 ) {
            return
        }

        paint.color = textColor
        paint.alpha = textAlpha
        paint.textSize = textSize

        canvas.save ()
        // The rotation is about the canvas origin, so the tiling below starts far left of the page
        // to keep the rotated rows covering it.
        canvas.rotate ( -angle )

        val textWidth = paint.measureText ( text )
        // every other row is shifted by one text width
        val xNum = 2
        // Horizontal overshoot: with angle 30 and pageHeight 1000, tan(30°)·1000·2 ≈ 1155 px, so
        // each row starts near x = -1155.
        val len = Math.tan ( angle / 180 * Math.PI ) * pageHeight * 2

        var y =-distanceY
        var loopY = 0
        // Rows run from one gap above the top edge to two gaps below the bottom edge.
        while ( y <= ( pageHeight + distanceY *2 ) ) {
            // Each row steps by two text widths, leaving a text-sized gap that the next row's
            // offset fills.
            var x = -len + ( loopY++ % xNum ) * textWidth
            while ( x < pageWidth ) {
                canvas.drawText ( text, x.toFloat(), y, paint )
                x += textWidth * xNum
            }

            y += distanceY

        }

        canvas.restore ()

    }

    fun setText ( @StringRes resId : Int ) {
        this.text = getResources ().getString ( resId )
        invalidate ()
    }

    fun setText ( text : String ) {
        this.text = text
        invalidate ()
    }

    fun setTextAlpha ( alpha : Float ) {
        this.textAlpha = ( alpha * 255 ).toInt()
        invalidate ()
    }

    fun setTextColor ( color : Int ) {
        this.textColor = color
        invalidate ()
    }

    fun setTextSize ( textSize : Float ) {
        // Takes dp and converts it to pixels, whereas setDistanceY stores its value as pixels
        // unchanged.
        this.textSize = toPixels ( textSize )
        invalidate ()
    }

    fun setDistanceY ( distance : Float ) {
        this.distanceY = distance
        invalidate ()
    }

    fun setWaterMark ( text : String, alpha : Float, textSize : Float, textColor : Int ) {
        this.text = text
        this.textAlpha = ( alpha * 255 ).toInt ()
        this.textSize = toPixels ( textSize )
        this.textColor = textColor
        invalidate ()
    }

    fun toPixels ( dp : Float ) = DimenUtils.dp(dp)

    override fun onLayout ( changed : Boolean, l : Int, t : Int, r : Int, b : Int ) {
        if ( needLayout ) {

            // Cell width: with pageWidth 1000, hNum 2 and spacing 20, (1000 - 3·20)/2 = 470 px.
            val realWidth = ( pageWidth - ( mode.hNum + 1 ) * spacing ) / mode.hNum
            val realHeight = ( pageHeight - ( mode.vNum + 1 ) * spacing ) / mode.vNum

            for ( v in 0..mode.vNum ) {
                for ( h in 0..mode.hNum ) {

                    val child = getChildAt ( v * mode.hNum + h )
                    if ( child==null ) continue
                    val op = options [ v * mode.hNum + h ]
                    // A child whose bounds could not be read is not positioned by this pass.
                    if ( op==null ) continue

                    val w = op.outWidth
                    val h1 = op.outHeight
                    val rate = w.toFloat() / h1.toFloat()
                    var realW : Float
                    var realH : Float
                    // fit the image into its cell, keeping its aspect ratio
                    if ( w>h1 ) {
                        realW = realWidth.toFloat()
                        realH = realW / rate
                        if ( realH > realHeight ) {
                            realW = realHeight * rate
                            realH = realHeight.toFloat()
                        }
                    } else {
                        realH = realHeight.toFloat()
                        realW = realH * rate
                        if ( realW > realWidth ) {
                            realH = realWidth / rate
                            realW = realWidth.toFloat()
                        }
                    }
                    // Centres the image in its cell: for that 470×352.5 image in row 0, top = 20 +
                    // (1374 - 352.5)/2 = 530.75, truncated to 530.
                    val left = ( h + 1 ) * spacing + h * realWidth + ( realWidth - realW ) / 2
                    val top = ( v + 1 ) * spacing + v * realHeight + ( realHeight - realH ) / 2
                    child.layout ( left.toInt (), top.toInt (), ( left + realW ).toInt (), ( top + realH ).toInt () )

                }
            }
            needLayout = false


        }
    }

    override fun onMeasure ( widthMeasureSpec : Int, heightMeasureSpec : Int ) {
        // The parent's height spec is ignored, and the height is always EXACTLY the width times
        // the A4 height over its width.
        var width = MeasureSpec.getSize ( widthMeasureSpec ).toFloat ()
        // the height follows the A4 page ratio
        super.onMeasure ( widthMeasureSpec, MeasureSpec.makeMeasureSpec ( ( width * RCPdfSize.A4.height / RCPdfSize.A4.width ).toInt (), MeasureSpec.EXACTLY ) )
    }

    public override fun onSizeChanged ( w : Int, h : Int, oldw : Int, oldh : Int ) {
        super.onSizeChanged ( w, h, oldw, oldh )
        // Both stay 0 until the first size change, so layout or watermark drawing before then
        // works with a zero-sized page.
        pageWidth = w
        pageHeight = h
    }

    public fun setData( list : List< String > ) {
        data.clear ()
        options.clear ()
        data.addAll ( list )
        // The old children go together with the old lists, so indices restart at 0 for the new
        // set.
        removeAllViews ()
        if ( data.isEmpty () ) return

        for ( d in data ) {

            val context = context
            val imageView = DragView ( context, null )
            imageView.id = generateViewId ()
            imageView.tag = d
            addView ( imageView )

            var op : BitmapFactory.Options? = null
            try {
                op = BitmapFactory.Options ()
                // Reads only the image's dimensions without decoding pixels; Glide loads the
                // actual image further below.
                op.inJustDecodeBounds = true
                BitmapFactory.decodeFile ( d, op )
            } catch ( e : IOException ) {
                e.printStackTrace ()
            }
            // Added even when null, so that options stays aligned with the child indices.
            options.add ( op )

            Glide.with ( imageView ).load ( d ).dontAnimate ().into ( imageView )
            imageView.setOnClick { callBack?.onItemClick ( parent = this, view = imageView ) }

        }
        // Requests a layout in which onLayout places every new child once.
        needLayout = true
        requestLayout ()
    }

    /** Puts an item lifted out of a page back into this one at [bounds] (this page's coordinates). */
    fun addItemView(view: View, bounds: android.graphics.Rect) {
        // A returning item leaves edit mode and is redrawn before being re-added.
        DragView.safety<DragView>(view) {
            it.editMode = false
            it.invalidate()
        }
        addView(view)
        // Placed directly at the given bounds; needLayout is not set here, so onLayout does not
        // move it.
        view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom)
        // Re-registers the click that forwards to callBack with this page as the parent.
        view.setOnClick { callBack?.onItemClick(parent = this, view = view) }
    }
}
