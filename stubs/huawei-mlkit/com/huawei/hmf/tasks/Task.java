/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hmf.tasks;

/** A finished task: its result or its failure, handed to listeners at once. */
public class Task<T> {
    private final T result;
    private final Exception error;

    private Task(T result, Exception error) { this.result = result; this.error = error; }

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

    public static <T> Task<T> forException(Exception e) { return new Task<>(null, e); }

    public boolean isSuccessful() { return error == null; }

    public T getResult() { return result; }

    public Exception getException() { return error; }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (error != null) listener.onFailure(error);
        return this;
    }
}
