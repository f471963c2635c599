/*
 * Stand-in for Huawei HMS ML Kit text recognition (com.huawei.hms:ml-computer-vision-ocr, served only from
 * Huawei's repository, on-device native models): a frame is recognised by the backend's OCR (api/v4/quickocr
 * at the server named by the system property "cameratranslator.server"), as the app's other OCR paths are.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** A picture handed to an analyzer. */
public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) { this.bitmap = bitmap; }

    public static MLFrame fromBitmap(Bitmap bitmap) { return new MLFrame(bitmap); }

    public Bitmap readBitmap() { return bitmap; }

    /** The frame's pixels (ARGB), as a buffer. */
    public ByteBuffer getByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        buffer.rewind();
        return buffer;
    }
}
