/*
 * Loads and shows full-screen ads from AdMob, Facebook Audience Network or Unity Ads, picking the
 * SDK by comparing adNetwork with network names kept in the "tone" SharedPreferences, and keeps
 * daily impression and click counters in the same file. init reads those names once, and
 * setNetwork must run before any load, readiness or show call, since each of those calls equals on
 * adNetwork. loadInterstitial shows its ad as soon as it loads. loadAdVariant only preloads;
 * isAdReady and showAd later check that ad and show it. All state is static and shared: the last
 * activity, the ad objects, the key strings and fromCallback, which tells showLoadedAd which of
 * the two ads to show. A nonzero time passed to showAd or showAdDirect first starts the tailored
 * activity, and the ad appears only when onActivityResultHandler later sees RESULT_OK.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so one set of ad objects, keys and counters is shared by all activities
 * in the process, and each call overwrites what the one before it stored.
 */
public class AdManager {

    /**
     * Built by loadInterstitial and shown from its own onAdLoaded; showLoadedAd also shows it when
     * fromCallback is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialA;
    /**
     * Built by loadAdVariant; isAdReady checks it, and showLoadedAd shows it when fromCallback is
     * false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialB;

    /**
     * Facebook counterpart of adMobInterstitialA; its listener shows it directly on load.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitialA;
    /**
     * Facebook counterpart of adMobInterstitialB, only preloaded by loadAdVariant.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitialB;

    /**
     * Filled by loadInterstitial from a "gameId#placementId" unit id and cleared to empty before
     * each split, so a malformed id leaves both empty.
     */
    public static String unityGameId = ""; public static String unityPlacement = "";
    /**
     * Same pair for loadAdVariant; isAdReady and showLoadedAd read unityPlacementB.
     */
    public static String unityGameIdB = ""; public static String unityPlacementB = "";

    /**
     * Reassigned by almost every method to the calling activity's "tone" file; listeners,
     * destroyAds and showLoadedAd use whatever was assigned last, so one of the other methods must
     * have run first.
     */
    private static SharedPreferences prefs;

    /**
     * Filled by init; the load and show methods compare adNetwork against the AdMob name first,
     * then Facebook, then Unity, so the first equal name wins.
     */
    private static String numberFallback, adMobNetwork, unityNetwork;

    private static String empty, adNetwork;

    /**
     * adKey is set by the show methods, adKeyResult by loadInterstitial and literalKey by
     * loadAdVariant; the click counter keys end with the last two.
     */
    public static String adKey, literalKey, adKeyResult;

    /**
     * Counts load calls since init; isAdReady answers false while it is zero.
     */
    private static int loadCount;

    /**
     * appContext comes from showAd and is used for toasts in isAdReady, showAd and showLoadedAd;
     * baseContext is the activity from the last load and is used for toasts raised by the
     * listeners.
     */
    private static Context appContext, baseContext;

    private static String errorSuffix;

    /**
     * pendingActivity is the activity passed to showAd; currentActivity is the one from the last
     * load and is also the activity that shows Unity ads.
     */
    private static Activity pendingActivity, currentActivity;

    /**
     * Parsed in init; it is both the request code used to start the tailored activity and the code
     * onActivityResultHandler accepts.
     */
    private static int requestCode;
    private static String facebookNetwork;
    /**
     * Set to true by showAdDirect and false by showAd; showLoadedAd reads it to pick the A ad or
     * the B ad.
     */
    private static boolean fromCallback;

    /**
     * Also serves as init's done flag, and every daily counter key uses it to strip the hyphens
     * from the date.
     */
    private static String strHyphen;

    private static AdRequest adRequest;

    /**
     * Lowercased before storing, so stored network names match only if they are lowercase too; a
     * null argument throws NullPointerException.
     */
    public static void setNetwork(String nw){ adNetwork = nw.toLowerCase(); }

    /**
     * Must run before any counter, load or show method, because they use strHyphen, empty and the
     * network names set here.
     */
    public static void init(Activity activity){
        // Runs once per process: strHyphen is set last, so a pass that throws runs again on the
        // next call. When nothing is stored, all three network names are empty, and an empty
        // adNetwork matches the AdMob branch first.
        if(strHyphen == null) {
            prefs = activity.getSharedPreferences("tone", Activity.MODE_PRIVATE);

            loadCount = 0;

            empty = "";
            // errorSuffix is appended to error codes and messages in logs and toasts;
            // numberFallback is only the default for the "worn" number.
            errorSuffix = prefs.getString("grooming", empty);
            numberFallback = prefs.getString("dealers", empty);
            facebookNetwork = prefs.getString("challenges", empty);
            adMobNetwork = prefs.getString("greece", empty);
            unityNetwork = prefs.getString("racism", empty);

            // Not caught. If neither "worn" nor "dealers" holds a number, NumberFormatException
            // escapes init before strHyphen is set.
            requestCode = Integer.parseInt(prefs.getString("worn", numberFallback));

            strHyphen = "-";
        }
    }



