/*
 * Turns a TextView into a 60-second countdown after onSuccess(true). The view is disabled, and a
 * daemon Timer decrements seconds every second on its own thread and posts a message. The Handler,
 * tied to the constructing thread's looper, shows the number through countdownTemplate until zero
 * restores the original text and re-enables the view.
 */
package com.mitario.cloudshow.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mitario.cloudshow.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownUtil implements Callback<Boolean> {

    static final int COUNTDOWN = 60;

    String countdownTemplate = "%d";
    Timer timer;
    TextView textView;
    String text;
    private int seconds;

    public CountdownUtil(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At seconds == 0 the timer is cancelled, and its task cannot be scheduled again,
                    // so each instance runs one countdown.
                    if (seconds <= 0) {

                        textView.setText(text);
                        textView.setEnabled(true);

                        timer.cancel();
                    } else {
                        textView.setText(String.format(countdownTemplate, seconds));
                    }
                    break;
            }
        }

    };

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // 每隔1秒发送一次message，主线程接收message更新UI
            seconds--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public void onSuccess(Boolean result) {
        if (result) {

            seconds = COUNTDOWN;

            textView.setText("" + seconds);
            textView.setEnabled(false);

            timer = new Timer(true);
            // Ticks start after a 1000 ms delay and repeat every 1000 ms, so the view reads 60,
            // then 59 down to 1, and after 60 seconds the original text returns.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void onFinished() {

    }

    /**
     * The template is read on every tick and formatted with one int, e.g. "%ds" shows "59s"; the
     * initial 60 is shown without it.
     */
    public void setCountdownTemplate(String countdownTemplate) {
        this.countdownTemplate = countdownTemplate;
    }
}
