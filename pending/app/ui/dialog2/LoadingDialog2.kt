/*
 * Builds a five-star rating dialog from a layout. The close view is wired to
 * DialogActionClickListener with code 0 and the confirm view with code 1. Each star gets an
 * ImageLevelClickListener with its own index, and that listener reads and writes this dialog's
 * public imageViews, selectedIndex and confirmText directly. selectedIndex stays -1 until a star
 * is tapped.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.elretra.cameratranslator.R
import unnamed.DialogActionClickListener

/**
 * 退出提醒的星级评分弹框
 */
class LoadingDialog2(context: Context)
    : Dialog(context, R.style.Dialog) {
    var onCancel: (() -> Unit)?=null
    var onResult: ((Boolean) -> Unit)?=null

    /**
     * Filled in the order star_1 to star_5, so a list index matches the position given to that
     * star's listener.
     */
    val imageViews = mutableListOf<ImageView>()
    var selectedIndex:Int=-1
    var star1:ImageView? = null
    var star2:ImageView? = null
    var star3:ImageView? = null
    var star4:ImageView? = null
    var star5:ImageView? = null

    var closeButton:ImageView? = null
    var confirmText:TextView? = null
    init{
        setCanceledOnTouchOutside(true)
        // This runs after setCanceledOnTouchOutside, so the dialog's cancelable flag ends up
        // false.
        setCancelable(false)
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view=LayoutInflater.from(context).inflate(R.layout.code_dialog_exit_remind,null)

        star1=view.findViewById(R.id.star_1)
        star2=view.findViewById(R.id.star_2)
        star3=view.findViewById(R.id.star_3)
        star4=view.findViewById(R.id.star_4)
        star5=view.findViewById(R.id.star_5)

        closeButton=view.findViewById(R.id.action_cancel)
        confirmText=view.findViewById(R.id.action_confirm)


        // The !! throws during construction if the inflated layout lacks action_cancel or
        // action_confirm; the same holds for the star ids below.
        closeButton!!.setOnClickListener(DialogActionClickListener(0,this))
        confirmText!!.setOnClickListener(DialogActionClickListener(1,this))

        setContentView(view)
        // 清空并重新添加所有ImageView
        imageViews.clear()
        imageViews.add(star1!!)
        imageViews.add(star2!!)
        imageViews.add(star3!!)
        imageViews.add(star4!!)
        imageViews.add(star5!!)
        // 初始化动画和点击事件
        imageViews.forEachIndexed { index, imageView ->
            // 设置动画
            val scaleAnimation = ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            imageView.animation = scaleAnimation
            //点击事件
            imageView.setOnClickListener(ImageLevelClickListener(index,this))
        }
    }
}
