/*
 * Posted to report a file write failure. When run, it forwards error code 401 with a message to
 * the listener, but only if the listener exists, the component is not destroyed and a task is
 * still registered under key.
 */
package app.translator.common.module.tools.helper.tts;

import com.elretra.cameratranslator.ui.tools.base.component.HdTtsDownloadComponent;

import app.translator.common.module.tools.ui.VoicePlayListener;

/**
 * 文件写入失败
 */
public final class WriteFailedRunnable implements Runnable {

    public final HdTtsDownloadComponent component;
    public final DownloadListener watcher;
    public final long key;

    public WriteFailedRunnable(HdTtsDownloadComponent component, DownloadListener watcher, long key) {
        this.component = component;
        this.watcher = watcher;
        this.key = key;
    }

    @Override
    public final void run() {
        if (watcher != null && !component.destroyed && component.tasks.get(key) != null) {
            ((VoicePlayListener) watcher).onError(401, "文件写入失败");
        }
    }
}
