/*
 * Main-thread runnable that hands a ScanTask's finished detection list to that task's listener, if
 * one is set.
 */
package com.elretra.cameratranslator.imagecount;

import java.util.ArrayList;

public class ResultPoster implements Runnable{
    public final ScanTask task;
    public final ArrayList list;

    public ResultPoster(ScanTask scanTask, ArrayList list) {
        this.task = scanTask;
        this.list = list;
    }

    @Override
    public void run() {
        if (task.listener != null) task.listener.onResult(list);
    }
}
