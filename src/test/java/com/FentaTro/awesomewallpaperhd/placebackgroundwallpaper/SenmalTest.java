/*
 * Checks the senmal screen that follows setting a wallpaper: the texts and prompts it shows, how
 * the rate, more and close buttons act, and how its ad slots work. Most tests reach it by clicking
 * the set button on backstage and building the activity that click started. Others open it
 * directly after writing the maya, flash or diamonds settings that steer it. The ad tests first
 * publish a record through settings() and remote() with the third or fourth discount filled.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SenmalTest extends Screens {

    /** Sets the wallpaper from the gallery, which opens senmal, and builds the screen it opened. */
    static ActivityController<senmal> afterSettingAWallpaper() {
        // The click saves the wallpaper and starts senmal, which senmalFrom builds from that
        // intent.
        backstage gallery = launch();
        gallery.findViewById(R.id.abhinanda).performClick();
        return senmalFrom(gallery);
    }

    @Test
    public void aFirstVisitShowsTheTextsAndTheRatingPrompt() {
        senmal screen = afterSettingAWallpaper().get();
        assertEquals(tone().getString("organic", "x"), text(screen, R.id.santo));
        assertEquals(tone().getString("designs", "x"), text(screen, R.id.samuel));
        assertEquals(tone().getString("heavy", "x"), text(screen, R.id.thru));
        assertEquals(tone().getString("alagan", "x"), text(screen, R.id.runner));
        assertEquals(tone().getString("paige", "x"), text(screen, R.id.darshan));
        // On a first visit, with nothing rated, both stockholm and darshan are visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stockholm).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.darshan).getVisibility());
        assertEquals(tone().getString("monte", "x"), tone().getString("diamonds", ""));
    }

    @Test
    public void onceRatedTheScreenThanksInsteadOfPrompting() {
        launch();
        // A maya value of 1 counts as already rated: thru shows the instantly text and stockholm
        // is gone.
        tone().edit().putLong("maya", 1).commit();
        senmal screen = open(senmal.class);
        assertEquals(tone().getString("instantly", "x"), text(screen, R.id.thru));
        assertEquals(View.GONE, screen.findViewById(R.id.stockholm).getVisibility());
    }

    @Test
    public void afterEnoughActionsTheMoreButtonGoesAndRateIsCentred() {
        launch();
        // A flash count of 4 hides darshan, centres the runner button instead of aligning it
        // right, and sets potent to 1.
        tone().edit().putLong("flash", 4).commit();
        senmal screen = open(senmal.class);
        assertEquals(View.GONE, screen.findViewById(R.id.darshan).getVisibility());
        RelativeLayout.LayoutParams rate = (RelativeLayout.LayoutParams) screen.findViewById(R.id.runner).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rate.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rate.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, tone().getLong("potent", 0));
    }

    @Test
    public void rateOpensThisAppInTheStoreOnceThenTheDeveloperPage() {
        launch();
        senmal screen = open(senmal.class);
        // Makes the store app answer the market link for this package.
        storeApp(screen.getPackageName());
        screen.findViewById(R.id.runner).performClick();
        Intent store = next(screen);
        assertEquals(tone().getString("episcopal", "x"), store.getComponent().getPackageName());
        assertEquals(tone().getString("extremely", "") + screen.getPackageName(), store.getDataString());
        // The first press stores maya as 1, so the second press opens the developer page instead.
        assertEquals(1, tone().getLong("maya", 0));
        screen.findViewById(R.id.runner).performClick();
        Intent developer = next(screen);
        assertEquals(tone().getString("defence", "") + tone().getString("dover", ""), developer.getDataString());
        // The critics setting holds an int of flags, and every one of its bits must be set on the
        // developer intent.
        int flags = Integer.parseInt(tone().getString("critics", ""));
        assertEquals(flags, developer.getFlags() & flags);
        assertEquals(tone().getString("format", "x"), tone().getString("diamonds", ""));
    }

    @Test
    public void rateOpensTheMoreAppsScreenOnAnOddCount() {
        launch();
        // With maya at 1 and an odd flash count of 1, rate opens myth.
        tone().edit().putLong("maya", 1).putLong("flash", 1).commit();
        senmal screen = open(senmal.class);
        screen.findViewById(R.id.runner).performClick();
        assertEquals(myth.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void moreShowsThePreloadedAdElseCloses() {
        settings();
        // Only the fourth discount, discount32, is set, so darshan has a loaded ad to show.
        remote("", "", "", ad("greece", 0, "unit-more"));
        senmal screen = afterSettingAWallpaper().get();
        screen.findViewById(R.id.darshan).performClick();
        assertEquals(1, AdManager.getQualifiedCount(screen, tone().getString("paperwork", "")));
        assertEquals(tone().getString("variable", "x"), tone().getString("diamonds", ""));
        assertFalse(screen.isFinishing());
        // The first press used the ad, so a second press has none and closes the screen.
        screen.findViewById(R.id.darshan).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeFinishes() {
        senmal screen = afterSettingAWallpaper().get();
        screen.findViewById(R.id.finepix).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itsOwnSlotAAdKeepsItOpenAndAnotherScreenClosesIt() {
        settings();
        // Only the third discount, discount31, is set, so senmal shows its own slot A ad on
        // opening.
        remote("", "", ad("greece", 0, "unit-after"));
        ActivityController<senmal> controller = afterSettingAWallpaper();
        senmal screen = controller.get();
        assertEquals(1, AdManager.getQualifiedCount(screen, tone().getString("maria", "")));
        assertEquals(tone().getString("maria", "x"), AdManager.adKey);
        assertEquals(tone().getString("instantly", "x"), text(screen, R.id.thru));
        // Resuming while diamonds holds what the ad left keeps the screen open. Once diamonds is
        // set to the torch value, which opening myth leaves, the next resume finishes the screen.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        tone().edit().putString("diamonds", tone().getString("torch", "")).commit();
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }
}
