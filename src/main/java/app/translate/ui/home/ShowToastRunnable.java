/*
 * A Runnable that first resets the search on the query task's activity and then shows the stored
 * message as a normal toast.
 */
package app.translate.ui.home;

import com.hd.trans.utils.ToastUtils;

import app.translate.core.ui.tools.home.UrlQueryTask;

/**
 * 刷新界面后显示提示消息
 * 实现 Runnable，通过 resetSearch 刷新界面后显示 Toast
 */
public class ShowToastRunnable implements Runnable {
    public final UrlQueryTask task;
    public final String message;

    public ShowToastRunnable(UrlQueryTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        task.activity.resetSearch();
        ToastUtils.showNormal(message);
    }
}
