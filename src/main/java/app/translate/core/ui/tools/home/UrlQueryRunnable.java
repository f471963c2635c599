/*
 * Handles a URL lookup result. An empty query resets the search and shows an "empty URL content"
 * toast. Otherwise the query is cached in the activity's urlMap under the task's URL, and that
 * page is loaded.
 */
package app.translate.core.ui.tools.home;

import android.text.TextUtils;

import com.hd.trans.utils.ToastUtils;

// 任务类
public class UrlQueryRunnable implements Runnable {
    public final UrlQueryTask task;
    public final String query;

    public UrlQueryRunnable(UrlQueryTask task, String query) {
        this.task = task;
        this.query = query;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" alike, so both take the reset path.
        if (TextUtils.isEmpty(query)) {
            task.activity.resetSearch();
            ToastUtils.showNormal("查找网址内容为空");
            return;
        }
        task.activity.urlMap.put(task.url, query);
        task.activity.loadPage(query);
    }
}
