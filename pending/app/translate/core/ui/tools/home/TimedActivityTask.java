/*
 * Pairs a WebHomeNewActivity with a timestamp, which goes to the TimestampedItem superclass, so
 * the activity can travel with other timestamped items.
 */
package app.translate.core.ui.tools.home;

import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

import app.translate.core.ui.tools.tts.download.TimestampedItem;

// 绑定 Activity 的任务
public class TimedActivityTask extends TimestampedItem {
    public final WebHomeNewActivity activity;

    public TimedActivityTask(WebHomeNewActivity activity, long timestamp) {
        super(timestamp);
        this.activity = activity;
    }
}
