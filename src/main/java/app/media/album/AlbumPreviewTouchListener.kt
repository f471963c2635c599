/*
 * Turns horizontal swipes into page changes on AlbumPreviewActivity. ACTION_DOWN saves the x
 * position on the activity, and ACTION_UP compares it with the release x to move currentPosition
 * by one and rebind the preview.
 */
package app.media.album

import android.view.MotionEvent
import android.view.View
import com.elretra.cameratranslator.ui.activity.AlbumPreviewActivity

class AlbumPreviewTouchListener(private val activity: AlbumPreviewActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // A horizontal swipe of more than 100 px shows the next or previous item
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.downX = motionEvent.x
                motionEvent.y
            }

            // A positive difference means the finger moved left. Down at 400 and up at 250 gives
            // 150, so the next item shows, unless the preview is already at the last index.
            MotionEvent.ACTION_UP -> if (activity.downX - motionEvent.x > 100) {
                if (activity.currentPosition < activity.listData.size - 1) {
                    activity.currentPosition = activity.currentPosition + 1
                    // selectedPosition is updated only when the new page equals
                    // intentSelectPosition.
                    if (activity.intentSelectPosition == activity.currentPosition) {
                        activity.selectedPosition = activity.currentPosition
                    }
                    activity.bindPreview(activity.currentPosition)
                }
            } else if (activity.downX - motionEvent.x < -100) {
                if (activity.currentPosition > 0) {
                    activity.currentPosition = activity.currentPosition - 1
                    if (activity.intentSelectPosition == activity.currentPosition) {
                        activity.selectedPosition = activity.currentPosition
                    }
                    activity.bindPreview(activity.currentPosition)
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the ACTION_UP coming to this
        // listener.
        return true
    }
}
