/*
 * Holds the web-home activity and the URL that UrlQueryRunnable uses to reach that activity and as
 * its urlMap key.
 */
package app.translate.core.ui.tools.home;

import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

import app.ui.listener.Listener;

// 任务对象
public class UrlQueryTask implements Listener {
    public final WebHomeNewActivity activity;
    public final String url;

    public UrlQueryTask(WebHomeNewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
