/*
 * Extends Android's CountDownTimer and forwards each tick and the final finish to the
 * ForgotPinActivity given through setSourceActivity; with no activity set, both callbacks do
 * nothing.
 */
package fert.goi.dbt.ForgotPinPkg;

import android.os.CountDownTimer;

public class  MyCountDownTimer extends CountDownTimer {

    /**
     * This is the only link back to the screen, and it stays null until setSourceActivity is
     * called.
     */
    private  ForgotPinActivity sourceActivity;
    public void setSourceActivity(ForgotPinActivity activity) {
        this.sourceActivity = activity;
    }
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Callback method for tick event
        if (sourceActivity != null) {
            sourceActivity.onCountDownTimerTickEvent(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // Callback method for finish event
        if (sourceActivity != null) {
            sourceActivity.onCountDownTimerFinishEvent();
        }
    }
}
