/*
 * Checks the myth screen opened after a launch. It covers the title and eight entries shown from
 * the settings, taps that open an entry in the store app or on the web, the close button, and the
 * screen's own ad slot.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class MythTest extends Screens {

    /**
     * NAMES, LABELS and NAME_KEYS line up by index: the ith name view must show the ith setting,
     * and every label view must show the abbey setting.
     */
    static final int[] NAMES = {R.id.prabuddha, R.id.selvan, R.id.exile, R.id.moldova, R.id.bathroom, R.id.formatted, R.id.norms, R.id.bright};
    static final int[] LABELS = {R.id.honey, R.id.miniature, R.id.charset, R.id.agency, R.id.tawnee, R.id.krishnamurari, R.id.balloon, R.id.vanajit};
    static final String[] NAME_KEYS = {"kilometres", "notices", "spears", "assoc", "enjoyable", "mahish", "rowan", "workaround"};

    @Test
    public void showsTheTitleAndEightEntries() {
        launch();
        myth screen = open(myth.class);
        // The default x makes a missing setting fail instead of matching an empty text.
        assertEquals(tone().getString("greek", "x"), text(screen, R.id.sujay));
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(tone().getString(NAME_KEYS[i], "x"), text(screen, NAMES[i]));
            assertEquals(tone().getString("abbey", "x"), text(screen, LABELS[i]));
        }
        assertEquals(tone().getString("torch", "x"), tone().getString("diamonds", ""));
    }

    @Test
    public void aTapOpensTheEntryInTheStoreAppElseOnTheWeb() {
        launch();
        myth screen = open(myth.class);
        screen.findViewById(R.id.gods).performClick();
        // With no store app installed, the tap opens a plain web link that has no component set.
        Intent web = next(screen);
        assertNull(web.getComponent());
        assertEquals(tone().getString("dana", "") + tone().getString("omitted", ""), web.getDataString());
        // Once storeApp makes the store package answer the market link, the tap targets that
        // package and adds FLAG_ACTIVITY_NEW_TASK.
        storeApp(tone().getString("diocese", ""));
        screen.findViewById(R.id.ramchandra).performClick();
        Intent store = next(screen);
        assertEquals(tone().getString("episcopal", "x"), store.getComponent().getPackageName());
        assertEquals(tone().getString("extremely", "") + tone().getString("diocese", ""), store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void closeFinishes() {
        launch();
        myth screen = open(myth.class);
        screen.findViewById(R.id.rolling).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itsSlotAAdIsShownOnOpening() {
        settings();
        // Only the fifth discount, discount41, is set, so the gallery launch shows no slot A ad
        // and the count comes from the myth screen.
        remote("", "", "", "", ad("greece", 0, "unit-myth"));
        backstage gallery = launch();
        open(myth.class);
        assertEquals(1, AdManager.getQualifiedCount(gallery, tone().getString("raghu", "")));
    }
}
