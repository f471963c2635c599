/*
 * Rx consumer that copies a PcmChunk's stream into the file at its path for one task of an
 * HdTtsDownloadComponent. The value is ignored if the component is destroyed, the task id has no
 * entry in its tasks map, or the value is not a PcmChunk. Any exception while writing posts a
 * DownloadErrorTask to the component's main handler, so the failure is reported through that
 * handler.
 */
package app.tts.download;

import com.elretra.cameratranslator.ui.tools.base.component.HdTtsDownloadComponent;

import io.reactivex.functions.Consumer;

import java.io.FileOutputStream;

public final class FileWriteConsumer implements Consumer {

    public final HdTtsDownloadComponent component;
    public final long taskId;
    public final DownloadListener listener;

    public FileWriteConsumer(HdTtsDownloadComponent component, long taskId, DownloadListener listener) {
        this.component = component;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        final HdTtsDownloadComponent component = this.component;
        final long taskId = this.taskId;
        final DownloadListener listener = this.listener;

        if (component.destroyed) {
            return;
        }

        if (component.tasks.get(taskId) == null) {
            return;
        }

        if (!(value instanceof PcmChunk)) {
            return;
        }

        PcmChunk pcmChunk = (PcmChunk) value;
        try {
            try (FileOutputStream fos = new FileOutputStream(pcmChunk.path)) {
            byte[] buffer = new byte[1024];
            int read;

            // Copies in blocks of up to 1024 bytes until read returns -1 at end of stream.
            while ((read = pcmChunk.stream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }

            } finally {
                // Closes the source stream even when opening or writing the file fails; the output
                // file is closed by try-with-resources.
                pcmChunk.stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            component.mainHandler.post(new DownloadErrorTask(component, listener, taskId));
        }
    }
}
