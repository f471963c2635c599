package app.analytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;

public class StreamStrings {
    /**
     * A null string writes nothing. Text is encoded with the platform default charset.
     */
    public static void writeString(String data, OutputStream output) throws IOException {
        if (data != null)
            output.write(data.getBytes());
    }

    static {
        // Builds the platform line separator through a PrintWriter; the result is not kept
        char SEP = File.separatorChar;
        StringWriter buf = new StringWriter(4);
        new PrintWriter(buf).println();
        buf.toString();
    }

    /**
     * Reads the content of a stream.
     * This method buffers the input internally, so there is no need to use a buffered stream.
     *
     * @param input the input stream to read from
     * @return the requested String
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static String readString(InputStream input) throws IOException {
        StringWriter sw = new StringWriter();
        // Decodes with the platform default charset. The stream is read to its end but left open
        // for the caller to close.
        Reader reader = new InputStreamReader(input);
        char[] buffer = new char[4096];
        int n = 0;
        // Copies in 4096-char chunks until read returns -1. An empty stream yields an empty
        // string.
        while ((n = reader.read(buffer)) != -1) {
            sw.write(buffer, 0, n);
        }
        return sw.toString();

    }


}
