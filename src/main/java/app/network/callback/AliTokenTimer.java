package app.network.callback;

import android.os.CountDownTimer;

/**
 * Runs until the upload token expires, then marks it stale and fetches a new one.
 */
public class AliTokenTimer extends CountDownTimer {
    private final AliTokenManager manager;

    public AliTokenTimer(AliTokenManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        manager.setTokenReady(false);
        manager.fetchAliToken();
    }
}
