/*
 * Main-thread runnable that notifies a ScanTask's listener, if present, that scanning started.
 */
package com.elretra.cameratranslator.imagecount;

public class StartPoster implements Runnable {
   public final ScanTask task;

   public StartPoster(ScanTask scanTask) {
      this.task = scanTask;
   }

   @Override
   public void run() {
      if (task.listener != null) task.listener.onStart();
   }
}
