/*
 * Rx function that turns a ResponseBody into a PcmChunk pairing the body's byte stream with the
 * .pcm file it should be saved to. The index is the chunk id and part of the file name. For
 * example, a current time of 1234 ms and index 3 give 1234_3, then 1234_3.pcm inside
 * FilePathUtils.pcmDir.
 */
package app.tts.download;

import okhttp3.ResponseBody;

import io.reactivex.functions.Function;

import app.permission2.FilePathUtils;
import app.text.concat.TextConcat;

import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class PcmChunkMapper implements Function {

    public final int index;

    public PcmChunkMapper(int i) {
        index = i;
    }

    @Override
    public final Object apply(Object responseBody) {
        int index = this.index;
        ResponseBody body = (ResponseBody) responseBody;
        String id = String.valueOf(index);
        // The stream is only obtained here, and the chunk's consumer reads it later.
        InputStream stream = body.byteStream();
        String fileName = System.currentTimeMillis() + "_" + index;
        String basePath = FilePathUtils.basePath;
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        // Without an SD card this throws, so no chunk is built.
        if (!FilePathUtils.isSdCardAvailable()) {
            throw new IllegalStateException("sd card no found");
        }
        String path;
        if (FilePathUtils.isSdCardAvailable()) {
            if (!fileName.endsWith(".pcm")) {
                fileName = TextConcat.concat(fileName, ".pcm");
            }
            String pcmDir = FilePathUtils.pcmDir;
            File dir = new File(pcmDir);
            // Creates the PCM directory if it does not exist yet.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = TextConcat.concat(pcmDir, fileName);
        } else {
            path = "";
        }

        PcmChunk chunk = new PcmChunk(id, stream, path);

        return chunk;
    }
}