    //**************************************************************************************************************************
    //Daily counters keyed by date and ad key

    public static long getQualifiedCount(Activity act, String strAdKey){
        // java.sql.Date prints yyyy-mm-dd, and stripping the hyphens gives a key like "qualified"
        // + yyyymmdd + strAdKey, so the count restarts each local day. This relies on init having
        // set strHyphen and empty; before that, replace throws NullPointerException.
        String key = "qualified" + ((new Date(System.currentTimeMillis())).toString()).replace(strHyphen, empty) + strAdKey;
        // Reading also rebinds the shared prefs field to this activity's file; a day with no
        // recorded impressions gives 0.
        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Uses the same key scheme with the "udayachal" prefix, which matches the keys the ad
     * listeners increment on clicks, on leaving the app and on Unity finish events.
     */
    public static long getClickCount(Activity act, String strAdKey){
        String key = "udayachal" + ((new Date(System.currentTimeMillis())).toString()).replace(strHyphen, empty) + strAdKey;
        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    //**************************************************************************************************************************



    public static Boolean shouldShowAd(Activity act, String activityName, Long minimumImpression, Long frequencyImpression, Long premiumValue){

        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);

        //*****************************
        //Increase counter
        Long counter = prefs.getLong("chaotic" + activityName, 0) + 1;
        // The counter is saved before the decision, so every call counts, including calls that
        // show no ad.
        prefs.edit().putLong("chaotic" + activityName, counter).apply();
        //*****************************

        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);
        // adCount caps the ads for this activity name: once it reaches premiumValue no ad is
        // shown; it is 0 when nothing is stored.
        Long adCount = prefs.getLong("goldman" + activityName, 0);
        // Example with minimumImpression 2 and frequencyImpression 3: counter 3 gives rem 0 and
        // shows, 4 and 5 do not, 6 gives rem 3 and shows; counter 2 fails counter >
        // minimumImpression. A frequency of 0 throws ArithmeticException, and null arguments throw
        // on unboxing.
        Long rem = (counter  - minimumImpression) - 1;

        // After the minimum count, every frequencyImpression-th call while under the premium limit
        if(counter > minimumImpression && rem % frequencyImpression  == 0 && adCount < premiumValue){
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh ad for the selected network and loads it, and each network's load path leads
     * straight to display, so no isAdReady or showAd call is needed for this path.
     */
    public static void loadInterstitial(final String unitId, final Activity actvt, final Long myT, final String thisStringKey){

        // prefs is set before the try so the catch block can read the "tobacco" flag.
        prefs = actvt.getSharedPreferences("tone", Activity.MODE_PRIVATE);

        try{
            // These fields let the listeners, which run later, reach the activity, the toast
            // context and the counter key of this call.
            currentActivity = actvt;
            baseContext = actvt;
            adKeyResult = thisStringKey;

            loadCount = loadCount + 1;

            // If setNetwork has not run, adNetwork is null and this throws NullPointerException,
            // which the catch below reports.
            if(adNetwork.equals(adMobNetwork)) {
                adMobInterstitialA = new com.google.android.gms.ads.InterstitialAd(actvt);
                adMobInterstitialA.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialA.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if(adMobInterstitialA != null) {
                            // showAdDirect records a qualified impression, then either shows the
                            // ad or first starts the tailored activity when myT is nonzero.
                            showAdDirect(currentActivity, myT, thisStringKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        System.out.println(i + errorSuffix);
                        // The "tobacco" flag gates every toast in this class; the printed message
                        // appears either way.
                        if(prefs.getBoolean("tobacco", false)) {
                            Toast.makeText(baseContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app counts as a click: today's "udayachal" counter under
                        // adKeyResult goes up, and so does a second counter whose key ends with
                        // the stored "elevation" string, which grows for every ad key alike.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();
                        String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                        editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                        // One apply writes both increments together.
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobInterstitialA.loadAd(adRequest);
            } else if(adNetwork.equals(facebookNetwork)) {
                // The Facebook path never goes through showAdDirect, so it records no qualified
                // impression and ignores myT.
                fbInterstitialA = new com.facebook.ads.InterstitialAd(actvt, unitId);
                fbInterstitialA.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("tobacco", false)) {
                            Toast.makeText(baseContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(fbInterstitialA != null) {
                            // Shown straight from the load callback.
                            fbInterstitialA.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two counter increments as the AdMob onAdLeftApplication path.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();
                        String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                        editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbInterstitialA.loadAd();
            } else if(adNetwork.equals(unityNetwork)) {
                // Unit id is "gameId#placementId"
                String[] parts = unitId.split("#");
                // Cleared before the split so a failed parse does not leave the previous ids in
                // place.
                unityGameId = "";
                unityPlacement = "";
                // Needs exactly one "#": "a#b" splits into two parts, "a" into one, "a#b#c" into
                // three; split drops trailing empty strings, so "a#" also gives one part.
                if(parts.length == 2){
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    // If the placement is already ready, neither initialize nor show runs in this
                    // call.
                    if(!(UnityAds.isReady(unityPlacement))) {
                        // The last argument sets Unity test mode from the same "tobacco" flag that
                        // gates the toasts.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // This callback can fire for any placement of the game; only the
                                // one named in this call is shown.
                                if (s.equals(unityPlacement)) {
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // A completed or errored ad bumps the click counters; a skipped
                                // one does not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();
                                    String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                                    editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();
                                    String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                                    editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("tobacco", false)) {
                                    Toast.makeText(baseContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("tobacco", false));
                    }
                } else {
                    // Reached when the unit id does not split into two parts; the message shown is
                    // the stored "kuberchand" string.
                    if(prefs.getBoolean("tobacco", false)) {
                        Toast.makeText(baseContext, prefs.getString("kuberchand", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Catches any failure above, such as a null adNetwork, and prints its message instead
            // of letting it escape.
            System.out.println(e.getMessage());

            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(baseContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Preloads an ad without showing it; the ad stays loaded until showAd or
     * onActivityResultHandler leads to showLoadedAd, and isAdReady reports whether it can be
     * shown.
     */
    public static void loadAdVariant(final String unitId, final Activity actvt, final String thisStringKey){

        prefs = actvt.getSharedPreferences("tone", Activity.MODE_PRIVATE);

        try{
            currentActivity = actvt;
            baseContext = actvt;
            // Click counters of this path end with literalKey, kept apart from adKeyResult of
            // loadInterstitial.
            literalKey = thisStringKey;
            loadCount = loadCount + 1;

            if(adNetwork.equals(adMobNetwork)) {
                adMobInterstitialB = new com.google.android.gms.ads.InterstitialAd(actvt);
                adMobInterstitialB.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialB.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Errors on this path go to the log under the "remington" tag, not to
                        // standard output.
                        Log.e("remington", i + errorSuffix);
                        if (prefs.getBoolean("tobacco", false)) {
                            Toast.makeText(baseContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Same click counting as in loadInterstitial, but keyed by literalKey.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();
                        String key = "udayachal" + date.replace(strHyphen, empty) + literalKey;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                        editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitialB.loadAd(adRequest);
            } else if(adNetwork.equals(facebookNetwork)) {
                fbInterstitialB = new com.facebook.ads.InterstitialAd(actvt, unitId);
                fbInterstitialB.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        Log.e("remington", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("tobacco", false)) {
                            Toast.makeText(baseContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same click counting as the AdMob path above, keyed by literalKey.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();
                        String key = "udayachal" + date.replace(strHyphen, empty) + literalKey;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                        editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });
                fbInterstitialB.loadAd();
            } else if(adNetwork.equals(unityNetwork)) {
                // Unit id is "gameId#placementId"
                String[] parts = unitId.split("#");
                unityGameIdB = "";
                unityPlacementB = "";
                if(parts.length == 2){
                    unityGameIdB = parts[0];
                    unityPlacementB = parts[1];
                    // The ready callback below is empty, so a Unity ad loaded here is shown only
                    // through showLoadedAd with unityPlacementB.
                    if(!(UnityAds.isReady(unityPlacementB))) {
                        UnityAds.initialize(currentActivity, unityGameIdB, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) { }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();
                                    String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                                    editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();
                                    String key = "udayachal" + date.replace(strHyphen, empty) + adKeyResult;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    String keyC = "udayachal" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
                                    editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tone", Activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("tobacco", false)) {
                                    Toast.makeText(baseContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("tobacco", false));
                    }
                }
            } else {
                // Reached when adNetwork equals none of the three stored names.
                if(prefs.getBoolean("tobacco", false)) {
                    Toast.makeText(baseContext, baseContext.getSharedPreferences("tone", Activity.MODE_PRIVATE).getString("kuberchand", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            // Logged as well as printed, so the message reaches both logcat and standard output.
            Log.e("remington", e.getMessage() + errorSuffix);

            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(baseContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Answers true only when the ad from loadAdVariant has loaded and act is of the same class as
     * the activity that last loaded an ad.
     */
    public static boolean isAdReady(Activity act){

        // No load has happened yet, so there is nothing to check.
        if(currentActivity == null){ return false; }
        if(act == null){ return false; }
        // Rebinds the shared prefs field before any check, as the other entry points do.
        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);

        // Compares class names from getLocalClassName, so another instance of the same activity
        // class still passes.
        if(!currentActivity.getLocalClassName().equals(act.getLocalClassName())){
            return false;
        }
        boolean flag = false;

        try{
            // Guards against a state where the load fields are set but no load has run since init.
            if(loadCount == 0){
                return false;
            }
            if(adNetwork.equals(adMobNetwork)){
                if(adMobInterstitialB == null){
                    return false;
                }
                // Only the B ad is checked; the A ad from loadInterstitial shows itself and is
                // never reported here.
                flag = adMobInterstitialB.isLoaded();
            } else if(adNetwork.equals(facebookNetwork)){
                if(fbInterstitialB == null){
                    return false;
                }
                flag = fbInterstitialB.isAdLoaded();
            } else if(adNetwork.equals(unityNetwork)){
                unityGameId = "";
                unityPlacement = "";
                flag = UnityAds.isReady(unityPlacementB);
            } else {
                // Unknown network: shows the "kuberchand" message and reports not ready.
                if(prefs.getBoolean("tobacco", false)) {
                    Toast.makeText(appContext, prefs.getString("kuberchand", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }

            return flag;
        } catch(Exception e){
            Log.e("remington", e.getMessage() + errorSuffix);

            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Records a qualified impression for thisStringKey, then shows the ad preloaded by
     * loadAdVariant, either at once when myTime is 0 or after the tailored activity returns.
     */
    public static void showAd(Activity act, long myTime, String thisStringKey){

        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);
        // Set before anything else so showLoadedAd picks the B ad, even on the tailored-activity
        // path that reaches it later.
        fromCallback = false;

        try {
            pendingActivity = act;
            appContext = act.getApplicationContext();

            // Refuses to show when act is of a different class than the activity that last loaded
            // an ad; if no load has run, currentActivity is null and the catch handles it.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("tobacco", false)) {
                    Toast.makeText(appContext, prefs.getString("evidently", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }


            adKey = thisStringKey;


            // Today's "qualified" counter goes up under thisStringKey and under the "elevation"
            // key, in one apply; getQualifiedCount reads the first.
            SharedPreferences.Editor editor = prefs.edit();
            String date = (new Date(System.currentTimeMillis())).toString();
            String key = "qualified" + date.replace(strHyphen, empty) + thisStringKey;
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            String keyC = "qualified" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
            editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
            editor.apply();


            prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);


            // A nonzero time delays the ad: the tailored activity receives it as "archan" with the
            // stored "myself" string.
            if(myTime != 0){


                Intent intent = new Intent(appContext, tailored.class);
                intent.putExtra("archan", myTime);
                intent.putExtra("myself", prefs.getString("myself", empty));
                // Started with requestCode, so the ad is shown only if this activity's result
                // reaches onActivityResultHandler with RESULT_OK.
                pendingActivity.startActivityForResult(intent, requestCode);

            } else {
                showLoadedAd();
            }
        } catch(Exception e){
            Log.e("remington", e.getMessage() + errorSuffix);

            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }




    /**
     * Called from the AdMob onAdLoaded of loadInterstitial; unlike showAd it skips the class-name
     * check and always uses currentActivity and baseContext for the tailored path.
     */
    public static void showAdDirect(Activity act, long myTime, String thisStringKey){

        prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);

        // Makes showLoadedAd pick the A ad from loadInterstitial.
        fromCallback = true;
        try{
            adKey = thisStringKey;

            SharedPreferences.Editor editor = prefs.edit();
            String date = (new Date(System.currentTimeMillis())).toString();
            String key = "qualified" + date.replace(strHyphen, empty) + thisStringKey;
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            String keyC = "qualified" + date.replace(strHyphen, empty) + prefs.getString("elevation", empty);
            editor.putLong(keyC, prefs.getLong(keyC, 0) + 1);
            editor.apply();

            prefs = act.getSharedPreferences("tone", Activity.MODE_PRIVATE);


            if(myTime != 0){
                // Copies the stored "serena" string into "diamonds" before the tailored activity
                // starts; showLoadedAd later overwrites "diamonds" with "variable".
                prefs.edit().putString("diamonds", prefs.getString("serena", empty)).apply();

                Intent intent = new Intent(baseContext, tailored.class);
                intent.putExtra("archan", myTime);
                intent.putExtra("myself", prefs.getString("myself", empty));
                // Started from currentActivity rather than act, which makes no difference on the
                // only shown path since both are the same activity.
                currentActivity.startActivityForResult(intent, requestCode);

            } else {
                showLoadedAd();
            }
        } catch(Exception e){

            // Failures here only show a toast; nothing is logged.
            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(baseContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * AdMob ads are only dropped by clearing the fields, Facebook ads are destroyed but their
     * fields keep the references, and Unity needs nothing.
     */
    public static void destroyAds(Activity act){
        try{
            // Skips everything when setNetwork has never run.
            if(adNetwork != null) {
                if (adNetwork.equals(adMobNetwork)) {
                    if (adMobInterstitialB != null) {
                        adMobInterstitialB = null;
                    }
                    if (adMobInterstitialA != null) {
                        adMobInterstitialA = null;
                    }
                } else if (adNetwork.equals(facebookNetwork)) {
                    if (fbInterstitialB != null) {
                        fbInterstitialB.destroy();
                    }
                    if (fbInterstitialA != null) {
                        fbInterstitialA.destroy();
                    }
                } else if (adNetwork.equals(unityNetwork)) {

                } else {
                    // Unknown network: shows the "kuberchand" message when toasts are on.
                    if (prefs.getBoolean("tobacco", false)) {
                        Toast.makeText(act, prefs.getString("kuberchand", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception e){
            Log.e("remington", e.getMessage());
            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(act, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }






    /**
     * The parameter shadows the field, hence the explicit AdManager.requestCode on the comparison.
     */
    static void onActivityResultHandler(int requestCode, int resultCode, Intent data){
        if (requestCode == AdManager.requestCode) {
            // Any other result, such as a cancel, drops the pending show, and the ad stays loaded.
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    // Shows the ad loaded by loadInterstitial when fromCallback is set, otherwise the one from loadAdVariant
    static void showLoadedAd(){

        try{
            // The stored "variable" string is copied into "diamonds" just before each show below,
            // and only when that branch actually shows an ad.
            String result = prefs.getString("variable", empty);

            if(adNetwork.equals(adMobNetwork)){
                if(fromCallback) {
                    if (adMobInterstitialA != null) {
                        prefs.edit().putString("diamonds", result).apply();
                        adMobInterstitialA.show();
                    }
                } else {
                    if(adMobInterstitialB != null) {
                        prefs.edit().putString("diamonds", result).apply();
                        adMobInterstitialB.show();
                    }
                }
            } else if(adNetwork.equals(facebookNetwork)){
                if(fromCallback) {
                    if(fbInterstitialA != null) {
                        prefs.edit().putString("diamonds", result).apply();
                        fbInterstitialA.show();
                    }
                } else {
                    if(fbInterstitialB != null) {
                        prefs.edit().putString("diamonds", result).apply();
                        fbInterstitialB.show();
                    }
                }
            } else if(adNetwork.equals(unityNetwork)) {
                // Unity ads are shown with no readiness check and no null guard, in whichever
                // placement the flag selects, on currentActivity.
                if(fromCallback) {
                    prefs.edit().putString("diamonds", result).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit().putString("diamonds", result).apply();
                    UnityAds.show(currentActivity, unityPlacementB);
                }
            } else {
                // Unknown network: shows the "kuberchand" message using appContext.
                if(prefs.getBoolean("tobacco", false)) {
                    Toast.makeText(appContext, prefs.getString("kuberchand", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e){
            // Any failure while showing is logged under "remington" and, with toasts on, shown to
            // the user.
            Log.e("remington", e.getMessage());
            if(prefs.getBoolean("tobacco", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
