/*
 * Counts down the unlock period and, on finish, stores that everything is unlocked and resets the
 * saved remaining time. Progress is shared through static flags and through the preference store
 * reached via context, which must be assigned before a tick or the finish arrives, because both
 * paths read it.
 */
package top.sexy.beauty.wallpapers.belta;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

public final class UnlockCountdownTimer extends CountDownTimer {

    /**
     * Ten minutes, in milliseconds.
     */
    public static long defaultMillis = 600000L;
    public boolean finishedFlag;
    public static long lastTickTime;
    public static boolean countdownRunning;
    public Context context;
    public long millisUntilFinished;
    public static boolean classOneFinished;
    public static boolean unlockFlowActive;

    public static boolean unlockPending;
    public UnlockCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;

        if (unlockFlowActive && !finishedFlag) {
            // While the unlock flow runs, any tick whose remaining time is less than 3000 ms above
            // the recorded lastTickTime marks the first stage done, once only. Example: with
            // lastTickTime 5000, a tick at 7500 gives 2500, which is under 3000, so the flag is
            // set; a tick at 9000 does not set it.
            if (lastTickTime > 0 && (millisUntilFinished - lastTickTime) < 3000) {
                finishedFlag = true;
                classOneFinished = true;
                ((SharedPreferences) CompatHelper.getInstance(context).prefs).edit()
                        .putBoolean("class_one_finished", true).apply();
            }
        }
    }

    @Override
    public final void onFinish() {
        // Outside the unlock flow, finishing counts as completing the first stage; inside the
        // flow, only a tick can set it.
        if (!unlockFlowActive) {
            finishedFlag = true;
            classOneFinished = true;
            ((SharedPreferences) CompatHelper.getInstance(context).prefs).edit()
                    .putBoolean("class_one_finished", true).apply();
        }

        // Stores -1 as the remaining time and records the unlock, so isAllUnlocked reads true from
        // here on unless a required click count is still unmet.
        countdownRunning = false;
        ((SharedPreferences) CompatHelper.getInstance(context).prefs).edit()
                .putLong("belcw_millis_until_finished", -1L).apply();
        ((SharedPreferences) CompatHelper.getInstance(context).prefs).edit()
                .putBoolean("is_bok_unlocked_all", true).apply();

        if (unlockFlowActive) {
            // With the unlock now stored, this returns true unless the settings require more
            // clicks than have been recorded.
            if (BelwUtil.getInstance().isAllUnlocked(context)) {
                unlockPending = true;
            } else {
                CompatHelper.getInstance(context).setNeedCheckWpsbgClickedCount(true);
            }
        }
    }
}
