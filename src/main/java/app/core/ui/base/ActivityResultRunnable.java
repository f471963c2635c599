/*
 * Wraps one onActivityResult delivery as a Runnable, holding the target fragment and the three
 * result values so the call can run later on whatever queue or thread executes it.
 */
package app.core.ui.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultRunnable implements Runnable {
    public final Fragment fragment;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    @Override public final void run() {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public ActivityResultRunnable(Fragment fragment, int requestCode, int resultCode, Intent data) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
