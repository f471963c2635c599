/*
 * mergePCMFilesToWAVFile first measures every piece so that the header can carry the final data
 * length. It then writes that header, followed by the bytes of each piece, into the destination,
 * and deletes the pieces once the whole write has succeeded. header builds the 44-byte WAV header
 * from the three format constants, and putInt writes its 32-bit fields in little-endian order.
 */
package com.hd.trans.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins the PCM pieces that quicktts returns (16 kHz, 16 bit, mono) into one WAV file.
 */
public class PcmToWav {
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes the pieces in list order behind a WAV header. A null or missing piece fails the merge.
     */
    public static boolean mergePCMFilesToWAVFile(List<String> filePathList, String destinationPath) {
        if (filePathList == null || filePathList.isEmpty() || destinationPath == null) {
            return false;
        }
        // Summed before writing because the header comes first and must hold the total PCM length;
        // for example, pieces of 32000 and 16000 bytes give 48000.
        long dataSize = 0;
        for (String path : filePathList) {
            if (path == null) return false;
            File file = new File(path);
            if (!file.isFile()) return false;
            dataSize += file.length();
        }
        File dest = new File(destinationPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // If any read or write throws, the method returns false and keeps the pieces; whatever was
        // already written to the destination stays on disk.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(dest))) {
            out.write(header(dataSize));
            byte[] buffer = new byte[4096];
            for (String path : filePathList) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Pieces are deleted only after a complete write, and the result of each delete is not
        // checked.
        for (String path : filePathList) {
            new File(path).delete();
        }
        return true;
    }

    static byte[] header(long dataSize) {
        // 16000 samples × 1 channel × 16 / 8 bytes = 32000 bytes per second.
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        // The RIFF size counts everything after its own 8-byte tag and length field: the remaining
        // 36 header bytes plus the data.
        long riffSize = dataSize + 36;
        byte[] h = new byte[44];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffSize);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        putInt(h, 16, 16);
        // Format 1 marks uncompressed PCM; byte 32 holds the block align, 1 × 16 / 8 = 2 bytes per
        // sample frame.
        h[20] = 1; h[21] = 0;
        h[22] = (byte) CHANNELS; h[23] = 0;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (CHANNELS * BITS_PER_SAMPLE / 8); h[33] = 0;
        h[34] = (byte) BITS_PER_SAMPLE; h[35] = 0;
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataSize);
        return h;
    }

    /**
     * Writes in little-endian order, so 32000 (0x7D00) becomes 00 7D 00 00; bits above the lowest
     * 32 are dropped.
     */
    private static void putInt(byte[] b, int off, long v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
        b[off + 2] = (byte) ((v >> 16) & 0xff);
        b[off + 3] = (byte) ((v >> 24) & 0xff);
    }
}
