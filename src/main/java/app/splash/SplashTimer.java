/*
 * A CountDownTimer of zero length and interval whose tick and finish callbacks do nothing, holding
 * a SplashActivity.
 */
package app.splash;

import android.os.CountDownTimer;

import com.vr9.cv62.tvl.SplashActivity;

public class SplashTimer extends CountDownTimer {

    public SplashActivity activity;

    protected SplashTimer() {
        super(0,0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
