/*
 * Runnable that does nothing when run; it keeps no state.
 */
package app.media.album;

import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public class NoOpRunnable implements Runnable {
  public NoOpRunnable(TextHomeNewActivity activity) {
  }

  @Override
  public void run() {

  }
}
