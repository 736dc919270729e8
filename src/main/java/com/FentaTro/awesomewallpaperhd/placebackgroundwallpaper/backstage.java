package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class backstage extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	private ImageView previewView;
	private Bitmap previewBitmap;
	private Gallery gallery;
	private ArrayList<Integer> thumbnailIds;
	private duration loadTask;
	private ArrayList<Integer> imageIds;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	String empty, numberFallback, flagsFallback, emerges, mega, amitbikram, launchToken, launchAdKey, afterActionToken, afterActionAdKey, moreButtonAdKey, moreAppsToken, moreAppsAdKey, defending, recordPathPrefix, adToken, countdownToken,
			debugSellers, defaultSellers, errorSuffix, shareFileName, cacheFolder, extensionSeparator, pathSeparator, shareExtension, downloadExtension, dataColumnSuffix, dateColumn, mimeTypeColumn, haaroon, resourceType, chooserTitle, galleryAdKey, nameJoiner, filth, downloadTitle;
	int viewCount = 0, randomRange, pendingAction, permissionRequestCode;
	long chaitan, settingsVersion, launchDraw, resumeCount, galleryAdCount;
	weekday config, defaults;
	olive cached, remote;
	boolean calf;
	Long cachedVersion, remoteVersion;
	boolean answered;
	FirebaseDatabase database;
	DatabaseReference versionRef;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		resumeCount = 0;
		galleryAdCount = 0;
		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		editor = prefs.edit();
		// Must run before the reads below, because the decoded resource is what fills these
		// preference keys.
		loadSettings();
		empty = "";
		numberFallback = prefs.getString("dealers", empty);
		flagsFallback = prefs.getString("insured", empty);
		emerges = prefs.getString("opened", empty);
		mega = prefs.getString("thoughts", empty);
		amitbikram = prefs.getString("anthrax", empty);
		launchToken = prefs.getString("avinash", empty);
		launchAdKey = prefs.getString("directions", empty);
		galleryAdKey = prefs.getString("ramprasad", empty);
		afterActionToken = prefs.getString("monte", empty);
		afterActionAdKey = prefs.getString("maria", empty);
		moreButtonAdKey = prefs.getString("paperwork", empty);
		moreAppsToken = prefs.getString("torch", empty);
		moreAppsAdKey = prefs.getString("raghu", empty);
		defending = prefs.getString("offspring", empty);
		recordPathPrefix = prefs.getString("cluster", empty);
		adToken = prefs.getString("variable", empty);
		countdownToken = prefs.getString("serena", empty);
		debugSellers = prefs.getString("crises", empty);
		defaultSellers = prefs.getString("bitmap", empty);
		errorSuffix = prefs.getString("grooming", empty);
		shareFileName = prefs.getString("uncle", empty);
		cacheFolder = prefs.getString("datasheet", empty);
		extensionSeparator = prefs.getString("college", empty);
		nameJoiner = prefs.getString("hire", empty);
		filth = prefs.getString("christine", empty);
		pathSeparator = prefs.getString("keynes", empty);
		shareExtension = prefs.getString("medically", empty);
		downloadExtension = prefs.getString("normal", empty);
		dataColumnSuffix = prefs.getString("ninety", empty);
		dateColumn = prefs.getString("rodeo", empty);
		mimeTypeColumn = prefs.getString("melodies", empty);
		haaroon = prefs.getString("tripurari", empty);
		resourceType= prefs.getString("charudatta", empty);
		chooserTitle= prefs.getString("athletes", empty);
		// These values must parse as numbers. If "babes" or "annoyed" is missing, the fallback
		// numberFallback is used, and a non-numeric fallback makes parseLong or parseInt throw
		// here.
		settingsVersion = Long.parseLong(prefs.getString("babes", numberFallback));
		chaitan = Long.parseLong(prefs.getString("annoyed", numberFallback));
		randomRange = Integer.parseInt(prefs.getString("babes", numberFallback));
		viewCount = 0;

		AdManager.init(this);
		Random random = new Random();
		// nextInt needs randomRange > 0. With randomRange = 100, launchDraw falls in 1..100.
		// applyConfig compares launchDraw with config.mandarin.
		launchDraw = random.nextInt(randomRange) + 1;
		editor = prefs.edit();
		editor.putString("diamonds", launchToken);
		// "briefings" counts launches. "flash", "allegiance" and "potent" restart at 0 on every
		// launch and are then raised by afterSetWallpaper() and afterDownload().
		editor.putLong("briefings", prefs.getLong("briefings", 0) + 1);
		editor.putLong("flash", 0);
		editor.putLong("allegiance", 0);
		editor.putLong("potent", 0);
		editor.putLong("goldman" + mega, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + amitbikram, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + launchAdKey, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + galleryAdKey, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + afterActionAdKey, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + moreButtonAdKey, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + moreAppsAdKey, random.nextInt(randomRange) + 1);
		editor.putLong("goldman" + defending, random.nextInt(randomRange) + 1);
		editor.putBoolean("jewel", true);
		editor.putBoolean("tobacco", false);
		editor.putString("myself", prefs.getString("hollywood", empty));
		editor.apply();
		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		showGallery();
		Gson gson = new Gson();
		String cachedJson = prefs.getString("pushpesh", empty);
		cached = new olive();
		cachedVersion = 0L;
		// A cached config in "pushpesh" plus its version in "maximum" is used when present.
		// Otherwise storeDefaults writes defaults stamped with version settingsVersion.
		if (!cachedJson.equals(empty)) {
			cached.jaikrishna = gson.fromJson(cachedJson, weekday.class);
			cachedVersion = prefs.getLong("maximum", 0L);
			cached.tejomay = cachedVersion;
		}
		if (cachedVersion == 0L) {
			storeDefaults();
			cachedVersion = settingsVersion;
		}
		if (isOnline()) {
			try {
				if (isPlayServicesAvailable(this)) {
					remoteVersion = null;
					database = FirebaseDatabase.getInstance();
					versionRef = database.getReference(recordPathPrefix + prefs.getString("skills", empty)).child("tejomay");
					answered = false;
					// The remote "tejomay" version decides whether the cache is kept. If it equals
					// cachedVersion, the cache is used as is. If it is 999, the cache is kept only
					// when cachedVersion >= settingsVersion. Any other value re-downloads the whole
					// record through downloadConfig.
					database.getReference(recordPathPrefix + prefs.getString("skills", empty)).child("tejomay").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							answered = true;
							remoteVersion = dataSnapshot.getValue(Long.class);
							// No remote record exists yet, so uploadDefaults uploads the defaults
							// and the local check proceeds as if the remote version were
							// settingsVersion.
							if (remoteVersion == null) {

								uploadDefaults();
								remoteVersion = settingsVersion;
							}
							if (remoteVersion.equals(cachedVersion)) {

								applyConfig();
							} else {
								// The Long is unboxed here, so this is a numeric comparison and
								// not a reference comparison.
								if (remoteVersion == 999) {
									if (cachedVersion >= settingsVersion) {

										applyConfig();
									} else {
										downloadConfig();
									}
								} else {

									downloadConfig();
								}
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							answered = true;

							SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
							if(myPreferences.getBoolean("tobacco", false))
								Toast.makeText(backstage.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							// On failure, the cached config is applied only if its version is at
							// least settingsVersion.
							if (cachedVersion >= settingsVersion) {

								applyConfig();
							}
						}
					});

				} else {
					SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
					if(myPreferences.getBoolean("tobacco", false))
						Toast.makeText(backstage.this, "hitting", Toast.LENGTH_LONG).show();
					if (cachedVersion >= settingsVersion) {

						applyConfig();
					}

				}

			} catch (Exception e) {
				SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
				if(myPreferences.getBoolean("tobacco", false))
					Toast.makeText(backstage.this, e.getMessage(), Toast.LENGTH_LONG).show();
				if (cachedVersion >= settingsVersion) {

					applyConfig();
				}
			}
		} else {
			if (cachedVersion >= settingsVersion) {

				applyConfig();
			}

		}
	}

	private void requestStoragePermission(){
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				permissionRequestCode);
	}
	/**
	 * Builds the same defaults as storeDefaults, but writes them to the database record under
	 * version settingsVersion instead of to preferences.
	 */
	private void uploadDefaults(){
		defaults = new weekday();
		defaults.mandarin = Long.parseLong(prefs.getString("kanwal", empty));
		defaults.arguing = 0;
		defaults.kunjabihari = Long.parseLong(prefs.getString("situated", empty));
		defaults.reged = Long.parseLong(prefs.getString("anything", empty));
		defaults.aashish = Long.parseLong(prefs.getString("sliding", empty));
		defaults.penn = prefs.getString("sanjiv", empty);
		defaults.whom = prefs.getString("physician", empty);
		defaults.rajeev = prefs.getString("dover", empty);
		defaults.sellers = defaultSellers;
		defaults.discount11 = empty;
		defaults.discount12 = empty;
		defaults.discount21 = empty;
		defaults.discount22 = empty;
		defaults.discount31 = empty;
		defaults.discount32 = empty;
		defaults.discount41 = empty;
		defaults.discount42 = empty;
		olive record = new olive();
		record.tejomay = settingsVersion;
		record.jaikrishna = defaults;
		database.getReference(recordPathPrefix + prefs.getString("skills", empty)).setValue(record);

	}
	private void storeDefaults(){

		defaults = new weekday();
		defaults.mandarin = Long.parseLong(prefs.getString("kanwal", empty));
		defaults.arguing = 0;
		defaults.kunjabihari = Long.parseLong(prefs.getString("situated", empty));
		defaults.reged = Long.parseLong(prefs.getString("anything", empty));
		defaults.aashish = Long.parseLong(prefs.getString("sliding", empty));
		defaults.penn = prefs.getString("sanjiv", empty);
		defaults.whom = prefs.getString("physician", empty);
		defaults.rajeev = prefs.getString("dover", empty);
		defaults.sellers = defaultSellers;
		defaults.discount11 = empty;
		defaults.discount12 = empty;
		defaults.discount21 = empty;
		defaults.discount22 = empty;
		defaults.discount31 = empty;
		defaults.discount32 = empty;
		defaults.discount41 = empty;
		defaults.discount42 = empty;
		Gson gson = new Gson();

		String json = gson.toJson(defaults);

		// Stores the version together with the JSON so onCreate can compare it with the remote
		// "tejomay" later.
		editor.putLong("maximum", settingsVersion);
		editor.putString("pushpesh", json);
		editor.apply();
		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);

	}
	private void downloadConfig(){



		database.getReference(recordPathPrefix + prefs.getString("skills", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				remote = null;
				// Writes the cache only when the record converts to olive. A missing record leaves
				// the cache untouched, and applyConfig does not run.
				remote = dataSnapshot.getValue(olive.class);

				if (remote != null) {
					editor = prefs.edit();
					Gson gson = new Gson();

					String json = gson.toJson(remote.jaikrishna);
					editor.putString("pushpesh", json);
					editor.putLong("maximum", remote.tejomay);
					editor.apply();
					prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
					applyConfig();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(backstage.this, "novel", Toast.LENGTH_LONG).show();

			}
		});
	}
	/**
	 * Requires "pushpesh" to hold valid JSON for weekday. Otherwise config is null and the field
	 * reads below throw.
	 */
	private void applyConfig(){
		Gson gson = new Gson();
		config = gson.fromJson(prefs.getString("pushpesh", empty), weekday.class);
		// When launchDraw is above the configured mandarin value, "jewel" is cleared, and every
		// later check that requires "jewel" fails for this launch.
		if (launchDraw > config.mandarin) {
			editor.putBoolean("jewel", false);
			editor.apply();
			prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		}
		// A sellers value equal to debugSellers sets "tobacco", which turns on the error toasts,
		// and skips both shawn checks.
		if (config.sellers.equals(debugSellers)) {
			editor.putBoolean("tobacco", true);
			editor.apply();
			prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		} else {
			// shawn is built from the string, so null is replaced with "" first.
			if (config.discount21 == null) {
				config.discount21 = "";
			}
			shawn shawnModule1 = new shawn(config.discount21);
			// All four conditions must hold: both AdManager counts are below the shawn limits,
			// "maya" is below 1, and "jewel" is true.
			if (AdManager.getQualifiedCount(this, launchAdKey) < shawnModule1.dayImpressionCap) {
				if (AdManager.getClickCount(this, launchAdKey) < shawnModule1.dayClickCap) {
					if (prefs.getLong("maya", 0) < 1) {
						if (prefs.getBoolean("jewel", false)) {


							if (AdManager.shouldShowAd(this, launchAdKey, shawnModule1.minimumImpressions, shawnModule1.frequency, shawnModule1.premiumCap)) {
								AdManager.setNetwork(shawnModule1.network);
								AdManager.loadInterstitial(shawnModule1.unitId, this, shawnModule1.countdownMillis, launchAdKey);
							}


						}
					}
				}
			}
			if (config.discount22 == null) {
				config.discount22 = "";
			}
			shawn shawnModule2 = new shawn(config.discount22);
			if (AdManager.getQualifiedCount(this, galleryAdKey) < shawnModule2.dayImpressionCap) {
				if (AdManager.getClickCount(this, galleryAdKey) < shawnModule2.dayClickCap) {
					if (prefs.getLong("maya", 0) < 1) {
						if (prefs.getBoolean("jewel", false)) {


							AdManager.setNetwork(shawnModule2.network);
							AdManager.loadAdVariant(shawnModule2.unitId, this, galleryAdKey);
						}
					}
				}
			}






		}
	}

	public boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	static void setPreviewBitmap(backstage activity, Bitmap bitmap) {
		activity.previewBitmap = bitmap;
	}

	static void setLoadTask(backstage activity, duration obj) {
		activity.loadTask = obj;
	}


	private void applyWallpaper(int position) {
		try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position))) {
			// Sets the full-size image from imageIds, then afterSetWallpaper() records the action
			// and opens senmal.
			setWallpaper(wallpaper);
			setResult(RESULT_OK);
			afterSetWallpaper();
		}
		catch (IOException e) {
			Log.e("sammath", e.getMessage());
		}
	}
	private void showGalleryAd() {

		Gson gson = new Gson();

		config = gson.fromJson(prefs.getString("pushpesh", empty), weekday.class);
		if (config.discount22 == null) {
			config.discount22 = "";
		}
		shawn shawnModule2 = new shawn(config.discount22);
		if (AdManager.getQualifiedCount(this, galleryAdKey) < shawnModule2.dayImpressionCap) {
			if (AdManager.getClickCount(this, galleryAdKey) < shawnModule2.dayClickCap) {
				if (prefs.getLong("maya", 0) < 1) {
					if (prefs.getBoolean("jewel", false)) {


						if(AdManager.shouldShowAd(this, galleryAdKey, shawnModule2.minimumImpressions, shawnModule2.frequency, shawnModule2.premiumCap)) {
							if (AdManager.isAdReady(this)) {

								AdManager.showAd(this, shawnModule2.countdownMillis, galleryAdKey);

							}
						}

					}
				}
			}
		}





	}
	private void addResourceIds(Resources res, String pkgName, int defType, int defTypecrop) {
		String[] titles = res.getStringArray(defType);

		String title;
		int id;
		for (String name : titles) {
			title = name;
			// getIdentifier returns 0 for a name it cannot find, and such names are skipped.
			id = res.getIdentifier(title, resourceType, pkgName);
			if (id != 0) {
				imageIds.add(id);
			}
		}
		String[] titles1 = res.getStringArray(defTypecrop);
		String title1;
		int id1;
		for (String s1 : titles1) {
			title1 = s1;
			id1 = res.getIdentifier(title1, resourceType, pkgName);
			if (id1 != 0) {
				thumbnailIds.add(id1);
			}
		}
	}
	private void loadResourceIds() {
		// 24 is only the starting capacity. Both lists grow to match the arrays.
		thumbnailIds = new ArrayList<Integer>(24);
		imageIds = new ArrayList<Integer>(24);
		addResourceIds(getResources(), getApplication().getPackageName(), R.array.emeritus, R.array.invoke);
	}
	public void afterSetWallpaper(){

		editor = prefs.edit();
		editor.putString("bending", prefs.getString("designs", empty));
		editor.putLong("flash", prefs.getLong("flash", 0) + 1);
		editor.putLong("prey", prefs.getLong("prey", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);

		Intent mIntent1 = new Intent(this, senmal.class);
		startActivity(mIntent1);

	}
	public void afterDownload() {
		editor = prefs.edit();
		// "bending" is set to the download name built from the same parts copyToDownloads uses for
		// the file path.
		editor.putString("bending", prefs.getString("aja", empty) + prefs.getString("amen", empty) + nameJoiner + downloadTitle + extensionSeparator + downloadExtension);
		editor.putLong("allegiance", prefs.getLong("allegiance", 0) + 1);
		editor.putLong("regret", prefs.getLong("regret", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);

		Intent mIntent1 = new Intent(this, senmal.class);
		startActivity(mIntent1);

	}
	/**
	 *	these lines are for the click listener for different buttons set wallpaper, download, and share button
	 */

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.abhinanda:
				// Set wallpaper button click
				applyWallpaper(gallery.getSelectedItemPosition());
				break;

			case R.id.bhuvanesh:
				//Download the wallpaper to the Download folder
				// MediaStore's RELATIVE_PATH needs Android 10; older versions copy the file.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
					saveToMediaStore(gallery.getSelectedItemPosition());
					afterDownload();
				} else {
					if (hasStoragePermission()) {
						//write to external storage can be performed
						copyToDownloads(gallery.getSelectedItemPosition());
						afterDownload();
					} else
						// write to external storage can not be performed we will requct for
						// permision
					{
						// Records which action to resume once onRequestPermissionsResult reports
						// the grant.
						pendingAction = 1;
						requestStoragePermission();
					}
				}

					break;



			case R.id.sith:
				// Share button for share the wallpaper to the different application
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
				share(gallery.getSelectedItemPosition());
			} else {
				if (hasStoragePermission()) {
					//write to external storage can be performed
					share(gallery.getSelectedItemPosition());
				} else
				//write to external storage can not be performed we will requct for permision
				{
					pendingAction = 2;
					requestStoragePermission();
				}
			}
			break;
		}
	}
	private void saveToMediaStore(int position) {

		int resID = imageIds.get(position);

		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID));
		String[] titles = getResources().getStringArray(R.array.emeritus);
		// Indexes emeritus by the position in imageIds, which matches only while every name in
		// emeritus resolved to an id in addResourceIds. A skipped name shifts every later position.
		String title = titles[position];
		downloadTitle = title;

		String date = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.columnists);

		ContentValues value = new ContentValues();
		value.put (MediaStore. MediaColumns. TITLE, title + extensionSeparator + downloadExtension);
		value.put (MediaStore. MediaColumns.DISPLAY_NAME, title + extensionSeparator + downloadExtension);
		value.put(MediaStore. MediaColumns.RELATIVE_PATH, date);
		Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), value);
		if (uri != null) {
			try {
				OutputStream output = getContentResolver().openOutputStream(uri);
				bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, output);
				output.flush();
				output.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.i("exception", e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				Log.i("exception", e.getMessage());
			}
		}

	}
	private void share(int position) {

		int resID = imageIds.get(position); //Define variable resource id with the image resource value
		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID)); //Define variable bitmapImage contain a bitmap image
		File cacheDir;
		try {
			cacheDir = new File(this.getCacheDir(), cacheFolder); //Get the cache file on phone save it to path cacheDir
			cacheDir.mkdirs(); //Make directory
			// The file is written to the directory path plus the joined names and read back below
			// as imagePath/shareFileName+extensionSeparator+shareExtension. The two name the same
			// file only when pathSeparator is a path separator.
			FileOutputStream output = new FileOutputStream(cacheDir.toString() + pathSeparator + shareFileName + extensionSeparator + shareExtension); //Save the image to cacheDir
			// PNG is lossless, so the quality argument has no effect on the output.
			bitmapImage.compress(Bitmap.CompressFormat.PNG, randomRange, output);
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		File imagePath = new File(this.getCacheDir(), cacheFolder); //Get the cache file in phone save it to path imagePath
		File newFile = new File(imagePath, shareFileName + extensionSeparator + shareExtension); //File of the saved image inside imagePath
		// The authority must match the FileProvider declared for this package, or getUriForFile
		// throws.
		Uri contentUri = FileProvider.getUriForFile(this, "com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper", newFile);
		// Sharing the image
		if (contentUri != null) {
			Intent myIntent = new Intent();
			myIntent.setAction(Intent.ACTION_SEND);
			myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			myIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			myIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(myIntent, chooserTitle));
		}
	}

	/**
	 * Free the sources of the image and cancel the asynctask
	 */

	@Override
	protected void onDestroy() {
		// AdManager.destroyAds runs before the activity is torn down.
		AdManager.destroyAds(this);
		super.onDestroy();
		// Cancels an image load that is still running so it cannot touch the view after destroy.
		if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			this.loadTask.cancel(true);
			this.loadTask = null;
		}
	}

	/**
	 * This is for when the item in the gallery selected which is to load the image to the ImageView by AsyncTask
	 */
	@Override
	public void onItemSelected(AdapterView adapter, View view, int position, long id) {
		// Stops the running decode and its task before a new selection starts another, so an older
		// image cannot replace a newer one.
		if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			this.loadTask.abort();
		}

		if (!calf) {
			this.loadTask = (duration) new duration(this).execute(new Integer[]{Integer.valueOf(position)});
		}
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();

		prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		// Counts resumes. The first comes right after onCreate and changes nothing, while the
		// second and later run the same checks as showGalleryAd.
		resumeCount = resumeCount + 1;
		if (resumeCount > 1) {
			boolean temp = false;
			if (resumeCount == 2) {
				temp = true;
			}

			if (resumeCount > 2) {
				temp = true;
			}
			if (temp) {
				if (config.discount22 == null) {
					config.discount22 = "";
				}
				shawn shawnModule2 = new shawn(config.discount22);
				if (AdManager.getQualifiedCount(this, galleryAdKey) < shawnModule2.dayImpressionCap) {
					if (AdManager.getClickCount(this, galleryAdKey) < shawnModule2.dayClickCap) {
						if (prefs.getLong("maya", 0) < 1) {
							if (prefs.getBoolean("jewel", false)) {



								if (AdManager.isAdReady(this)) {
									// When AdManager.isAdReady is true, destroyAds is called first,
									// and only if literalKey differs from galleryAdKey.
									if(!AdManager.literalKey.equals(galleryAdKey)) {
										AdManager.destroyAds(this);
										AdManager.setNetwork(shawnModule2.network);
										AdManager.loadAdVariant(shawnModule2.unitId, this, galleryAdKey);
									}
								} else {
									AdManager.setNetwork(shawnModule2.network);
									AdManager.loadAdVariant(shawnModule2.unitId, this, galleryAdKey);
								}


							}
						}
					}
				}

			}
			if (!temp) {
				finish();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// If request is cancelled, the result arrays are empty.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Permission is granted. Continue the action that asked for it.
			if (pendingAction == 1) {
				copyToDownloads(gallery.getSelectedItemPosition());
				afterDownload();
			}
			if (pendingAction == 2) {
				share(gallery.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is forwarded to AdManager unchanged.
		AdManager.onActivityResultHandler(requestCode, resultCode, data);}



	private void copyToDownloads(int position) {
		int resID = imageIds.get(position);
		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID));
		String[] titles = getResources().getStringArray(R.array.emeritus);
		String title = titles[position];
		downloadTitle = title;
		String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath() + pathSeparator + prefs.getString("amen", empty)) + nameJoiner + downloadTitle + extensionSeparator + downloadExtension;
		File imageFile = new File(path);
		Resources res = getResources();
		int resourceId = res.getIdentifier(title, resourceType, getPackageName());
		InputStream resourceImage = res.openRawResource(resourceId);
		try {
			copy(resourceImage, imageFile);
			addToMediaStore(imageFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void copy(final InputStream from, final File destFile) throws IOException {
		destFile.getParentFile().mkdirs();
		destFile.createNewFile();
		// The file is written from its start, so an existing file at this path is replaced.
		try (from; FileOutputStream out = new FileOutputStream(destFile)) {
			final byte[] buffer = new byte[1024];
			int read;

			// Stops when read returns -1 at end of stream, and also on a 0-byte read.
			while ((read = from.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		}
	}
	private void addToMediaStore(File image) {
		ContentValues values = new ContentValues();
		values.put(nameJoiner + dataColumnSuffix, image.getAbsolutePath());
		values.put(mimeTypeColumn, shareFileName + "/*");

		values.put(dateColumn, System.currentTimeMillis());

		ContentResolver mContentResolver = getContentResolver();
		mContentResolver.insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}
	/**
	 * Returns true if the directory already exists or was created, and false only when mkdirs
	 * fails.
	 */
	public static boolean makeDirs(String path){
		File dir=new File(path);
		if(!dir.exists())
		{
			if(dir.mkdirs())
			{return true;}
			else
			{Log.e("anna :: ", "yards"); return false;}
		}
		return true;
	}

	/**
	 * True only when Google Play services report SUCCESS. The database is used only in that case.
	 */
	public boolean isPlayServicesAvailable(Context context) {


		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
				ConnectionResult.SUCCESS) {
			return true;
		}
		else {
			return false;
		}
	}
	private String loadSettings() {
		String line = "";
		BufferedReader buffreader = null;
		try {
			InputStream stream = getResources().openRawResource(R.raw.gardens);
			buffreader = new BufferedReader(new InputStreamReader(stream));
			char[] buffer = new char[stream.available()];
			buffreader.read(buffer);
			buffreader.close();
			line = new String(buffer);
			// The XOR key is itself built by optic from the two literals, so changing either
			// literal changes the key and the decoded text.
			line = salvation(line, optic("com.FentaTro.awesomewallpaperhd.placebackgroundwallpapergoogle", "repapllawdnuorgkcabecalp.dhrepapllawemosewa.repapllawecalplufituaeBDH.moc"));
			editor = prefs.edit();
			// Each decoded line is split on double quotes, and only lines with at least four parts
			// are stored. For a line shaped "k" : "v", the parts are "", k, " : " and v, so
			// elements[1] is the key and elements[3] the value.
			String[] lines = line.split("\n");
			for (int i = 0; i < lines.length; i++) {
				String[] elements = lines[i].split("\"");
				if(elements.length > 3){
					String key = elements[1];
					String value = elements[3];
					editor.putString(key, value);
				}
			}
			editor.apply();
			prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			try {
				if (buffreader != null) {
					buffreader.close();
				}
			} catch (IOException e) {
				Log.e("ContentValues", e.getMessage());
			}
		}
		return "";
	}

	private void showGallery() {
		viewCount = 0;
		setContentView(R.layout.peso);
		loadResourceIds();
		gallery = (Gallery) findViewById(R.id.pollutant);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// Selection callbacks fire only once a fling settles, so items passed over mid-fling are
		// not decoded.
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.abhinanda).setOnClickListener(this);
		findViewById(R.id.bhuvanesh).setOnClickListener(this);
		findViewById(R.id.sith).setOnClickListener(this);
		previewView = (ImageView) findViewById(R.id.provincial);
	}
	private class ImageAdapter extends BaseAdapter {
		backstage activity;
		private LayoutInflater inflater;

		ImageAdapter(backstage context) {
			this.activity = context;
			this.inflater = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The gallery shows the thumbnailIds images, while the full image comes from imageIds
			// at the same position, so both lists are expected to line up one to one.
			return this.activity.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			return Integer.valueOf(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			ImageView imageView;
			// viewCount counts views built. The first trigger comes when viewCount - 5 exceeds
			// kunjabihari, for example the 16th view when kunjabihari is 10. After that, each
			// trigger comes when viewCount exceeds reged. galleryAdCount records how many triggers
			// have happened.
			viewCount = viewCount + 1;
			Gson gson = new Gson();

			config = gson.fromJson(prefs.getString("pushpesh", empty), weekday.class);
			if(config!=null) {
				if (galleryAdCount == 0) {
					if (activity.viewCount - 5 > config.kunjabihari) {

						activity.showGalleryAd();
						activity.viewCount = 0;
						galleryAdCount = galleryAdCount + 1;
					}
				} else {
					if (activity.viewCount > config.reged) {

						activity.showGalleryAd();
						activity.viewCount = 0;
						galleryAdCount = galleryAdCount + 1;
					}
				}
			}
			if(convertView == null) {
				imageView = (ImageView) this.inflater.inflate(R.layout.messaging, parent, false);
			}else {
				imageView = (ImageView) convertView;
			}

			int resource = this.activity.thumbnailIds.get(position);
			imageView.setImageResource(resource);

			Drawable image = imageView.getDrawable();
			if (image == null) {
				Log.e("threesomes", String.format("bhanudas",Integer.valueOf(resource),Integer.valueOf(position)));
			}
			else {
				image.setDither(true);
			}
			return imageView;
		}

	}
	class duration extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options sampler;
		backstage activity;

		duration(backstage context) {
			this.activity = context;
			this.sampler = new BitmapFactory.Options();
			this.sampler.inDither = false;
			this.sampler.inPreferredConfig = Bitmap.Config.ARGB_8888;

		}

		void abort() {
			this.sampler.requestCancelDecode();
			super.cancel(true);
		}

		protected Bitmap doInBackground(Integer... integers) {
			if (!isCancelled()) {
				try {
					return BitmapFactory.decodeResource(this.activity.getResources(), this.activity.imageIds.get(integers[0]), this.sampler);
				} catch (OutOfMemoryError e) {
					return null;
				}
			} else {
				return null;
			}
		}

		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// The decode is dropped if the task was cancelled or abort stopped it through
				// requestCancelDecode.
				if (isCancelled() || this.sampler.mCancel) {
					bitmap.recycle();
				}

				else {
					// The previous full-size bitmap is recycled as the new one takes its place in
					// the view.
					if (this.activity.previewBitmap != null) {
						this.activity.previewBitmap.recycle();
					}
					ImageView view = this.activity.previewView;
					view.setImageBitmap(bitmap);
					backstage.setPreviewBitmap(this.activity, bitmap);
					Drawable drawable = view.getDrawable();
					drawable.setFilterBitmap(true);
					drawable.setDither(true);
					view.postInvalidate();
					// Clears the task reference so onItemSelected and onDestroy do not cancel a
					// finished task.
					backstage.setLoadTask(this.activity, null);

				}
			}
		}
	}

	/**
	 * Decodes a hex string of two-digit pairs. Each pair is parsed in base 16 and XORed with key
	 * character i/2, so pair "4A" (74) against a key character with code 3 gives 73. The key is
	 * doubled until it covers half the input length. An odd-length input makes the last
	 * subSequence run past the end and throw, and the key must not be empty or the doubling loop
	 * never ends.
	 */
	private static String salvation(String input, String key) {

		StringBuilder nullVar = new StringBuilder();
		while (key.length() < input.length() / 2) {
			key += key;
		}
		for (int i = 0; i < input.length(); i += 2) {

			CharSequence str = input.subSequence(i, i + 2);
			int number = Integer.parseInt((String) str, 16);
			number ^= key.charAt(i / 2);
			nullVar.append(Character.toString((char) number));

		}
		return nullVar.toString();
	}
	/**
	 * Encoder matching salvation: each input character is XORed with the same-position key
	 * character and written as two lowercase hex digits, for example 'a' (97) ^ 'b' (98) = 3 gives
	 * "03". A result above 0xFF yields more than two digits and breaks the two-digit pairing
	 * salvation expects.
	 */
	private static String optic(String input, String keyis) {
		String s = "";
		while (keyis.length() < input.length()) {
			keyis += keyis;
		}
		for (int i = 0; i < input.length(); i++) {
			int ip = Integer.valueOf(input.charAt(i)) ^ Integer.valueOf(keyis.charAt(i));
			String ipp = Integer.toHexString(ip);
			if (ipp.length() < 2) {
				ipp = "0" + ipp;
			}
			if (i == 0) {
				s = ipp;
			} else {
				s = s + ipp;
			}
		}
		return s;
	}

	/**
	 * False when there is no active network, so onCreate falls back to the cached config.
	 */
	private boolean isOnline() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
