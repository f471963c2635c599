package com.hd.trans.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.service.error.ExampleFilePaths;

/** Turning pictures upright: by a given angle, or by the angle their EXIF data records. */
public class ImageUtils {

    /** The bitmap turned clockwise by degree (the source is recycled when a new one is made). */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** The clockwise angle (0, 90, 180 or 270) the picture's EXIF orientation asks for; 0 when unreadable. */
    public static int getExifOrientation(String path) {
        return ExampleFilePaths.exifRotation(path);
    }
}
