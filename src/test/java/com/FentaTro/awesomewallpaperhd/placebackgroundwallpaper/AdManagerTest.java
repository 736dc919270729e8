/*
 * Drives the ad logic through real launches of the backstage screen in Robolectric, then reads
 * counts and state back from AdManager. Tests that need ads first call settings() and remote(), so
 * the next launch reads a record whose discount strings configure slots A and B. The other tests
 * call AdManager directly after a plain launch. Settings are looked up through key(), so the
 * assertions follow whatever values the settings hold.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class AdManagerTest extends Screens {

    /**
     * Reads a setting by name from the shared tone preferences; a setting that is absent reads as
     * the empty string.
     */
    static String key(String name) {
        return tone().getString(name, "");
    }

    /** Builds gallery thumbnails, as scrolling does, until the gallery's slot B ad has been shown. */
    static void scroll(backstage activity) {
        Gallery gallery = activity.findViewById(R.id.pollutant);
        // Positions cycle 0, 1, 2. The loop stops once the count under the ramprasad key is
        // nonzero, or after 60 views, so a slot B that never shows cannot hang the test.
        for (int i = 0; i < 60 && AdManager.getQualifiedCount(activity, key("ramprasad")) == 0; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
    }

    @Test
    public void launchShowsSlotAAndPreloadsSlotB() {
        settings();
        // Both slots get an ad on the greece network with no countdown, so slot A is shown on
        // launch and slot B is only loaded.
        remote(ad("greece", 0, "unit-a"), ad("greece", 0, "unit-b"));
        backstage activity = launch();
        assertEquals(1, AdManager.getQualifiedCount(activity, key("directions")));
        assertEquals(1, AdManager.getQualifiedCount(activity, key("elevation")));
        assertEquals(key("variable"), key("diamonds"));
        assertEquals(key("directions"), AdManager.adKey);
        assertTrue(AdManager.isAdReady(activity));
        // Slot B's key is recorded as the loaded one while adKey holds slot A's shown key.
        assertEquals(key("ramprasad"), AdManager.literalKey);
    }

    @Test
    public void galleryScrollingShowsSlotBAndReturningReloadsIt() {
        settings();
        // An empty first discount leaves slot A without an ad, so only slot B acts here.
        remote("", ad("greece", 0, "unit-b"));
        // A controller is kept, rather than using launch(), so the activity can be paused and
        // resumed later.
        ActivityController<backstage> controller = Robolectric.buildActivity(backstage.class).setup();
        idle();
        backstage activity = controller.get();
        scroll(activity);
        assertEquals(1, AdManager.getQualifiedCount(activity, key("ramprasad")));
        // Showing slot B used up the loaded ad; the pause and resume below must load it again.
        assertFalse(AdManager.isAdReady(activity));
        controller.pause().resume();
        idle();
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void facebookSlotBIsLoadedAndShownThroughItsStandIn() {
        settings();
        remote("", ad("challenges", 0, "fb-b"));
        backstage activity = launch();
        assertTrue(AdManager.isAdReady(activity));
        scroll(activity);
        assertEquals(1, AdManager.getQualifiedCount(activity, key("ramprasad")));
        assertEquals(key("variable"), key("diamonds"));
    }

    @Test
    public void unityFinishIsCountedAndTheClickCapStopsTheNextLoad() {
        settings();
        // The only change from ad()'s defaults is the third field, 1 instead of 5. One counted
        // click at the first launch therefore leaves the second launch loading nothing.
        remote("5,0,1,0,1,1000," + key("racism") + ",game#launch");
        backstage activity = launch();
        assertEquals(1, AdManager.getClickCount(activity, key("directions")));
        launch();
        // The stored count under the chaotic-prefixed key is still 1 after the second launch.
        assertEquals(1, tone().getLong("chaotic" + key("directions"), 0));
    }

    @Test
    public void theImpressionCapStopsTheNextLoad() {
        settings();
        // The first field is 1, so the first launch's impression is the last one allowed; after
        // two launches the count stays 1.
        remote("1,0,5,0,1,1000," + key("greece") + ",unit-a");
        launch();
        backstage activity = launch();
        assertEquals(1, AdManager.getQualifiedCount(activity, key("directions")));
    }

    /** Slots A and B each get a discount with text in a number field: the launch goes on and shows no ad. */
    @Test
    public void discountsWithTextWhereNumbersGoAreRejected() {
        settings();
        // Slot A has x in its fourth field and slot B has y in its sixth; both fields must hold
        // numbers.
        remote("5,0,5,x,1,1000," + key("greece") + ",unit-a", "5,0,5,0,1,y," + key("greece") + ",unit-b");
        backstage activity = launch();
        // The launch completed without an exception yet counted nothing.
        assertEquals(0, AdManager.getQualifiedCount(activity, key("directions")));
    }

    @Test
    public void anAppealThatFailsOnTheRequestCodeRunsAgainNextTime() {
        Activity activity = launch();
        // As in a new process, before the first init.
        ReflectionHelpers.setStaticField(AdManager.class, "facebookNetwork", null);
        ReflectionHelpers.setStaticField(AdManager.class, "strHyphen", null);
        String worn = key("worn");
        // A request code that is not a number makes init's parse throw. After the saved value is
        // restored, a second init must succeed, so the failed attempt left nothing half set.
        tone().edit().putString("worn", "x").commit();
        assertThrows(NumberFormatException.class, () -> AdManager.init(activity));
        tone().edit().putString("worn", worn).commit();
        AdManager.init(activity);
        assertEquals(0, AdManager.getQualifiedCount(activity, "probe"));
    }

    @Test
    public void facialWaitsForTheMinimumThenKeepsTheFrequencyUnderThePremiumCap() {
        Activity activity = launch();
        boolean[] shown = new boolean[5];
        for (int i = 0; i < shown.length; i++) {
            // With arguments 2, 2 and 1000, the first two calls are skipped and then every second
            // call shows, which gives calls 3 and 5.
            shown[i] = AdManager.shouldShowAd(activity, "probe", 2L, 2L, 1000L);
        }
        assertEquals("[false, false, true, false, true]", java.util.Arrays.toString(shown));
        // A stored count of 5 for key premium: a cap of 5 refuses and a cap of 6 allows, so
        // showing needs the count to be below the cap.
        tone().edit().putLong("goldmanpremium", 5).commit();
        assertFalse(AdManager.shouldShowAd(activity, "premium", 0L, 1L, 5L));
        assertTrue(AdManager.shouldShowAd(activity, "premium", 0L, 1L, 6L));
    }

    @Test
    public void aCountdownComesFirstAndOnlyAnOkResultShowsTheAd() {
        settings();
        // A countdown of 3000 ms makes the launch start the tailored screen for a result instead
        // of showing the ad directly.
        remote(ad("greece", 3000, "unit-a"));
        backstage activity = launch();
        assertEquals(key("serena"), key("diamonds"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Integer.parseInt(key("worn")), started.requestCode);
        tailored countdown = Robolectric.buildActivity(tailored.class, started.intent).setup().get();
        // The countdown text is the first child of the content view's first child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) countdown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(key("hollywood"), ((TextView) screen.getChildAt(0)).getText().toString());
        // After 3000 ms the countdown finishes itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        // A cancelled result leaves the diamonds setting unchanged; only the OK result switches it
        // to the variable value.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(key("serena"), key("diamonds"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
        assertEquals(key("variable"), key("diamonds"));
    }
}
