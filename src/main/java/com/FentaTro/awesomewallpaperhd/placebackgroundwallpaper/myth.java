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
 * preferences file, and taps are handed to vivek.
 */
public class myth extends Activity {

    String nomination;
    String lebanese,premise;
    String fasteners,kalimohan;
    String parrot;
    String cables,dividing,altogether;
    SharedPreferences mountains;
    SharedPreferences.Editor wilson;
    String phishing;

    @Override
    protected void onPause() {
        super.onPause();
    }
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
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.mrigesh);

        if(1==1){
            Button closeButton = (Button) findViewById(R.id.rolling);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }});
        }

        // Every read here falls back to the empty string in phishing when its key is absent, so a
        // missing key shows blank text instead of failing.
        mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
        phishing="";
        fasteners = mountains.getString("torch", phishing);


        kalimohan = mountains.getString("raghu", phishing);
        lebanese = mountains.getString("extremely", phishing);
        premise = mountains.getString("dana", phishing);
        cables = mountains.getString("defence", phishing);
        altogether = mountains.getString("coordinate", phishing);
        nomination = mountains.getString("episcopal", phishing);
        parrot = mountains.getString("dwarakaa", phishing);
        dividing = mountains.getString("hire", phishing);


        // Writes the "torch" value under "diamonds" on every creation. senmal.onResume compares
        // "diamonds" against its own stored values to decide whether to stay open.
        getSharedPreferences("tone", 0).edit()
                .putString("diamonds", fasteners).apply();

        if(0==0){

            TextView t = (TextView) findViewById(R.id.sujay);
            t.setText(mountains.getString("greek", phishing));
            TextView tt = (TextView) findViewById(R.id.prabuddha);
            tt.setText(mountains.getString("kilometres", phishing));


            ImageView i = (ImageView) findViewById(R.id.gods);
            TextView t0 = (TextView) findViewById(R.id.honey);
            t0.setText(mountains.getString("abbey", phishing));
            // All eight image/text pairs follow the same pattern: a caption key, the shared
            // "abbey" label, and a distinct code key passed to vivek on tap.
            i.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("omitted", phishing));
                }
            });

            TextView t1 = (TextView) findViewById(R.id.selvan);
            t1.setText(mountains.getString("notices", phishing));

            ImageView i1 = (ImageView) findViewById(R.id.protector);
            TextView t11 = (TextView) findViewById(R.id.miniature);
            t11.setText(mountains.getString("abbey", phishing));
            i1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("messiah", phishing));
                }
            });

            TextView t2 = (TextView) findViewById(R.id.exile);
            t2.setText(mountains.getString("spears", phishing));

            ImageView i2 = (ImageView) findViewById(R.id.dentists);
            TextView t22 = (TextView) findViewById(R.id.charset);
            t22.setText(mountains.getString("abbey", phishing));
            i2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("ruin", phishing));
                }
            });

            TextView t3 = (TextView) findViewById(R.id.moldova);
            t3.setText(mountains.getString("assoc", phishing));

            ImageView i3 = (ImageView) findViewById(R.id.sega);
            TextView t33 = (TextView) findViewById(R.id.agency);
            t33.setText(mountains.getString("abbey", phishing));
            i3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("voyager", phishing));
                }
            });

            TextView t4 = (TextView) findViewById(R.id.bathroom);
            t4.setText(mountains.getString("enjoyable", phishing));

            ImageView i4 = (ImageView) findViewById(R.id.firm);
            TextView t44 = (TextView) findViewById(R.id.tawnee);
            t44.setText(mountains.getString("abbey", phishing));
            i4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("timezone", phishing));
                }
            });

            TextView t5 = (TextView) findViewById(R.id.formatted);
            t5.setText(mountains.getString("mahish", phishing));

            ImageView i5 = (ImageView) findViewById(R.id.operating);
            TextView t55 = (TextView) findViewById(R.id.krishnamurari);
            t55.setText(mountains.getString("abbey", phishing));
            i5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("blows", phishing));
                }
            });

            TextView t6 = (TextView) findViewById(R.id.norms);
            t6.setText(mountains.getString("rowan", phishing));

            ImageView i6 = (ImageView) findViewById(R.id.childbirth);
            TextView t66 = (TextView) findViewById(R.id.balloon);
            t66.setText(mountains.getString("abbey", phishing));
            i6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("appeals", phishing));
                }
            });

            TextView t7 = (TextView) findViewById(R.id.bright);
            t7.setText(mountains.getString("workaround", phishing));

            ImageView i7 = (ImageView) findViewById(R.id.ramchandra);
            TextView t77 = (TextView) findViewById(R.id.vanajit);
            t77.setText(mountains.getString("abbey", phishing));
            i7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vivek(myth.this, mountains.getString("diocese", phishing));
                }
            });
        }

        RelativeLayout r = (RelativeLayout) findViewById(R.id.mainLL);
        r.setBackgroundColor(Color.rgb(0, 0, 0));






        Gson g = new Gson();
        // The JSON under "pushpesh" is decoded into a weekday. discount41 is then normalised so
        // shawn never receives null.
        weekday k = g.fromJson(mountains.getString("pushpesh", phishing), weekday.class );

        if(k.discount41==null){
            k.discount41="";
        }
        // An empty or malformed string yields a shawn with every number zero. The two "<" checks
        // below then pass only if the AdManager counts are negative.
        shawn aks = new shawn(k.discount41);

        AdManager.init(this);

        // All four conditions must hold. That includes "maya" still below 1 and "jewel" stored as
        // true.
        if(AdManager.getQualifiedCount(myth.this, kalimohan) < aks.dayImpressionCap && AdManager.getClickCount(myth.this, kalimohan) < aks.dayClickCap && mountains.getLong("maya", 0) < 1 && mountains.getBoolean("jewel", false)){

            if(AdManager.shouldShowAd(myth.this, kalimohan, aks.minimumImpressions, aks.frequency, aks.premiumCap)){
                AdManager.setNetwork(aks.network);
                AdManager.loadInterstitial(aks.unitId, myth.this, aks.countdownMillis, kalimohan);

            }
        }
    }

    /**
     * Opens the ACTION_VIEW URI lebanese + appcode. It prefers an activity from the package named
     * in nomination and otherwise falls back to premise + appcode.
     */
    public void vivek(Context ctx, String appcode)
    {
        boolean opened = false;
        Intent watchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lebanese + appcode));
        final PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(watchIntent, 0);
        // Only the first matching activity from that package is launched; the loop stops right
        // after.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.applicationInfo.packageName.equals(nomination)) {
                final ActivityInfo activity = info.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // These flags go only on the targeted launch. The fallback intent below carries
                // none.
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                watchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                watchIntent.setComponent(name);
                ctx.startActivity(watchIntent);
                opened = true;
                break;
            }
        }
        // Reached when no installed activity from that package handles the first URI. If nothing
        // handles the fallback either, startActivity throws ActivityNotFoundException, which is
        // not caught here.
        if (! opened) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(premise + appcode)));
        }
    }


    /**
     * Results are forwarded unchanged to AdManager.onActivityResultHandler.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResultHandler(requestCode, resultCode, data);

    }

}
