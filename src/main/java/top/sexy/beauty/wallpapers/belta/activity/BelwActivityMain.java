/*
 * Base activity that keeps one countdown timer running while any of its subclasses is started. The
 * static startedCount is shared by every subclass. The first start restores the remaining time
 * from preferences and starts an UnlockCountdownTimer held in AppState.appTimer. The last stop
 * cancels that timer and saves what is left.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.UnlockCountdownTimer;

public class BelwActivityMain extends AppCompatActivity {
  public static int startedCount;

  @Override
  public final void onStart() {
    super.onStart();

    startedCount++;
    // Moving between these screens keeps the count above zero, since Android starts the next
    // activity before it stops the previous one.
    if (startedCount == 1) {
      // Resume the countdown from the saved remaining time; -1 means it is not to run again.
      long millis = ((SharedPreferences) CompatHelper.getInstance(this).prefs)
          .getLong("belcw_millis_until_finished", 0L);
      if (millis != -1L) {
        final long defaultMillis = UnlockCountdownTimer.defaultMillis;
        // A missing key reads as 0, so a first run, or any value below 1 other than -1, uses
        // defaultMillis.
        if (millis <= 0L) {
          millis = defaultMillis;
        }
        if (millis > 0L) {
          final UnlockCountdownTimer timer = new UnlockCountdownTimer(millis, 2000L);
          timer.finishedFlag = false;
          timer.context = this;
          AppState.appTimer = timer;
          timer.start();
        }
      }
    }
  }

  @Override
  public final void onStop() {
    startedCount--;
    if (startedCount == 0) {
      // The remaining time saved here is what the next first start resumes from.
      if (UnlockCountdownTimer.countdownRunning) {
        final UnlockCountdownTimer timer = AppState.appTimer;
        if (timer != null) {
          timer.cancel();
          UnlockCountdownTimer.countdownRunning = false;
          final CompatHelper helper = CompatHelper.getInstance(timer.context);
          final long millisUntilFinished = timer.millisUntilFinished;
          ((SharedPreferences) helper.prefs).edit()
              .putLong("belcw_millis_until_finished", millisUntilFinished).apply();
        }
      }
    }

    super.onStop();
  }
}
