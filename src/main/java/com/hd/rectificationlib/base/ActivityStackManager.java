/*
 * Keeps a process-wide list of pushed activities in push order and answers which one is the newest
 * still alive, pruning destroyed entries as it looks.
 */
package com.hd.rectificationlib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，取最后打开的一个
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void pushOneActivity(Activity activity) {
        // 顺带清理已销毁的页面
        getLastActivity();
        activities.add(activity);
    }

    /** 最后打开且未销毁的页面，没有时为 null */
    public Activity getLastActivity() {
        Activity last = null;
        // Walks backwards so that remove(i) never shifts an index still to visit. It keeps the
        // first live activity found and removes every destroyed one; with A live, B destroyed and
        // C live it returns C and leaves A and C.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isDestroyed()) {
                if (last == null) {
                    last = activity;
                }
                continue;
            }
            activities.remove(i);
        }
        return last;
    }
}
