package app.core.callback;

/** Called once a step has finished, whatever its outcome. */
public interface DoneCallback {
    void onDone();
}
