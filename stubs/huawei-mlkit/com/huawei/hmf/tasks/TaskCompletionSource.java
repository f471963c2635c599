/*
 * Stand-in for Huawei HMS ML Kit's task library (com.huawei.hmf:tasks, served only from Huawei's repository):
 * the side that finishes a task later.
 */
package com.huawei.hmf.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) { task.finish(result, null); }

    public void setException(Exception e) { task.finish(null, e); }
}
