/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task's result or failure, handed to listeners: at once for a finished task, else when its
 * TaskCompletionSource sets it (on the thread that sets it).
 */
public class Task<T> {
    private T result;
    private Exception error;
    private boolean complete;
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    Task() {}

    private Task(T result, Exception error) { this.result = result; this.error = error; this.complete = true; }

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

    public static <T> Task<T> forException(Exception e) { return new Task<>(null, e); }

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && error == null; }

    public synchronized T getResult() { return result; }

    public synchronized Exception getException() { return error; }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        synchronized (this) {
            if (!complete) { successListeners.add(listener); return this; }
        }
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) { failureListeners.add(listener); return this; }
        }
        if (error != null) listener.onFailure(error);
        return this;
    }

    void finish(T value, Exception e) {
        synchronized (this) {
            if (complete) return;
            result = value; error = e; complete = true;
        }
        if (e == null) for (OnSuccessListener<T> l : successListeners) l.onSuccess(value);
        else for (OnFailureListener l : failureListeners) l.onFailure(e);
    }
}
