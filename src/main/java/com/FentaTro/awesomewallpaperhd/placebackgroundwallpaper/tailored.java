/*
 * Shows a full-screen page with a white message centred on it, taken from the launching intent,
 * and can close itself after a delay with an OK result. onCreate reads the intent extras and
 * shared preferences, copies one stored value to another key, builds the layout in code and starts
 * a one-shot timer. onDestroy cancels that timer, so onFinish cannot set a result or finish after
 * the activity is gone.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class tailored extends Activity {

    protected void onResume() {
        super.onResume();
    }

    String message;
    /**
     * Delay before the page closes itself; zero or less starts no timer, so the page stays until
     * closed some other way.
     */
    long timeoutMillis;
    Bundle extras;
    SharedPreferences prefs;
    /**
     * Key of the extra put into the result intent, read from preferences in onCreate; it is an
     * empty string when nothing is stored.
     */
    String extraKey;
    /**
     * Stays null unless timeoutMillis is positive, which is why onDestroy checks it before
     * cancelling.
     */
    CountDownTimer timer;

    protected void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = getIntent().getExtras();
        // Without extras there is no message to show and a zero timeout, so no timer is started.
        if (this.extras == null) {
            this.timeoutMillis = 0;
            this.message = "";
        } else {
            this.timeoutMillis = this.extras.getLong("archan");
            this.message = this.extras.getString("myself");
        }
        this.prefs = getSharedPreferences("tone", MODE_PRIVATE);
        this.extraKey = this.prefs.getString("tire", "");
        // Copy the stored "serena" value over to "diamonds"
        this.prefs.edit().putString("diamonds", this.prefs.getString("serena", "")).apply();
        // Both window requests must run before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView messageText = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        messageText.setText(this.message);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        messageText.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(messageText, textParams);
        setContentView(layout);
        // After the timeout, return an OK result carrying the stored extra key
        if (this.timeoutMillis > 0) {
            // The interval equals the total time and onTick does nothing, so only onFinish
            // matters; with 3000 ms the page closes after about three seconds.
            this.timer = new CountDownTimer(this.timeoutMillis, this.timeoutMillis) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent data = new Intent();
                    // The extra's value is always empty, so a caller can only learn which key was
                    // set.
                    data.putExtra(tailored.this.extraKey, "");
                    tailored.this.setResult(RESULT_OK, data);
                    tailored.this.finish();
                }
            }.start();
        }
    }
}
