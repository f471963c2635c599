/*
 * Stand-in for Durban's crop screen (yanzhenjie/Durban, served by no registry): crops the first
 * input picture to the asked aspect ratio around its centre, scales it down to the asked largest
 * size, saves it in the asked directory at the asked quality and returns its path under
 * "AlbumCrop.KEY_OUTPUT_IMAGE_LIST". It crops at once, with no gestures.
 */
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class DurbanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> paths = intent.getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY");
        Bitmap source = paths == null || paths.isEmpty() ? null : BitmapFactory.decodeFile(paths.get(0));
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        float[] ratio = intent.getFloatArrayExtra("AlbumCrop.KEY_INPUT_ASPECT_RATIO");
        int[] max = intent.getIntArrayExtra("AlbumCrop.KEY_INPUT_MAX_WIDTH_HEIGHT");
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratio != null && ratio[0] > 0 && ratio[1] > 0) {
            float aspect = ratio[0] / ratio[1];
            if (width > height * aspect) {
                width = Math.round(height * aspect);
            } else {
                height = Math.round(width / aspect);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (max != null && (width > max[0] || height > max[1])) {
            float scale = Math.min(max[0] / (float) width, max[1] / (float) height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        // Compress format 0 is JPEG, 1 is PNG.
        boolean png = intent.getIntExtra("AlbumCrop.KEY_INPUT_COMPRESS_FORMAT", 0) == 1;
        String directory = intent.getStringExtra("AlbumCrop.KEY_INPUT_DIRECTORY");
        File output = new File(directory == null ? getCacheDir().getAbsolutePath() : directory,
                "crop_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    intent.getIntExtra("AlbumCrop.KEY_INPUT_COMPRESS_QUALITY", 90), out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(output.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", result));
        finish();
    }
}
