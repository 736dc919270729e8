/*
 * Shows a rate prompt with a rate button, a second button, a close button and a rating bar, all
 * labelled from the "tone" preferences file. onCreate reads tokens, ad keys and counters. It then
 * uses the weekday JSON in "pushpesh" and two shawn configs built from it to pick the prompt text,
 * decide whether to hide the second button, and load ads under afterActionAdKey and
 * moreButtonAdKey. The rate button opens this app's store entry, a developer page or the myth
 * screen; the second button shows the preloaded ad or closes the screen. The "diamonds" preference
 * marks what was opened last: onResume checks it on each return to decide whether to stay, then
 * resets it to afterActionToken.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class senmal extends Activity {
	
	/**
	 * Counters read from "flash", "allegiance", "prey" and "regret"; the second-button rule adds
	 * setCount to downloadCount and totalSetCount to totalDownloadCount.
	 */
	long setCount;
	long totalSetCount;
	long downloadCount;
	long totalDownloadCount;
	String storePackage;
	String marketPrefix,webPrefix;
	/**
	 * Written as the "diamonds" marker at creation, on each return and in onDestroy; onResume
	 * treats a marker equal to it as a reason to stay open.
	 */
	String afterActionToken;
	/**
	 * AdManager key for the interstitial loaded in onCreate.
	 */
	String afterActionAdKey;
	/**
	 * AdManager key for the ad that is preloaded for the second button and shown by it.
	 */
	String moreButtonAdKey;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String extensionSeparator;
	String errorSuffix;
	String shareFileName;
	/**
	 * Mirror of "potent", the number of times onCreate hid the second button; at 5 or more the
	 * rating-bar branch is no longer taken and the rate button skips the store path.
	 */
	long moreHiddenCount;
	/**
	 * Mirror of "maya", which is raised after the rate button opens the store; that also stops
	 * every ad check that requires "maya" below 1.
	 */
	long ratedCount;
	String shareExtension,downloadExtension;
	String filth;
	/**
	 * Tokens compared with the "diamonds" marker: countdownToken and adToken in onResume, while
	 * developerPageToken is written before the developer page opens.
	 */
	String countdownToken,adToken,developerPageToken;
	String pathSeparator;
	String flagsFallback,split;
	String update,developerPagePrefix,altogether,haaroon;
	String totalAdKey;
	String empty;
	long launchCount;
	Button rateButton;
	Button moreButton;
	int linkFlags;
	long resumeCount;

	 @Override
	 protected void onDestroy() {
	        // Leaves the marker at afterActionToken when the screen is destroyed.
	        getSharedPreferences("tone", MODE_PRIVATE).edit()
                                  .putString("diamonds", afterActionToken).apply();
	        super.onDestroy();
	    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
			
			// resumeCount counts onResume calls, so onResume can tell the first resume after
			// creation from a later return.
			resumeCount = 0;

			

			prefs = getSharedPreferences("tone", Activity.MODE_PRIVATE);
			
			
			afterActionToken = prefs.getString("monte", "");
			afterActionAdKey = prefs.getString("maria", "");
			moreButtonAdKey = prefs.getString("paperwork", "");
			countdownToken = prefs.getString("serena", "");
			adToken = prefs.getString("variable", "");
			developerPageToken = prefs.getString("format", "");
			totalAdKey = prefs.getString("elevation", "");
			update = prefs.getString("cracking", "");
			split = prefs.getString("francesco", "");
			storePackage = prefs.getString("episcopal", "");
			empty="";
			errorSuffix = prefs.getString("grooming", "");


			
			shareFileName = prefs.getString("uncle", "");
			extensionSeparator = prefs.getString("college", "");
			filth = prefs.getString("christine", "");
			pathSeparator = prefs.getString("keynes", "");
			shareExtension = prefs.getString("medically", "");
			downloadExtension = prefs.getString("normal", "");
			marketPrefix = prefs.getString("extremely", "");
			webPrefix = prefs.getString("dana", "");
			developerPagePrefix = prefs.getString("defence", "");
			altogether = prefs.getString("coordinate", "");
			flagsFallback = prefs.getString("insured", "");
			haaroon = prefs.getString("tripurari", "");
			
			// Throws NumberFormatException unless "critics", or "insured" when "critics" is
			// absent, holds an integer. The result is used as intent flags in RateListener.
			linkFlags = Integer.parseInt(prefs.getString("critics", flagsFallback));
			
	        // Resets the marker at creation, so the first return with no handler writing a new
	        // value finds afterActionToken and keeps the screen open.
	        getSharedPreferences("tone", MODE_PRIVATE).edit()
                                        .putString("diamonds", afterActionToken).apply();


	    	weekday w;

	    	Gson gg = new Gson();
	       // The same "pushpesh" JSON supplies discount31 for the interstitial, discount32 for the
	       // second-button ad, and aashish, penn and whom for the button rules.
	       w = gg.fromJson(prefs.getString("pushpesh", empty), weekday.class);

		 	setCount = prefs.getLong("flash", 0);
			downloadCount = prefs.getLong("allegiance", 0);
			totalSetCount = prefs.getLong("prey", 0);
			totalDownloadCount = prefs.getLong("regret", 0);
			launchCount = prefs.getLong("briefings", 0);
			ratedCount = prefs.getLong("maya", 0);
			moreHiddenCount = prefs.getLong("potent", 0);

				
				setContentView(R.layout.natesh);
				
				rateButton = (Button) findViewById(R.id.runner);
				rateButton.setText(prefs.getString("alagan", empty));
				moreButton = (Button) findViewById(R.id.darshan);
				moreButton.setText(prefs.getString("paige", empty));
				rateButton.setOnClickListener(new RateListener(this));
				moreButton.setOnClickListener(new MoreListener(this));
				
				Button ba = (Button) findViewById(R.id.finepix);
				ba.setOnClickListener(new latin(this));
				
				
				
				RatingBar rb =  (RatingBar) findViewById(R.id.stockholm);
				
				// Hidden by default; only the branch that shows the "heavy" text makes it visible.
				rb.setVisibility(View.GONE);

				
				if(w.discount31==null){
					w.discount31="";
				}
				shawn aks = new shawn(w.discount31);		

				AdManager.init(this);

				// Stays false unless all four guards pass. It is reused further down to decide
				// whether AdManager.setNetwork and loadInterstitial run.
				boolean afterActionAdDue = false;
				
				// Same four guards as in myth, keyed on afterActionAdKey and the discount31
				// config.
				if(AdManager.getQualifiedCount(this, afterActionAdKey) < aks.dayImpressionCap && AdManager.getClickCount(this, afterActionAdKey) < aks.dayClickCap && prefs.getLong("maya", 0) < 1 && prefs.getBoolean("jewel", false)){
					afterActionAdDue = AdManager.shouldShowAd(this, afterActionAdKey, aks.minimumImpressions, aks.frequency, aks.premiumCap);
				}
	
			// Shows the "instantly" text when any of these holds: the totalAdKey count is nonzero,
			// the afterActionAdKey check passed, "maya" is at least 1, or "potent" is at least 5.
			// Otherwise the rating bar is shown.
			if(!(AdManager.getQualifiedCount(this, totalAdKey) == 0) || afterActionAdDue || ratedCount >= 1 || moreHiddenCount >= 5){
				TextView t = (TextView) findViewById(R.id.thru);
				t.setText(prefs.getString("instantly", empty));
				
			}

			else{
				
				
				TextView t = (TextView) findViewById(R.id.thru);
				t.setText(prefs.getString("heavy", empty));
				
				rb.setVisibility(View.VISIBLE);
				
				
			    
			    Gson g = new Gson();
			    w = g.fromJson(prefs.getString("pushpesh", empty), weekday.class);
			    
				if(w.discount32==null){
					w.discount32="";
				}
				shawn ak = new shawn(w.discount32);
				
				// When this branch hides the second button, it also adds one to "potent", both in
				// storage and in moreHiddenCount. After five such creations, the first branch above
				// is always taken.
				if(((!prefs.getBoolean("jewel", false) || (AdManager.getQualifiedCount(this, totalAdKey) == 0)) && setCount + downloadCount > w.aashish && w.penn.equals(haaroon)) || (totalSetCount + totalDownloadCount > 15 && setCount + downloadCount > 1)){
					((Button) findViewById(R.id.darshan)).setVisibility(View.GONE);
					// Example: total counts of 10 and 7 make 17, above 15, and this session's 1
					// and 1 make 2, above 1, so the second button is hidden. The rule changes
					// below drop right alignment and center the rate button in its parent.
					Button runnerButton = (Button) findViewById(R.id.runner);
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) runnerButton.getLayoutParams();
		            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		            runnerButton.setLayoutParams(layoutParams);
		    	    editor = prefs.edit();
					editor.putLong("potent", prefs.getLong("potent", 0) + 1); 
					editor.apply();
					// prefs is fetched again after the apply, and the in-memory counter is raised
					// to match the stored one.
					prefs = getSharedPreferences("tone",Activity.MODE_PRIVATE );
					moreHiddenCount++;
				}
			}

				TextView zt = (TextView) findViewById(R.id.santo);
				TextView zt2 = (TextView) findViewById(R.id.samuel);
				zt.setText(prefs.getString("organic", empty));
				zt2.setText(prefs.getString("bending", empty));
				
				// Uses the decision made before the text branch, so the interstitial loads only if
				// all four guards and shouldShowAd passed.
				if(afterActionAdDue){
					
					AdManager.setNetwork(aks.network);
					AdManager.loadInterstitial(aks.unitId, this, aks.countdownMillis, afterActionAdKey);
				}
				
			    if(w.discount32==null){
			    	w.discount32="";
			    }
			    shawn ak = new shawn(w.discount32);
				
				// Preloads the second button's ad under moreButtonAdKey; MoreListener shows it
				// only if AdManager then reports an ad ready.
				if(AdManager.getQualifiedCount(this, moreButtonAdKey) < ak.dayImpressionCap && AdManager.getClickCount(this, moreButtonAdKey) < ak.dayClickCap && prefs.getLong("maya", 0) < 1 && prefs.getBoolean("jewel", false)){
				
					
					AdManager.setNetwork(ak.network);
					AdManager.loadAdVariant(ak.unitId, this, moreButtonAdKey);
					
				}				
	
	        
	}
	@Override
	protected void onResume() {
		    super.onResume();
		    
		    // onResume also runs straight after onCreate, so resumeCount > 1 means the screen is
		    // being returned to.
		    resumeCount++;
	            if(resumeCount > 1){
	            	
	            	boolean stayOpen = false;
	            	
	            	if(resumeCount > 1){
		    		// The screen stays open only in three cases: "diamonds" matches "serena",
		    		// matches "monte", or matches "variable" while AdManager.adKey equals
		    		// afterActionAdKey. Any other value finishes the screen below.
		    		if(getSharedPreferences("tone", MODE_PRIVATE).getString("diamonds","").equals(countdownToken)){
		    			stayOpen = true;
		    		}
		    		else if(getSharedPreferences("tone", MODE_PRIVATE).getString("diamonds","").equals(adToken)){
		    			stayOpen = AdManager.adKey.equals(afterActionAdKey);
		    		}
		    		else if(getSharedPreferences("tone", MODE_PRIVATE).getString("diamonds","").equals(afterActionToken)){
		    			stayOpen = true;
		    		}
		    	}
	
	            		            	
	            	// When the screen stays open, the second-button ad is readied again under the
	            	// same four guards, using a freshly parsed discount32 config.
	            	if(stayOpen){
	        				
	        				weekday w;
	        		    	Gson g = new Gson();
	        		     w = g.fromJson(prefs.getString("pushpesh", empty), weekday.class);
	        			    
	        			    if(w.discount32==null){
	        			    	w.discount32="";
	        			    }
	        				shawn ak = new shawn(w.discount32);
	        				
	        	
	        			if(AdManager.getQualifiedCount(this, moreButtonAdKey) < ak.dayImpressionCap && AdManager.getClickCount(this, moreButtonAdKey) < ak.dayClickCap && prefs.getLong("maya", 0) < 1 && prefs.getBoolean("jewel", false)){
	        				
	        				// When isAdReady is true, the ad step is skipped if
	        				// AdManager.literalKey already equals moreButtonAdKey.
	        				if(AdManager.isAdReady(this)){
	        					if(!AdManager.literalKey.equals(moreButtonAdKey)){
	        						// An ad loaded under a different key is destroyed before the
	        						// moreButtonAdKey variant is loaded.
	        						AdManager.destroyAds(this);
	        						AdManager.setNetwork(ak.network);
	            					AdManager.loadAdVariant(ak.unitId, this, moreButtonAdKey);
	        					}

	        				}
	        				
	        				else{
	        					
	        					AdManager.setNetwork(ak.network);
	        					AdManager.loadAdVariant(ak.unitId, this, moreButtonAdKey);
	        					
	        				}

	        			}
	    					        						
	        			}
	            
	          // Either way the marker goes back to afterActionToken. Example: after the
	          // developer-page path writes developerPageToken, the return finds that token, which
	          // matches none of the three checks unless its stored value equals one of them, so
	          // the screen finishes.
	          if(!stayOpen){
	        	
	            getSharedPreferences("tone", MODE_PRIVATE).edit()
                                    .putString("diamonds", afterActionToken).apply();
            finish();
	          }
	          else{
	        	  getSharedPreferences("tone", MODE_PRIVATE).edit()
                  .putString("diamonds", afterActionToken).apply();

	          }
	        }
	            
	        
	        
	        
	}	
	
	
	
	/**
	 * Listener for the close button; it finishes the screen passed to it.
	 */
	class latin implements View.OnClickListener {
		
		senmal screen;
		
		latin(senmal screen){
			this.screen = screen;
		}
		
	@Override
	public void onClick(View arg0) {
		
		screen.finish();	
		}
	}
	/**
	 * Listener for the rate button, choosing among three paths: this app's store entry, a
	 * developer page, or the myth screen.
	 */
	class RateListener implements View.OnClickListener {
		
		weekday config;
		
		senmal screen;
		
		RateListener(senmal screen){
			this.screen = screen;
			Gson ggg = new Gson();
			// The config is parsed once, when onCreate builds the listener, so taps do not see
			// later changes to "pushpesh".
			config = ggg.fromJson(prefs.getString("pushpesh", ""), weekday.class);
		}
        
	@Override
	public void onClick(View v) {
		// First choice: open this app's own entry through openStorePage. This requires a zero
		// totalAdKey count, "maya" below 1 and "potent" below 5. A launch raises "maya" and
		// ratedCount, so this branch is not taken again.
		if(AdManager.getQualifiedCount(screen, totalAdKey) == 0 && screen.ratedCount < 1 && screen.moreHiddenCount < 5){
        	try{
        	openStorePage(screen, screen.getPackageName());
        	editor = screen.prefs.edit();
			// The store launch comes first, so if openStorePage throws ActivityNotFoundException,
			// "maya" is not raised and the screen just closes.
			editor.putLong("maya", screen.prefs.getLong("maya", 0) + 1); 
			editor.apply();
			prefs = getSharedPreferences("tone",Activity.MODE_PRIVATE );
			screen.ratedCount++;
        	} catch (ActivityNotFoundException anfe) {
            	screen.finish();
            }
		}
		else if(((setCount + downloadCount)%2 == 0 && config.whom.toLowerCase().equals(update)) || config.whom.toLowerCase().equals(split)){
			Intent ie = new Intent(Intent.ACTION_VIEW,
					 Uri.parse(developerPagePrefix + screen.prefs.getString("dover", "")));
        // linkFlags is the integer parsed from "critics" in onCreate.
        ie.addFlags(linkFlags);
        try {
        	// The marker is set to developerPageToken before the launch so that onResume sees it
        	// on return.
        	getSharedPreferences("tone", MODE_PRIVATE).edit().putString("diamonds", developerPageToken).apply();
            screen.startActivity(ie);
        } catch (ActivityNotFoundException anfe) {
        	screen.finish();
        }
		}
		else{
            // Opens myth, whose onCreate replaces the marker with its own token.
            Intent intent = new Intent(screen, myth.class);
            screen.startActivity(intent);
		}
	}
	}
	/**
	 * Reaches AdManager.showAd only when the moreButtonAdKey guards and shouldShowAd pass and
	 * isAdReady is true. Every other path closes the screen.
	 */
	class MoreListener implements View.OnClickListener {
		
		senmal screen;
		
		MoreListener(senmal screen){
			this.screen = screen;
		}
		
	@Override
	public void onClick(View arg0) {
		weekday gg;
    	Gson ggg = new Gson();
     // Unlike RateListener, this parses "pushpesh" again on every tap.
     gg = ggg.fromJson(prefs.getString("pushpesh", ""), weekday.class);
		    
		    if(gg.discount32==null){
		    	gg.discount32="";
		    }
		shawn aks = new shawn(gg.discount32);
		
	

		if(AdManager.getQualifiedCount(screen, moreButtonAdKey) < aks.dayImpressionCap && AdManager.getClickCount(screen, moreButtonAdKey) < aks.dayClickCap && prefs.getLong("maya", 0) < 1 && prefs.getBoolean("jewel", false)){
			
if(AdManager.shouldShowAd(screen, moreButtonAdKey, aks.minimumImpressions, aks.frequency, aks.premiumCap)){
				
				if(AdManager.isAdReady(screen)){
					// This is the only path in this handler that does not call finish.
					AdManager.showAd(screen, aks.countdownMillis, moreButtonAdKey);	
				}
				
				else{
					screen.finish();		
				}
				
				
			}
			
			else{
				
				
				screen.finish();	
				
			}

	}

		else{
			
			
			screen.finish();	
			
		}
		}
	}
	/**
	 * Same logic as myth.openStorePage, using this screen's marketPrefix, webPrefix and
	 * storePackage values.
	 */
	public void openStorePage(Context ctx, String appcode)
	    {
	        boolean opened = false;
	        Intent watchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + appcode));
	        final PackageManager pm = ctx.getPackageManager();
	        List<ResolveInfo> matches = pm.queryIntentActivities(watchIntent, 0);
	        for (ResolveInfo info : matches) {
	            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
	                final ActivityInfo activity = info.activityInfo;
	                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
	                watchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                watchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                watchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                watchIntent.setComponent(name);
	                ctx.startActivity(watchIntent);
	                opened = true;
	                break;
	            }
	        }
	        if (! opened) {
	            // If nothing handles the web URI, startActivity throws ActivityNotFoundException;
	            // RateListener catches it and closes the screen.
	            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + appcode)));
	        }
	    }
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdManager.onActivityResultHandler(requestCode, resultCode, data);
	}
}
