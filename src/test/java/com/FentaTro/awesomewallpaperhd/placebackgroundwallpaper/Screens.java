package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the screen tests share: the app's start, its settings and the remote record. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    static SharedPreferences tone() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tone", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the background decode and the posted callbacks are done. */
    static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static backstage launch() {
        return open(backstage.class);
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Builds the senmal screen that this activity started, as Android would. */
    static ActivityController<senmal> senmalFrom(Activity opener) {
        Intent started = next(opener);
        assertEquals(senmal.class.getName(), started.getComponent().getClassName());
        ActivityController<senmal> controller = Robolectric.buildActivity(senmal.class, started).setup();
        idle();
        return controller;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static String path() {
        return tone().getString("cluster", "") + tone().getString("skills", "");
    }

    /** A discount string: day caps of 5, minimum 0, frequency 1, premium cap 1000, on network key `network`. */
    static String ad(String network, long countdown, String unit) {
        return "5," + countdown + ",5,0,1,1000," + tone().getString(network, "") + "," + unit;
    }

    /** An offline launch, which fills the settings from gardens and caches the default record. */
    static void settings() {
        online(false);
        launch();
        online(true);
    }

    /** Puts a record of version 7 with these discount strings (21, 22, 31, 32, 41) where the next launch reads it. */
    static void remote(String... discounts) {
        weekday w = new Gson().fromJson(tone().getString("pushpesh", ""), weekday.class);
        w.discount21 = discounts[0];
        w.discount22 = discounts.length > 1 ? discounts[1] : "";
        w.discount31 = discounts.length > 2 ? discounts[2] : "";
        w.discount32 = discounts.length > 3 ? discounts[3] : "";
        w.discount41 = discounts.length > 4 ? discounts[4] : "";
        olive record = new olive();
        record.tejomay = 7;
        record.jaikrishna = w;
        FirebaseDatabase.getInstance().getReference(path()).setValue(record);
    }

    /** Installs the store app named in the settings, answering the market link to this app entry. */
    static void storeApp(String entry) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = tone().getString("episcopal", "");
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(tone().getString("extremely", "") + entry));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, store);
    }

    @After
    public void forgetRecord() {
        FirebaseDatabase.getInstance().getReference(path()).setValue(null);
    }
}
