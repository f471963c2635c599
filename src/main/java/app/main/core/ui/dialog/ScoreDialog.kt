/*
 * A rating dialog built in code: a prompt, a five-star bar, and submit and later buttons in a
 * padded white column on a transparent window. The host sets onScore and onCancel before showing
 * it. Either callback may be left null, and then that outcome is ignored.
 */
package app.main.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * Asks the user to rate the app with one to five stars. [onScore] gets the stars chosen when the
 * user submits; [onCancel] runs when the dialog is closed without a rating.
 */
class ScoreDialog(context: Context) : Dialog(context) {
    var onCancel: (() -> Unit)? = null
    var onScore: ((Int) -> Unit)? = null

    /**
     * The bar starts at five stars with a step of one, so every reading is a whole number and
     * toInt drops nothing. For example, 4.0 becomes 4.
     */
    private val ratingBar = RatingBar(context).apply {
        numStars = 5
        stepSize = 1f
        rating = 5f
    }

    init {
        val density = context.resources.displayMetrics.density
        // The padding is 20 dp converted to pixels. At a density of 3 that is 60 px on each side.
        val pad = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "喜欢拍照翻译吗？给我们评个分吧"
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
            })
            addView(ratingBar, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(Button(context).apply {
                text = "提交"
                // Submitting only passes the stars to onScore. The dialog stays open unless
                // onScore closes it.
                setOnClickListener { onScore?.invoke(ratingBar.rating.toInt()) }
            })
            addView(Button(context).apply {
                text = "以后再说"
                // cancel() goes through the cancel listener below, so this button, Back and any
                // other cancel all reach onCancel.
                setOnClickListener { cancel() }
            })
        }
        setContentView(content)
        // The transparent window background leaves the white column as the only visible box.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnCancelListener { onCancel?.invoke() }
    }
}
