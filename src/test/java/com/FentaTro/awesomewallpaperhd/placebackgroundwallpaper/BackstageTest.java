/*
 * Checks the backstage gallery screen end to end. Launch fills the settings and shows the gallery
 * and its preview, and picking an item decodes another wallpaper. The set, download and share
 * buttons each leave their result on the device and open the senmal screen. Download is run at
 * three Android levels by faking Build.VERSION.SDK_INT and registering LegacyMedia as the media
 * provider, which covers MediaStore saving, file copying with registration, and the storage
 * permission request. The last tests read and write the Firebase record at path() to check upload
 * of defaults, caching of a record of another version, and keeping the cache when offline.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

public class BackstageTest extends Screens {

    /**
     * Resolves the drawable id of a gallery item: its name comes from the emeritus array and its
     * resource type from the charudatta setting.
     */
    static int wallpaper(backstage activity, int position) {
        String name = activity.getResources().getStringArray(R.array.emeritus)[position];
        return activity.getResources().getIdentifier(name, tone().getString("charudatta", ""), activity.getPackageName());
    }

    /** Waits, as the background decode runs, until the preview shows this wallpaper. */
    static boolean previewShows(backstage activity, int wallpaper) {
        ImageView view = activity.findViewById(R.id.provincial);
        // Each idle() runs the looper 30 times with 10 ms sleeps, so 500 tries wait about two and
        // a half minutes before giving up.
        for (int i = 0; i < 500; i++) {
            // Matches on the resource id the shown bitmap was decoded from, so an earlier preview
            // does not count.
            if (view.getDrawable() != null && shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId() == wallpaper) {
                return true;
            }
            idle();
        }
        return false;
    }

    static String senmalText(backstage activity) {
        // Consumes the next started activity, which must be senmal.
        return text(senmalFrom(activity).get(), R.id.samuel);
    }

    static String title(backstage activity) {
        return activity.getResources().getStringArray(R.array.emeritus)[0];
    }

    @Test
    public void launchFillsSettingsShowsGalleryAndPreview() {
        backstage activity = launch();
        // Both values come from this first launch: cluster is filled and the briefings counter is
        // 1.
        assertFalse(tone().getString("cluster", "").isEmpty());
        assertEquals(1, tone().getLong("briefings", 0));
        Gallery gallery = activity.findViewById(R.id.pollutant);
        // The adapter has one item per entry of the invoke array.
        assertEquals(activity.getResources().getStringArray(R.array.invoke).length, gallery.getAdapter().getCount());
        assertTrue(previewShows(activity, wallpaper(activity, 0)));
    }

    @Test
    public void pickingAnItemDecodesItIntoThePreview() {
        backstage activity = launch();
        ((Gallery) activity.findViewById(R.id.pollutant)).setSelection(2);
        assertTrue(previewShows(activity, wallpaper(activity, 2)));
    }

    @Test
    public void setWallpaperRecordsItAndOpensSenmal() {
        backstage activity = launch();
        activity.findViewById(R.id.abhinanda).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Robolectric's wallpaper manager keeps the bitmap that was set for the system screen.
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(1, tone().getLong("flash", 0));
        assertEquals(tone().getString("designs", "x"), senmalText(activity));
    }

    @Test
    public void downloadOnAndroid10SavesJpegThroughMediaStore() {
        backstage activity = launch();
        activity.findViewById(R.id.bhuvanesh).performClick();
        // The saved name is the first title followed by the college and normal settings. At the
        // sandbox's own level the app saves through MediaStore, so the file is found by display
        // name with a relative path.
        String name = title(activity) + tone().getString("college", "") + tone().getString("normal", "");
        try (Cursor c = activity.getContentResolver().query(MediaStore.Files.getContentUri("external_primary"),
                new String[]{MediaStore.MediaColumns.RELATIVE_PATH}, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).contains(activity.getString(R.string.columnists)));
        }
        // Senmal's text ends with the saved file name.
        assertTrue(senmalText(activity).endsWith(name));
    }

    /**
     * Gives the file the copying path writes: in the public Downloads folder, named from amen,
     * hire, the first title, college and normal in that order.
     */
    static File download(backstage activity) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), tone().getString("amen", "")
                + tone().getString("hire", "") + title(activity) + tone().getString("college", "") + tone().getString("normal", ""));
    }

    void assertDownloaded(backstage activity) {
        File file = download(activity);
        assertTrue(file.length() > 0);
        assertEquals(1, media.inserted.size());
        ContentValues entry = media.inserted.get(0);
        assertEquals(file.getAbsolutePath(), entry.getAsString(tone().getString("hire", "") + tone().getString("ninety", "")));
        assertEquals(tone().getString("uncle", "") + "/*", entry.getAsString(tone().getString("melodies", "")));
        assertTrue(entry.containsKey(tone().getString("rodeo", "")));
        assertTrue(senmalText(activity).endsWith(file.getName()));
    }

    /** The media provider of Android 6 to 9, which takes a file's path and type as they are given. */
    static class LegacyMedia extends ContentProvider {
        /**
         * Every ContentValues passed to insert, in call order, for the assertions to read back.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Returns the collection URI with the insert's 1-based position appended, so the first
            // insert yields id 1.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Query and the other operations answer nothing; the tests only read what insert
            // received.
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * One provider per test instance. JUnit creates a new instance for each test, so inserted
     * starts empty every time.
     */
    final LegacyMedia media = new LegacyMedia();

    backstage launchOn(int sdk) {
        // Fakes the device level for the app's version checks; backToTheSandboxSdk restores it
        // after each test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // Registered before launch, so the app's inserts under the MediaStore authority reach
        // LegacyMedia.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        return launch();
    }

    @After
    public void backToTheSandboxSdk() {
        // Puts SDK_INT back to the sandbox level so no later test sees the faked value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
    }

    @Test
    public void downloadOnAndroid9WithPermissionCopiesRegistersAndReplacesIt() {
        // The permission is granted before launch, so the click downloads without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backstage activity = launchOn(Build.VERSION_CODES.P);
        activity.findViewById(R.id.bhuvanesh).performClick();
        assertDownloaded(activity);
        long size = download(activity).length();
        // A second download of the same item leaves the file at the same length, so the copy
        // replaces the file rather than adding to it.
        activity.findViewById(R.id.bhuvanesh).performClick();
        assertEquals(size, download(activity).length());
    }

    /** Android 5 grants storage at install and has no MediaStore RELATIVE_PATH: the file is copied. */
    @Test
    public void downloadOnAndroid5CopiesAndRegistersIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // LOLLIPOP_MR1 is API 22, Android 5.1.
        backstage activity = launchOn(Build.VERSION_CODES.LOLLIPOP_MR1);
        activity.findViewById(R.id.bhuvanesh).performClick();
        assertDownloaded(activity);
    }

    @Test
    public void downloadOnAndroid9AsksPermissionThenSaves() {
        backstage activity = launchOn(Build.VERSION_CODES.P);
        activity.findViewById(R.id.bhuvanesh).performClick();
        // Without the grant, the click asks for storage access instead of downloading.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(activity).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 0 with a grant makes the activity run the download it deferred.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertDownloaded(activity);
    }

    @Test
    public void downloadOnAndroid9RefusedSavesNothing() {
        backstage activity = launchOn(Build.VERSION_CODES.P);
        activity.findViewById(R.id.bhuvanesh).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Takes the permission request off the started-activity queue so the final check sees only
        // what follows the refusal.
        next(activity);
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(download(activity).exists());
        assertTrue(media.inserted.isEmpty());
        // A refusal starts no senmal screen.
        assertNull(next(activity));
    }

    @Test
    public void shareWritesPngAndStartsChooserWithProviderUri() {
        backstage activity = launch();
        activity.findViewById(R.id.sith).performClick();
        // The cached PNG is named from uncle, college and medically and sits in the datasheet
        // folder of the cache directory.
        String name = tone().getString("uncle", "") + tone().getString("college", "") + tone().getString("medically", "");
        assertTrue(new File(new File(activity.getCacheDir(), tone().getString("datasheet", "")), name).length() > 0);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI whose authority is the app's package name, not a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertEquals("image/png", send.getType());
    }

    static olive record() {
        // A one-element array lets the anonymous listener hand back its value. The idle() call
        // below lets the database callback run before the read, and a null result means there is
        // no record.
        final olive[] read = new olive[1];
        FirebaseDatabase.getInstance().getReference(path()).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(olive.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    @Test
    public void withNoRecordTheDefaultsAreUploaded() {
        settings();
        // The offline launch in settings() uploaded nothing.
        assertNull(record());
        launch();
        // An online launch with no record writes the defaults: tejomay from babes and
        // jaikrishna.mandarin from kanwal, both parsed as longs.
        olive uploaded = record();
        assertEquals(Long.parseLong(tone().getString("babes", "")), uploaded.tejomay);
        assertEquals(Long.parseLong(tone().getString("kanwal", "")), uploaded.jaikrishna.mandarin);
    }

    @Test
    public void aRecordOfAnotherVersionIsCachedAndApplied() {
        settings();
        String slotA = ad("greece", 0, "unit-a");
        // Publishes a version 7 record with only slot A set.
        remote(slotA);
        backstage activity = launch();
        // The record's version ends up in the maximum setting and its discounts in the pushpesh
        // cache, and slot A's ad is counted on this same launch.
        assertEquals(7, tone().getLong("maximum", 0));
        assertEquals(slotA, new Gson().fromJson(tone().getString("pushpesh", ""), weekday.class).discount21);
        assertEquals(1, AdManager.getQualifiedCount(activity, tone().getString("directions", "")));
    }

    @Test
    public void offlineTheCacheIsKeptAndApplied() {
        settings();
        remote(ad("greece", 0, "unit-a"));
        // Changes the cached slot A unit so the test can tell the cache from the remote record.
        weekday cached = new Gson().fromJson(tone().getString("pushpesh", ""), weekday.class);
        cached.discount21 = ad("greece", 0, "unit-o");
        tone().edit().putString("pushpesh", new Gson().toJson(cached)).commit();
        // Offline, the version 7 record is not applied: maximum stays off 7, the altered cache
        // survives, and slot A still gets its ad from that cache.
        online(false);
        backstage activity = launch();
        assertNotEquals(7, tone().getLong("maximum", 0));
        assertEquals(cached.discount21, new Gson().fromJson(tone().getString("pushpesh", ""), weekday.class).discount21);
        assertEquals(1, AdManager.getQualifiedCount(activity, tone().getString("directions", "")));
    }
}
