package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

	private ImageView mails;
	private Bitmap blitz;
	private Gallery hero;
	private ArrayList<Integer> kauai;
	private duration subscribed;
	private ArrayList<Integer> beige;
	SharedPreferences.Editor wilson;
	SharedPreferences mountains;
	String phishing, pinkworld, sawan, emerges, mega, amitbikram, analytics, mithilesh, scooby, stages, browse, fasteners, kalimohan, defending, romanian, assign, marketers,
			cumberland, misc, celebrex, portland, artists, washington, reasons, basudha, wherein, mohamad, script, poisoning, haaroon, adobe, provision, registrar, dividing, filth, pros;
	int mimi = 0, burt, handles, skype;
	long chaitan, saver, ford, micro, ornament;
	weekday mLocalConfig, curves, stern;
	olive searched, canyon, fine;
	boolean calf, abjit;
	Long profession, hypnosis;
	boolean aisle;
	FirebaseDatabase young;
	DatabaseReference canceled;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		micro = 0;
		ornament = 0;
		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		wilson = mountains.edit();
		// Must run before the reads below, because the decoded resource is what fills these
		// preference keys.
		ellu();
		phishing = "";
		pinkworld = mountains.getString("dealers", phishing);
		sawan = mountains.getString("insured", phishing);
		emerges = mountains.getString("opened", phishing);
		mega = mountains.getString("thoughts", phishing);
		amitbikram = mountains.getString("anthrax", phishing);
		analytics = mountains.getString("avinash", phishing);
		mithilesh = mountains.getString("directions", phishing);
		registrar = mountains.getString("ramprasad", phishing);
		scooby = mountains.getString("monte", phishing);
		stages = mountains.getString("maria", phishing);
		browse = mountains.getString("paperwork", phishing);
		fasteners = mountains.getString("torch", phishing);
		kalimohan = mountains.getString("raghu", phishing);
		defending = mountains.getString("offspring", phishing);
		romanian = mountains.getString("cluster", phishing);
		assign = mountains.getString("variable", phishing);
		marketers = mountains.getString("serena", phishing);
		cumberland = mountains.getString("crises", phishing);
		misc = mountains.getString("bitmap", phishing);
		celebrex = mountains.getString("grooming", phishing);
		portland = mountains.getString("uncle", phishing);
		artists = mountains.getString("datasheet", phishing);
		washington = mountains.getString("college", phishing);
		dividing = mountains.getString("hire", phishing);
		filth = mountains.getString("christine", phishing);
		reasons = mountains.getString("keynes", phishing);
		basudha = mountains.getString("medically", phishing);
		wherein = mountains.getString("normal", phishing);
		mohamad = mountains.getString("ninety", phishing);
		script = mountains.getString("rodeo", phishing);
		poisoning = mountains.getString("melodies", phishing);
		sawan = mountains.getString("insured", phishing);
		haaroon = mountains.getString("tripurari", phishing);
		adobe= mountains.getString("charudatta", phishing);
		provision= mountains.getString("athletes", phishing);
		// These values must parse as numbers. If "babes" or "annoyed" is missing, the fallback
		// pinkworld is used, and a non-numeric fallback makes parseLong or parseInt throw here.
		saver = Long.parseLong(mountains.getString("babes", pinkworld));
		chaitan = Long.parseLong(mountains.getString("annoyed", pinkworld));
		burt = Integer.parseInt(mountains.getString("babes", pinkworld));
		burt = Integer.parseInt(mountains.getString("babes", pinkworld));
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mimi = 0;

		AdManager.init(this);
		Random random = new Random();
		// nextInt needs burt > 0. With burt = 100, ford falls in 1..100. damian compares ford with
		// curves.mandarin.
		ford = ((long) random.nextInt(burt)) + 1;
		wilson = mountains.edit();
		wilson.putString("diamonds", analytics);
		// "briefings" counts launches. "flash", "allegiance" and "potent" restart at 0 on every
		// launch and are then raised by resources() and straps().
		wilson.putLong("briefings", mountains.getLong("briefings", 0) + 1);
		wilson.putLong("flash", 0);
		wilson.putLong("allegiance", 0);
		wilson.putLong("potent", 0);
		Random random0 = new Random();
		wilson.putLong("goldman" + mega, ((long) random0.nextInt(burt)) + 1);
		Random random1 = new Random();
		wilson.putLong("goldman" + amitbikram, ((long) random1.nextInt(burt)) + 1);
		Random random2 = new Random();
		wilson.putLong("goldman" + mithilesh, ((long) random2.nextInt(burt)) + 1);
		Random random3 = new Random();
		wilson.putLong("goldman" + registrar, ((long) random3.nextInt(burt)) + 1);
		Random random4 = new Random();
		wilson.putLong("goldman" + stages, ((long) random4.nextInt(burt)) + 1);
		Random random5 = new Random();
		wilson.putLong("goldman" + browse, ((long) random5.nextInt(burt)) + 1);
		Random random6 = new Random();
		wilson.putLong("goldman" + kalimohan, ((long) random6.nextInt(burt)) + 1);
		Random random7 = new Random();
		wilson.putLong("goldman" + defending, ((long) random7.nextInt(burt)) + 1);
		wilson.putBoolean("jewel", true);
		wilson.putBoolean("tobacco", false);
		wilson.putString("myself", mountains.getString("hollywood", phishing));
		wilson.apply();
		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		prasiddhi();
		Gson gson = new Gson();
		String myexp = mountains.getString("pushpesh", phishing);
		searched = new olive();
		profession = 0L;
		// A cached config in "pushpesh" plus its version in "maximum" is used when present.
		// Otherwise mariana writes defaults stamped with version saver.
		if (!myexp.equals(phishing)) {
			searched.jaikrishna = gson.fromJson(myexp, weekday.class);
			profession = mountains.getLong("maximum", 0L);
			searched.tejomay = profession;
		}
		if (profession == 0L) {
			mariana();
			profession = saver;
		}
		if (employs()) {
			try {
				if (enemies(this)) {
					hypnosis = null;
					young = FirebaseDatabase.getInstance();
					canceled = young.getReference(romanian + mountains.getString("skills", phishing)).child("tejomay");
					aisle = false;
					// The remote "tejomay" version decides whether the cache is kept. If it equals
					// profession, the cache is used as is. If it is 999, the cache is kept only
					// when profession >= saver. Any other value re-downloads the whole record
					// through sagem.
					young.getReference(romanian + mountains.getString("skills", phishing)).child("tejomay").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							aisle = true;
							hypnosis = dataSnapshot.getValue(Long.class);
							// No remote record exists yet, so wiki uploads the defaults and the
							// local check proceeds as if the remote version were saver.
							if (hypnosis == null) {

								wiki();
								hypnosis = new Long(saver);
							}
							if (hypnosis.equals(profession)) {

								damian();
							} else {
								// The Long is unboxed here, so this is a numeric comparison and
								// not a reference comparison.
								if (hypnosis == 999) {
									if (profession >= saver) {

										damian();
									} else {
										sagem();
									}
								} else {

									sagem();
								}
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							aisle = true;

							SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
							if(myPreferences.getBoolean("tobacco", false))
								Toast.makeText(backstage.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							// On failure, the cached config is applied only if its version is at
							// least saver.
							if (profession >= saver) {

								damian();
							}
						}
					});

				} else {
					SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
					if(myPreferences.getBoolean("tobacco", false))
						Toast.makeText(backstage.this, "hitting", Toast.LENGTH_LONG).show();
					if (profession >= saver) {

						damian();
					}

				}

			} catch (Exception e) {
				SharedPreferences myPreferences = getSharedPreferences("tone", MODE_PRIVATE);
				if(myPreferences.getBoolean("tobacco", false))
					Toast.makeText(backstage.this, e.getMessage(), Toast.LENGTH_LONG).show();
				if (profession >= saver) {

					damian();
				}
			}
		} else {
			if (profession >= saver) {

				damian();
			}

		}
	}

	private void accessing(){
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				skype);
	}
	/**
	 * Builds the same defaults as mariana, but writes them to the database record under version
	 * saver instead of to preferences.
	 */
	private void wiki(){
		stern = new weekday();
		stern.mandarin = Long.parseLong(mountains.getString("kanwal", phishing));
		stern.arguing = 0;
		stern.kunjabihari = Long.parseLong(mountains.getString("situated", phishing));
		stern.reged = Long.parseLong(mountains.getString("anything", phishing));
		stern.aashish = Long.parseLong(mountains.getString("sliding", phishing));
		stern.penn = mountains.getString("sanjiv", phishing);
		stern.whom = mountains.getString("physician", phishing);
		stern.rajeev = mountains.getString("dover", phishing);
		stern.sellers = misc;
		stern.discount11 = phishing;
		stern.discount12 = phishing;
		stern.discount21 = phishing;
		stern.discount22 = phishing;
		stern.discount31 = phishing;
		stern.discount32 = phishing;
		stern.discount41 = phishing;
		stern.discount42 = phishing;
		olive mOldObjectName = new olive();
		mOldObjectName.tejomay = saver;
		mOldObjectName.jaikrishna = stern;
		young.getReference(romanian + mountains.getString("skills", phishing)).setValue(mOldObjectName);

	}
	private void mariana(){

		stern = new weekday();
		stern.mandarin = Long.parseLong(mountains.getString("kanwal", phishing));
		stern.arguing = 0;
		stern.kunjabihari = Long.parseLong(mountains.getString("situated", phishing));
		stern.reged = Long.parseLong(mountains.getString("anything", phishing));
		stern.aashish = Long.parseLong(mountains.getString("sliding", phishing));
		stern.penn = mountains.getString("sanjiv", phishing);
		stern.whom = mountains.getString("physician", phishing);
		stern.rajeev = mountains.getString("dover", phishing);
		stern.sellers = misc;
		stern.discount11 = phishing;
		stern.discount12 = phishing;
		stern.discount21 = phishing;
		stern.discount22 = phishing;
		stern.discount31 = phishing;
		stern.discount32 = phishing;
		stern.discount41 = phishing;
		stern.discount42 = phishing;
		Gson gson = new Gson();

		String json = gson.toJson(stern);

		// Stores the version together with the JSON so onCreate can compare it with the remote
		// "tejomay" later.
		wilson.putLong("maximum", saver);
		wilson.putString("pushpesh", json);
		wilson.apply();
		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);

	}
	private void sagem(){



		young.getReference(romanian + mountains.getString("skills", phishing)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				fine = null;
				// Writes the cache only when the record converts to olive. A missing record leaves
				// the cache untouched, and damian does not run.
				fine = dataSnapshot.getValue(olive.class);

				if (fine != null) {
					wilson = mountains.edit();
					Gson gson = new Gson();

					String json = gson.toJson(fine.jaikrishna);
					wilson.putString("pushpesh", json);
					wilson.putLong("maximum", fine.tejomay);
					wilson.apply();
					mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
					damian();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(backstage.this, "novel", Toast.LENGTH_LONG).show();

			}
		});
	}
	/**
	 * Requires "pushpesh" to hold valid JSON for weekday. Otherwise curves is null and the field
	 * reads below throw.
	 */
	private void damian(){
		String myexp0 = mountains.getString("pushpesh", phishing);
		Gson gson = new Gson();
		curves = gson.fromJson(mountains.getString("pushpesh", phishing), weekday.class);
		// When ford is above the configured mandarin value, "jewel" is cleared, and every later
		// check that requires "jewel" fails for this launch.
		if (ford > curves.mandarin) {
			wilson.putBoolean("jewel", false);
			wilson.apply();
			mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		}
		// A sellers value equal to cumberland sets "tobacco", which turns on the error toasts, and
		// skips both shawn checks.
		if (curves.sellers.equals(cumberland)) {
			wilson.putBoolean("tobacco", true);
			wilson.apply();
			mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		} else {
			// shawn is built from the string, so null is replaced with "" first.
			if (curves.discount21 == null) {
				curves.discount21 = "";
			}
			shawn shawnModule1 = new shawn(curves.discount21);
			// All four conditions must hold: both AdManager counts are below the shawn limits,
			// "maya" is below 1, and "jewel" is true.
			if (AdManager.getQualifiedCount(this, mithilesh) < shawnModule1.dayImpressionCap) {
				if (AdManager.getClickCount(this, mithilesh) < shawnModule1.dayClickCap) {
					if (mountains.getLong("maya", 0) < 1) {
						if (mountains.getBoolean("jewel", false)) {


							if (AdManager.shouldShowAd(this, mithilesh, shawnModule1.minimumImpressions, shawnModule1.frequency, shawnModule1.premiumCap)) {
								AdManager.setNetwork(shawnModule1.network);
								AdManager.loadInterstitial(shawnModule1.unitId, this, shawnModule1.countdownMillis, mithilesh);
							}


						}
					}
				}
			}
			if (curves.discount22 == null) {
				curves.discount22 = "";
			}
			shawn shawnModule2 = new shawn(curves.discount22);
			if (AdManager.getQualifiedCount(this, registrar) < shawnModule2.dayImpressionCap) {
				if (AdManager.getClickCount(this, registrar) < shawnModule2.dayClickCap) {
					if (mountains.getLong("maya", 0) < 1) {
						if (mountains.getBoolean("jewel", false)) {


							AdManager.setNetwork(shawnModule2.network);
							AdManager.loadAdVariant(shawnModule2.unitId, this, registrar);
						}
					}
				}
			}






		}
	}

	public boolean routes() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	static void wife(backstage activity, Bitmap bitmap) {
		activity.blitz = bitmap;
	}

	static void excluding(backstage activity, duration obj) {
		activity.subscribed = obj;
	}


	private void ferrari(int position) {
		try (InputStream wallpaper = getResources().openRawResource(beige.get(position))) {
			// Sets the full-size image from beige, then resources() records the action and opens
			// senmal.
			setWallpaper(wallpaper);
			setResult(RESULT_OK);
			resources();
		}
		catch (IOException e) {
			Log.e("sammath", e.getMessage());
		}
	}
	private void vein() {

		Gson gson = new Gson();

		curves = gson.fromJson(mountains.getString("pushpesh", phishing), weekday.class);
		if (curves.discount22 == null) {
			curves.discount22 = "";
		}
		shawn shawnModule2 = new shawn(curves.discount22);
		if (AdManager.getQualifiedCount(this, registrar) < shawnModule2.dayImpressionCap) {
			if (AdManager.getClickCount(this, registrar) < shawnModule2.dayClickCap) {
				if (mountains.getLong("maya", 0) < 1) {
					if (mountains.getBoolean("jewel", false)) {


						if(AdManager.shouldShowAd(this, registrar, shawnModule2.minimumImpressions, shawnModule2.frequency, shawnModule2.premiumCap)) {
							if (AdManager.isAdReady(this)) {

								AdManager.showAd(this, shawnModule2.countdownMillis, registrar);

							}
						}

					}
				}
			}
		}





	}
	private void posix(Resources resources, String pkgName, int defType, int defTypecrop) {
		String[] titles = resources.getStringArray(defType);

		String title;
		int id;
		for (String name : titles) {
			title = name;
			// adobe is used as the resource type. getIdentifier returns 0 for a name it cannot
			// find, and such names are skipped.
			id = resources.getIdentifier(title, adobe, pkgName);
			if (id != 0) {
				beige.add(id);
			}
		}
		String[] titles1 = resources.getStringArray(defTypecrop);
		String title1;
		int id1;
		for (String s1 : titles1) {
			title1 = s1;
			id1 = resources.getIdentifier(title1, adobe, pkgName);
			if (id1 != 0) {
				kauai.add(id1);
			}
		}
	}
	private void sharadchandra() {
		// 24 is only the starting capacity. Both lists grow to match the arrays.
		kauai = new ArrayList<Integer>(24);
		beige = new ArrayList<Integer>(24);
		posix(getResources(), getApplication().getPackageName(), R.array.emeritus, R.array.invoke);
	}
	public void resources(){

		wilson = mountains.edit();
		wilson.putString("bending", mountains.getString("designs", phishing));
		wilson.putLong("flash", mountains.getLong("flash", 0) + 1);
		wilson.putLong("prey", mountains.getLong("prey", 0) + 1);
		wilson.apply();
		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);

		Intent mIntent1 = new Intent(this, senmal.class);
		startActivity(mIntent1);

	}
	public void straps() {
		wilson = mountains.edit();
		// "bending" is set to the download name built from the same parts signature uses for the
		// file path.
		wilson.putString("bending", mountains.getString("aja", phishing) + mountains.getString("amen", phishing) + dividing + pros + washington + wherein);
		wilson.putLong("allegiance", mountains.getLong("allegiance", 0) + 1);
		wilson.putLong("regret", mountains.getLong("regret", 0) + 1);
		wilson.apply();
		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);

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
				ferrari(hero.getSelectedItemPosition());
				break;

			case R.id.bhuvanesh:
				//Download the wallpaper to the Download folder
				// MediaStore's RELATIVE_PATH needs Android 10; older versions copy the file.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
					prayer(hero.getSelectedItemPosition());
					straps();
				} else {
					if (routes()) {
						//write to external storage can be performed
						signature(hero.getSelectedItemPosition());
						straps();
					} else
						//write to external storage can not be performed we will requct for permision
					{
						// Records which action to resume once onRequestPermissionsResult reports
						// the grant.
						handles = 1;
						accessing();
					}
				}

					break;



			case R.id.sith:
				// Share button for share the wallpaper to the different application
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
				heavens(hero.getSelectedItemPosition());
			} else {
				if (routes()) {
					//write to external storage can be performed
					heavens(hero.getSelectedItemPosition());
				} else
				//write to external storage can not be performed we will requct for permision
				{
					handles = 2;
					accessing();
				}
			}
			break;
		}
	}
	private void prayer(int position) {

		int resID = beige.get(position);

		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID));
		String[] titles = getResources().getStringArray(R.array.emeritus);
		// Indexes emeritus by the position in beige, which matches only while every name in
		// emeritus resolved to an id in posix. A skipped name shifts every later position.
		String title = titles[position];
		pros = title;

		String date = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.columnists);

		ContentValues value = new ContentValues();
		value.put (MediaStore. MediaColumns. TITLE, title + washington + wherein);
		value.put (MediaStore. MediaColumns.DISPLAY_NAME, title + washington + wherein);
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
	private void heavens(int position) {

		int resID = beige.get(position); //Define variable resource id with the image resource value
		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID)); //Define variable bitmapImage contain a bitmap image
		File contextIngexception;
		try {
			contextIngexception = new File(this.getCacheDir(), artists); //Get the cache file on phone save it to path contextIngexception
			contextIngexception.mkdirs(); //Make directory
			// The file is written to the directory path plus the joined names and read back below
			// as imagePath/portland+washington+basudha. The two name the same file only when
			// reasons is a path separator.
			FileOutputStream output = new FileOutputStream(contextIngexception.toString() + reasons + portland + washington + basudha); //Save the image to contextIngexception
			// PNG is lossless, so the quality argument has no effect on the output.
			bitmapImage.compress(Bitmap.CompressFormat.PNG, burt, output);
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		File imagePath = new File(this.getCacheDir(), artists); //Get the cache file in phone save it to path imagePath
		File newFile = new File(imagePath, portland + washington + basudha); //File of the saved image inside imagePath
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
			startActivity(Intent.createChooser(myIntent, provision));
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
		if (this.subscribed != null && this.subscribed.getStatus() != AsyncTask.Status.FINISHED) {
			this.subscribed.cancel(true);
			this.subscribed = null;
		}
	}

	/**
	 * This is for when the item in the gallery selected which is to load the image to the ImageView by AsyncTask
	 */
	@Override
	public void onItemSelected(AdapterView adapter, View view, int position, long id) {
		// Stops the running decode and its task before a new selection starts another, so an older
		// image cannot replace a newer one.
		if (this.subscribed != null && this.subscribed.getStatus() != AsyncTask.Status.FINISHED) {
			this.subscribed.premiere();
		}

		if (!calf) {
			this.subscribed = (duration) new duration(this).execute(new Integer[]{Integer.valueOf(position)});
		}
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();

		mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
		// Counts resumes. The first comes right after onCreate and changes nothing, while the
		// second and later run the same checks as vein.
		micro = micro + 1;
		boolean mine = mountains.getString("diamonds", phishing).equals(emerges);
		long delta = micro;
		if (micro > 1) {
			boolean temp = false;
			if (micro == 2) {
				if (!mountains.getString("diamonds", phishing).equals(marketers)) {
					mountains.getString("diamonds", phishing).equals(marketers);
				}
				temp = true;
			}

			if (micro > 2) {
				temp = true;
			}
			if (temp) {
				if (curves.discount22 == null) {
					curves.discount22 = "";
				}
				shawn shawnModule2 = new shawn(curves.discount22);
				if (AdManager.getQualifiedCount(this, registrar) < shawnModule2.dayImpressionCap) {
					if (AdManager.getClickCount(this, registrar) < shawnModule2.dayClickCap) {
						if (mountains.getLong("maya", 0) < 1) {
							if (mountains.getBoolean("jewel", false)) {



								if (AdManager.isAdReady(this)) {
									// When AdManager.isAdReady is true, destroyAds is called first, and only
									// if literalKey differs from registrar.
									if(!AdManager.literalKey.equals(registrar)) {
										AdManager.destroyAds(this);
										AdManager.setNetwork(shawnModule2.network);
										AdManager.loadAdVariant(shawnModule2.unitId, this, registrar);
									}
								} else {
									AdManager.setNetwork(shawnModule2.network);
									AdManager.loadAdVariant(shawnModule2.unitId, this, registrar);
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
			if (handles == 1) {
				signature(hero.getSelectedItemPosition());
				straps();
			}
			if (handles == 2) {
				heavens(hero.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is forwarded to AdManager unchanged.
		AdManager.onActivityResultHandler(requestCode, resultCode, data);}



	private void signature(int position) {
		int resID = beige.get(position);
		Bitmap bitmapImage = BitmapFactory.decodeStream(getResources().openRawResource(resID));
		String[] titles = getResources().getStringArray(R.array.emeritus);
		String title = titles[position];
		pros = title;
		String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath() + reasons + mountains.getString("amen", phishing)) + dividing + pros + washington + wherein;
		File Image = new File(path);
		Resources res = getResources();
		int Root = res.getIdentifier(title, adobe, getPackageName());
		InputStream resourceImage = res.openRawResource(Root);
		try {
			work(resourceImage, Image);
			pujesh(Image);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void work(final InputStream from, final File destFile) throws IOException {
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
	private void pujesh(File image) {
		ContentValues values = new ContentValues();
		values.put(dividing + mohamad, image.getAbsolutePath());
		values.put(poisoning, portland + "/*");

		values.put(script, System.currentTimeMillis());

		ContentResolver mContentResolver = getContentResolver();
		Uri mUri = mContentResolver.insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}
	/**
	 * Returns true if the directory already exists or was created, and false only when mkdirs
	 * fails.
	 */
	public static boolean duane(String path){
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
	public boolean enemies(Context context) {


		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
				ConnectionResult.SUCCESS) {
			return true;
		}
		else {
			return false;
		}
	}
	private String ellu() {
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
			// literalKey changes the key and the decoded text.
			line = salvation(line, optic("com.FentaTro.awesomewallpaperhd.placebackgroundwallpapergoogle", "repapllawdnuorgkcabecalp.dhrepapllawemosewa.repapllawecalplufituaeBDH.moc"));
			wilson = mountains.edit();
			// Each decoded line is split on double quotes, and only lines with at least four parts
			// are stored. For a line shaped "k" : "v", the parts are "", k, " : " and v, so
			// elements[1] is the key and elements[3] the value.
			String[] lines = line.split("\n");
			for (int i = 0; i < lines.length; i++) {
				String[] elements = lines[i].split("\"");
				if(elements.length > 3){
					String key = elements[1];
					String value = elements[3];
					wilson.putString(key, value);
				}
			}
			wilson.apply();
			mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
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

	private void prasiddhi() {
		mimi = 0;
		setContentView(R.layout.peso);
		sharadchandra();
		setContentView(R.layout.peso);
		hero = (Gallery) findViewById(R.id.pollutant);
		hero.setAdapter(new ImageAdapter(this));
		hero.setOnItemSelectedListener(this);
		// Selection callbacks fire only once a fling settles, so items passed over mid-fling are
		// not decoded.
		hero.setCallbackDuringFling(false);
		findViewById(R.id.abhinanda).setOnClickListener(this);
		findViewById(R.id.bhuvanesh).setOnClickListener(this);
		findViewById(R.id.sith).setOnClickListener(this);
		mails = (ImageView) findViewById(R.id.provincial);
	}
	private class ImageAdapter extends BaseAdapter {
		backstage pastoral;
		private LayoutInflater microphone;

		ImageAdapter(backstage context) {
			this.pastoral = context;
			this.microphone = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The gallery shows kauai thumbnails, while the full image comes from beige at the
			// same position, so both lists are expected to line up one to one.
			return this.pastoral.kauai.size();
		}

		@Override
		public Object getItem(int position) {
			return Integer.valueOf(position);
		}

		@Override
		public long getItemId(int position) {
			return (long) position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			ImageView imageView;
			// mimi counts views built. The first trigger comes when mimi - 5 exceeds kunjabihari,
			// for example the 16th view when kunjabihari is 10. After that, each trigger comes
			// when mimi exceeds reged. ornament records how many triggers have happened.
			mimi = mimi + 1;
			Gson gson = new Gson();

			curves = gson.fromJson(mountains.getString("pushpesh", phishing), weekday.class);
			if(curves!=null) {
				if (ornament == 0) {
					if (pastoral.mimi - 5 > curves.kunjabihari) {

						pastoral.vein();
						pastoral.mimi = 0;
						ornament = ornament + 1;
					}
				} else {
					if (pastoral.mimi > curves.reged) {

						pastoral.vein();
						pastoral.mimi = 0;
						ornament = ornament + 1;
					}
				}
			}
			if(convertView == null) {
				imageView = (ImageView) this.microphone.inflate(R.layout.messaging, parent, false);
			}else {
				imageView = (ImageView) convertView;
			}

			int resource = ((Integer) this.pastoral.kauai.get(position)).intValue();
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
		backstage pastoral;

		duration(backstage context) {
			this.pastoral = context;
			this.sampler = new BitmapFactory.Options();
			this.sampler.inDither = false;
			this.sampler.inPreferredConfig = Bitmap.Config.ARGB_8888;

		}

		void premiere() {
			this.sampler.requestCancelDecode();
			super.cancel(true);
		}

		protected Bitmap doInBackground(Integer... integers) {
			if (!isCancelled()) {
				try {
					return BitmapFactory.decodeResource(this.pastoral.getResources(), ((Integer) this.pastoral.beige.get(integers[0].intValue())).intValue(), this.sampler);
				} catch (OutOfMemoryError e) {
					return null;
				}
			} else {
				return null;
			}
		}

		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// The decode is dropped if the task was cancelled or premiere aborted it through
				// requestCancelDecode.
				if (isCancelled() || this.sampler.mCancel) {
					bitmap.recycle();
				}

				else {
					// The previous full-size bitmap is recycled as the new one takes its place in
					// the view.
					if (this.pastoral.blitz != null) {
						this.pastoral.blitz.recycle();
					}
					ImageView view = this.pastoral.mails;
					view.setImageBitmap(bitmap);
					backstage.wife(this.pastoral, bitmap);
					Drawable drawable = view.getDrawable();
					drawable.setFilterBitmap(true);
					drawable.setDither(true);
					view.postInvalidate();
					// Clears the task reference so onItemSelected and onDestroy do not cancel a
					// finished task.
					backstage.excluding(this.pastoral, null);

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
	private boolean employs() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
