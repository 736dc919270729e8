/*
 * Shows a list of eight image and caption pairs whose texts and link codes all come from the
 * "tone" preferences file, and sends a tapped image's code to openStorePage. openStorePage opens
 * marketPrefix plus the code in an activity of the storePackage app when one can handle it, and
 * otherwise opens webPrefix plus the code. onCreate also stores moreAppsToken as the "diamonds"
 * marker. It then builds a shawn ad config from the discount41 field of the weekday JSON in
 * "pushpesh", and lets AdManager load an interstitial under moreAppsAdKey when the caps and
 * preference flags allow. Activity results are passed to AdManager.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Screen that lists eight tappable entries. Each entry is filled from string keys in the "tone"
 * preferences file, and taps are handed to openStorePage.
 */
public class myth extends Activity {

    /**
     * Package name of the store app, read from "episcopal"; openStorePage launches an activity
     * directly only if it belongs to this package.
     */
    String storePackage;
    /**
     * Prefixes joined to an app code: marketPrefix builds the URI tried first, and webPrefix
     * builds the fallback URI.
     */
    String marketPrefix,webPrefix;
    /**
     * moreAppsToken (from "torch") is stored as the "diamonds" marker; moreAppsAdKey (from
     * "raghu") is the key for every AdManager count and load call in this class.
     */
    String moreAppsToken,moreAppsAdKey;
    String parrot;
    String developerPagePrefix,nameJoiner,altogether;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String empty;

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Finishes the screen; its public (View) signature fits a layout onClick attribute.
     */
    public void exits(View v){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();  // Always call the superclass method first
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrigesh);

        Button closeButton = (Button) findViewById(R.id.rolling);
        // The close button does nothing but finish this activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }});

        // Every read here falls back to the empty string when its key is absent, so a
        // missing key shows blank text instead of failing.
        prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
        empty="";
        moreAppsToken = prefs.getString("torch", empty);


        moreAppsAdKey = prefs.getString("raghu", empty);
        marketPrefix = prefs.getString("extremely", empty);
        webPrefix = prefs.getString("dana", empty);
        developerPagePrefix = prefs.getString("defence", empty);
        altogether = prefs.getString("coordinate", empty);
        storePackage = prefs.getString("episcopal", empty);
        parrot = prefs.getString("dwarakaa", empty);
        nameJoiner = prefs.getString("hire", empty);


        // Overwrites the "diamonds" marker with moreAppsToken. senmal.onResume reads this marker
        // when its screen comes back to the front and stays open only if the marker matches one of
        // its stay-open tokens, so after a return from this screen senmal finishes unless the
        // "torch" value equals one of them.
        getSharedPreferences("tone", MODE_PRIVATE).edit()
                .putString("diamonds", moreAppsToken).apply();


        TextView t = (TextView) findViewById(R.id.sujay);
        // The two heading texts come from "greek" and "kilometres".
        t.setText(prefs.getString("greek", empty));
        TextView tt = (TextView) findViewById(R.id.prabuddha);
        tt.setText(prefs.getString("kilometres", empty));


