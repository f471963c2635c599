/*
 * Stand-in for the vendor's FFmpeg wrapper (com.hudun.mediakits, not served; a native FFmpeg build).
 * It runs the one command the app gives it for still images, a horizontal flip
 * ("ffmpeg -i <in> -vf hflip -y <out>"), with Android's Bitmap; any other command ends with result 1.
 */
package com.hudun.mediakits.fftools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class FFmpegCmd {
    public interface OnCmdListener {
        void onFfmpegHandlerBegin();

        void onProgress(int progress, int value);

        void onFfmpegHandlerEnd(int resultCode, String mediaPath);
    }

    private FFmpegCmd() {}

    /** Runs the command on the calling thread and reports its end to the listener. */
    public static void execute(String[] cmd, OnCmdListener listener) {
        listener.onFfmpegHandlerBegin();
        List<String> args = Arrays.asList(cmd);
        int in = args.indexOf("-i");
        int vf = args.indexOf("-vf");
        String out = cmd[cmd.length - 1];
        int result = 1;
        if (in >= 0 && in + 1 < cmd.length && vf >= 0 && vf + 1 < cmd.length && "hflip".equals(cmd[vf + 1])) {
            result = hflip(cmd[in + 1], out) ? 0 : 1;
        }
        listener.onProgress(100, 0);
        listener.onFfmpegHandlerEnd(result, result == 0 ? out : null);
    }

    private static boolean hflip(String src, String dst) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) return false;
        Matrix m = new Matrix();
        m.preScale(-1f, 1f);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        try (FileOutputStream os = new FileOutputStream(dst)) {
            return flipped.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (IOException e) {
            return false;
        }
    }
}
