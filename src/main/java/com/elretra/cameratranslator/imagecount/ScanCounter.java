/*
 * Process-wide singleton that holds the loaded PyTorch module, a one-thread executor and a
 * main-thread Handler, and starts detection scans. Callers must call initialize() and loadModel()
 * before runModel(). Each runModel() call queues a ScanTask on the executor. That task reads
 * mModule and mHandler from this instance and posts its start and result callbacks through
 * mHandler.
 */
package com.elretra.cameratranslator.imagecount;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import org.pytorch.Module;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ScanCounter {

   INSTANCE;
   /**
    * A zero mean and unit std leave each channel as TensorImageUtils' 0..1 scaled value, with no
    * further normalization.
    */
   final float[] NO_MEAN_RGB = new float[] {0.0f, 0.0f, 0.0f};
   final float[] NO_STD_RGB = new float[] {1.0f, 1.0f, 1.0f};
   private final int INPUT_TENSOR_WIDTH = 640;
   private final int INPUT_TENSOR_HEIGHT = 640;
   private final int BOX_LIMIT = 9999;
   Module mModule;
   private ExecutorService mExecutorService;
   Handler mHandler;
   private boolean isInitialized;

   public static class Detection {
      public RectF box;
      public Float score;
   }

   public interface ScanListener {
      void onStart();

      void onResult(ArrayList<Detection> count);
   }

   public void initialize() {
      if (isInitialized  == false) {
         // With a single thread, queued scans run one at a time in submission order and never call
         // the module concurrently.
         mExecutorService = Executors.newFixedThreadPool(1);
         // Bound to the main looper, so listener callbacks posted by ScanTask run on the UI
         // thread.
         mHandler = new Handler(Looper.getMainLooper());
         isInitialized = true;
      }
   }

   public void loadModel(String modelPath) {
      // The previous module is released before it is replaced, so reloading does not keep two
      // models in memory.
      if (mModule != null) {
         mModule.destroy();
      }
      mModule = Module.load(modelPath);

   }

   /** Orders detections for numbering: top to bottom, then left to right. */
   public void sortDetections(ArrayList<Detection> detections) {
      detections.sort((a, b) -> {
         int byTop = Float.compare(a.box.top, b.box.top);
         return byTop != 0 ? byTop : Float.compare(a.box.left, b.box.left);
      });
   }

   public void runModel(Bitmap inputBitmap, float scoreThreshold, ScanListener listener) {
      // This throws if initialize() has not run, because mExecutorService is still null.
      mExecutorService.submit(new ScanTask(this, listener, inputBitmap, scoreThreshold));
   }
}
