package zl.com.baoanapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the get-code button after an SMS code was asked for.
 */
public class SmsTimeUtils {

    /** Counts 60 s down on the view, then puts back "获取验证码", the text callers wait for. */
    public static void startCountdown(TextView textView) {
        // 60000 ms in all, one tick per 1000 ms.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59999 ms left shows "59秒后重新获取".
                textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Callers compare the text with this exact string.
                textView.setText("获取验证码");
            }
        }.start();
    }
}
