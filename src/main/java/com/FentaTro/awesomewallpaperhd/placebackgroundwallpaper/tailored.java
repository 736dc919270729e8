package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class tailored extends Activity {

    protected void onResume() {
        super.onResume();
    }

    String message;
    long timeoutMillis;
    Bundle extras;
    SharedPreferences prefs;
    String extraKey;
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
        if (this.extras == null) {
            this.timeoutMillis = 0;
            this.message = "";
        } else {
            this.timeoutMillis = this.extras.getLong("archan");
            this.message = this.extras.getString("myself");
        }
        this.prefs = getSharedPreferences("tone", 0);
        this.extraKey = this.prefs.getString("tire", "");
        // Copy the stored "serena" value over to "diamonds"
        this.prefs.edit().putString("diamonds", this.prefs.getString("serena", "")).apply();
        // Both window requests must run before setContentView below, or Android throws; 1 hides
        // the title bar and 1024 is the full-screen flag.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        RelativeLayout rload = new RelativeLayout(this);
        TextView client_text = new TextView(this);
        rload.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        client_text.setText(this.message);
        client_text.setTextSize(2, 20.0f);
        client_text.setTextColor(-1);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(13, -1);
        rload.addView(client_text, textParams);
        setContentView(rload);
        // After the timeout, return an OK result carrying the stored extra key
        if (this.timeoutMillis > 0) {
            // Interval equals total, so the timer fires once after timeoutMillis; ticks carry no
            // work. Zero or missing "archan" skips it, leaving the screen up.
            this.timer = new CountDownTimer(this.timeoutMillis, this.timeoutMillis) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent data = new Intent();
                    // The stored key name is the payload; its value is always empty.
                    data.putExtra(tailored.this.extraKey, "");
                    tailored.this.setResult(-1, data);
                    tailored.this.finish();
                }
            }.start();
        }
    }
}
