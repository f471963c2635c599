/*
 * Holds one downloaded audio chunk: its id, its source stream and the .pcm path it is written to.
 */
package app.tts.download;

import java.io.InputStream;

public class PcmChunk {
    public String id;
    public InputStream stream;
    public String path;

    public PcmChunk(String id, InputStream stream, String path) {
        this.id = id;
        this.stream = stream;
        this.path = path;
    }
}
