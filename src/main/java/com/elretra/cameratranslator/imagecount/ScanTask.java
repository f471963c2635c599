/*
 * Runs one detection pass on a worker thread. It letterboxes the bitmap into a 640x640 white
 * canvas and runs the counter's module. It decodes the output rows into boxes in original-image
 * coordinates, then greedily suppresses overlapping boxes. StartPoster and ResultPoster carry the
 * start and result callbacks back through the counter's main-thread Handler.
 */
package com.elretra.cameratranslator.imagecount;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.util.sort.detection.ScoreComparator;

import com.elretra.cameratranslator.imagecount.ScanCounter.Detection;

import org.pytorch.IValue;
import org.pytorch.Tensor;
import org.pytorch.torchvision.TensorImageUtils;

public class ScanTask implements Runnable {
   public float scale;
   public final ScanCounter counter;
   public final ScanCounter.ScanListener listener;
   public final float threshold;
   public final Bitmap bitmap;

   public ScanTask(ScanCounter counter, ScanCounter.ScanListener listener, Bitmap bitmap, float threshold) {
      this.counter = counter;
      this.listener = listener;
      this.bitmap = bitmap;
      this.threshold = threshold;

   }

   @Override
   public void run() {
      // onStart is posted before any work, so the listener hears it before the result.
      counter.mHandler.post(new StartPoster(this));

      int INPUT_SIZE = 640;
      Bitmap modelInputBitmap = Bitmap.createBitmap(INPUT_SIZE, INPUT_SIZE, bitmap.getConfig());

      // The smaller ratio fits the whole image. For example, a 1280x960 image gives min(0.5,
      // 0.667) = 0.5, so it is drawn as 640x480 at the top-left corner.
      scale = Math.min(((float) INPUT_SIZE / bitmap.getWidth()), ((float) INPUT_SIZE / bitmap.getHeight()));
      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      final Canvas canvas = new Canvas(modelInputBitmap);
      // The uncovered area is filled with white, so the padding has a fixed colour.
      canvas.drawColor(Color.WHITE);
      canvas.drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

      final Tensor inputTensor = TensorImageUtils.bitmapToFloat32Tensor(modelInputBitmap, counter.NO_MEAN_RGB, counter.NO_STD_RGB);
      final Tensor outputTensor = counter.mModule.forward(IValue.from(inputTensor)).toTuple()[0].toTensor();
      final float[] outputArr = outputTensor.getDataAsFloatArray();
      float cx, cy, w, h, score;



      ArrayList<Detection> detections = new ArrayList<>();
      // The output is read as rows of six floats: centre x, centre y, width and height, then the
      // value at index 4 that is tested against the threshold, and the score at index 5.
      for (int i = 0; i < outputArr.length; i+=6) {
         if (outputArr[i + 4] > this.threshold) {
            cx = outputArr[i];
            cy = outputArr[i + 1];
            w = outputArr[i + 2];
            h = outputArr[i + 3];
            score = outputArr[i + 5];
            final float left = cx - w / 2;
            final float top = cy - h / 2;
            final float right = cx + w / 2;
            final float bottom = cy + h / 2;
            final Detection detection = new Detection();
            detection.score = score;
            // Dividing by scale maps model-space coordinates back to the original bitmap. With
            // scale 0.5, a model box from 100 to 200 becomes 200 to 400.
            detection.box = new RectF(
               left / scale,
               top /scale,
               right / scale,
               bottom / scale);
            detections.add(detection);
         }
      }

      // Suppression below keeps whichever box of an overlapping pair comes first, so this order
      // decides which box survives.
      Collections.sort(detections, ScoreComparator.INSTANCE);

      /* Non-max suppression */
      final ArrayList<Detection> results = new ArrayList<>();
      int maxNum = detections.size();
      // keep[j] turns false once j overlaps an earlier kept box too much, and suppressed entries
      // are never added or compared again.
      boolean[] keep = new boolean[maxNum];
      Arrays.fill(keep, true);

      boolean breakLoop = false;

      for (int i = 0; i < detections.size() && breakLoop == false; i++) {
         if (keep[i]) {
            Detection d1 = detections.get(i);
            results.add(d1);
            // Output is capped at 9999 detections.
            if (results.size() >= 9999) break;
            for (int j = i+1; j < detections.size(); j++) {
               if (keep[j]) {
                  Detection d2 = detections.get(j);
                  RectF result1 = d1.box;
                  RectF result2 = d2.box;
                  // IoU stays 0 when either box has zero or negative area, so degenerate boxes
                  // never suppress or get suppressed.
                  float iouThreshHold = 0.0f;
                  float a1 = (result1.right - result1.left) * (result1.bottom - result1.top);
                  if (a1 > 0.0f) {
                     float a2 = (result2.right - result2.left) * (result2.bottom - result2.top);
                     if (a2 > 0.0f) {
                        float intersection = Math.max(0.0f, Math.min(result1.right, result2.right) - Math.max(result1.left, result2.left)) * Math.max(0.0f, Math.min(result1.bottom, result2.bottom) - Math.max(result1.top, result2.top));
                        // For example, two 10x10 boxes that overlap by 5x10 give 50 / (100 + 100 -
                        // 50) = 0.333.
                        iouThreshHold = intersection / (a1 + a2 - intersection);
                     }
                  }
                  // The same threshold used to filter rows also serves as the IoU cutoff here.
                  if (iouThreshHold > threshold) {
                     keep[j] = false;
                     maxNum -= 1;
                     if (maxNum <= 0) {
                        breakLoop = true;
                        break;
                     }
                  }
               }
            }
         }
      }

      // Only the temporary 640x640 canvas is recycled, and the caller's bitmap is left untouched.
      modelInputBitmap.recycle();

      // The kept detections are delivered on the main thread in the order they were added.
      counter.mHandler.post(new ResultPoster(this, results));
   }
}