        ImageView i = (ImageView) findViewById(R.id.gods);
        TextView t0 = (TextView) findViewById(R.id.honey);
        t0.setText(prefs.getString("abbey", empty));
        // All eight image/text pairs follow the same pattern: a caption key, the shared
        // "abbey" label, and a distinct code key passed to openStorePage on tap.
        i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from preferences at tap time, not at creation, so a value
                // changed while the screen is open is the one used.
                openStorePage(myth.this, prefs.getString("omitted", empty));
            }
        });

        TextView t1 = (TextView) findViewById(R.id.selvan);
        t1.setText(prefs.getString("notices", empty));

        ImageView i1 = (ImageView) findViewById(R.id.protector);
        TextView t11 = (TextView) findViewById(R.id.miniature);
        t11.setText(prefs.getString("abbey", empty));
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("messiah", empty));
            }
        });

        TextView t2 = (TextView) findViewById(R.id.exile);
        t2.setText(prefs.getString("spears", empty));

        ImageView i2 = (ImageView) findViewById(R.id.dentists);
        TextView t22 = (TextView) findViewById(R.id.charset);
        t22.setText(prefs.getString("abbey", empty));
        i2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("ruin", empty));
            }
        });

        TextView t3 = (TextView) findViewById(R.id.moldova);
        t3.setText(prefs.getString("assoc", empty));

        ImageView i3 = (ImageView) findViewById(R.id.sega);
        TextView t33 = (TextView) findViewById(R.id.agency);
        t33.setText(prefs.getString("abbey", empty));
        i3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("voyager", empty));
            }
        });

        TextView t4 = (TextView) findViewById(R.id.bathroom);
        t4.setText(prefs.getString("enjoyable", empty));

        ImageView i4 = (ImageView) findViewById(R.id.firm);
        TextView t44 = (TextView) findViewById(R.id.tawnee);
        t44.setText(prefs.getString("abbey", empty));
        i4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("timezone", empty));
            }
        });

        TextView t5 = (TextView) findViewById(R.id.formatted);
        t5.setText(prefs.getString("mahish", empty));

        ImageView i5 = (ImageView) findViewById(R.id.operating);
        TextView t55 = (TextView) findViewById(R.id.krishnamurari);
        t55.setText(prefs.getString("abbey", empty));
        i5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("blows", empty));
            }
        });

        TextView t6 = (TextView) findViewById(R.id.norms);
        t6.setText(prefs.getString("rowan", empty));

        ImageView i6 = (ImageView) findViewById(R.id.childbirth);
        TextView t66 = (TextView) findViewById(R.id.balloon);
        t66.setText(prefs.getString("abbey", empty));
        i6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("appeals", empty));
            }
        });

        TextView t7 = (TextView) findViewById(R.id.bright);
        t7.setText(prefs.getString("workaround", empty));

        ImageView i7 = (ImageView) findViewById(R.id.ramchandra);
        TextView t77 = (TextView) findViewById(R.id.vanajit);
        t77.setText(prefs.getString("abbey", empty));
        i7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(myth.this, prefs.getString("diocese", empty));
            }
        });

        RelativeLayout r = (RelativeLayout) findViewById(R.id.mainLL);
        // Overrides the root layout's background with black.
        r.setBackgroundColor(Color.BLACK);






        Gson g = new Gson();
        // The JSON in "pushpesh" becomes a weekday object; only its discount41 string is used
        // here, as the ad config for this screen.
        weekday k = g.fromJson(prefs.getString("pushpesh", empty), weekday.class );

        // A null discount41 is replaced with "" because shawn splits its argument and would fail
        // on null.
        if(k.discount41==null){
            k.discount41="";
        }
        // An empty or malformed string yields a shawn with every number zero. The two "<" checks
        // below then pass only if the AdManager counts are negative.
        shawn aks = new shawn(k.discount41);

        // init is called before the count queries and load calls below.
        AdManager.init(this);

        // All four must hold: the qualified count for moreAppsAdKey is below dayImpressionCap, its
        // click count is below dayClickCap, "maya" is below 1 (senmal's rate button raises it
        // after opening the store), and "jewel" is true. "jewel" defaults to false, so an absent
        // key blocks the ad.
        if(AdManager.getQualifiedCount(myth.this, moreAppsAdKey) < aks.dayImpressionCap && AdManager.getClickCount(myth.this, moreAppsAdKey) < aks.dayClickCap && prefs.getLong("maya", 0) < 1 && prefs.getBoolean("jewel", false)){

            // shouldShowAd decides from minimumImpressions, frequency and premiumCap; only when it
            // passes is the config's network set, ahead of the loadInterstitial call that gets the
            // unit id and countdownMillis.
            if(AdManager.shouldShowAd(myth.this, moreAppsAdKey, aks.minimumImpressions, aks.frequency, aks.premiumCap)){
                AdManager.setNetwork(aks.network);
                AdManager.loadInterstitial(aks.unitId, myth.this, aks.countdownMillis, moreAppsAdKey);

            }
        }
    }

    /**
     * Opens the ACTION_VIEW URI marketPrefix + appcode. It prefers an activity from the package
     * named in storePackage and otherwise falls back to webPrefix + appcode.
     */
    public void openStorePage(Context ctx, String appcode)
    {
        // Records whether the store-app path started an activity, so the web fallback runs only
        // when it did not.
        boolean opened = false;
        Intent watchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + appcode));
        final PackageManager pm = ctx.getPackageManager();
        // Lists every activity that can handle the market URI; an empty list skips the loop and
        // goes straight to the fallback.
        List<ResolveInfo> matches = pm.queryIntentActivities(watchIntent, 0);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                final ActivityInfo activity = info.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // These flags start the store activity in its own task, reset that task if it is
                // brought forward, and clear activities above it; setComponent then pins the
                // intent to the matched activity.
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                watchIntent.setComponent(name);
                ctx.startActivity(watchIntent);
                opened = true;
                // Only the first matching activity is launched.
                break;
            }
        }
        if (! opened) {
            // Example: with appcode "abc" and no match, the URI is webPrefix followed by "abc".
            // startActivity throws ActivityNotFoundException if nothing handles it.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + appcode)));
        }
    }


    /**
     * Results are forwarded unchanged to AdManager.onActivityResultHandler.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResultHandler(requestCode, resultCode, data);

    }

}
