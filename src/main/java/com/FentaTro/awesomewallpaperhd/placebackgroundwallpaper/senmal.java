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

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen with two main buttons. Their labels, targets and visibility come from the "tone"
 * preferences and the JSON under "pushpesh".
 */
public class senmal extends Activity {
	
	weekday k;
	private InterstitialAd accident;
	long tent;
	long committee;
	long desktop;
	long outrageous;
	String nomination;
	String lebanese,premise;
	String scooby;
	String stages;
	String browse;
	SharedPreferences mountains;
	SharedPreferences.Editor wilson;
	String washington;
	String celebrex;
	String portland;
	long palau;
	long lost;
	String basudha,wherein;
	String filth;
	String marketers,assign,moisture;
	String reasons;
	String sawan,split;
	String update,cables,altogether,haaroon;
	String rims;
	String phishing;
	long anne;
	Button arokya;
	Button electron;
	int milfs;
	long micro;

	 /**
	  * Leaves "diamonds" set to the "monte" value on exit, the same value written in onCreate.
	  */
	 @Override
	 protected void onDestroy() {
	        getSharedPreferences("tone", 0).edit()
                                  .putString("diamonds", scooby).apply();
	        super.onDestroy();
	    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
			
			// micro counts onResume calls, so onResume can tell the first resume after creation
			// from a later return.
			micro = 0;
			k = new weekday();

			

			mountains = getSharedPreferences("tone", Activity.MODE_PRIVATE);
			
			
			scooby = mountains.getString("monte", "");
			stages = mountains.getString("maria", "");
			browse = mountains.getString("paperwork", "");
			marketers = mountains.getString("serena", "");
			assign = mountains.getString("variable", "");
			moisture = mountains.getString("format", "");
			rims = mountains.getString("elevation", "");
			update = mountains.getString("cracking", "");
			split = mountains.getString("francesco", "");
			nomination = mountains.getString("episcopal", "");
			phishing="";
			celebrex = mountains.getString("grooming", "");


			
			portland = mountains.getString("uncle", "");
			washington = mountains.getString("college", "");
			filth = mountains.getString("christine", "");
			reasons = mountains.getString("keynes", "");
			basudha = mountains.getString("medically", "");
			wherein = mountains.getString("normal", "");
			lebanese = mountains.getString("extremely", "");
			premise = mountains.getString("dana", "");
			cables = mountains.getString("defence", "");
			altogether = mountains.getString("coordinate", "");
			sawan = mountains.getString("insured", "");
			haaroon = mountains.getString("tripurari", "");
			
			// Throws NumberFormatException unless "critics", or "insured" when "critics" is
			// absent, holds an integer. The result is used as intent flags in teerthankar.
			milfs = Integer.parseInt(mountains.getString("critics", sawan));
			
	        // "diamonds" is written before any launch below, so onResume sees "monte" unless a
	        // click handler overwrites it first.
	        getSharedPreferences("tone", 0).edit()
                                        .putString("diamonds", scooby).apply();


	    	weekday w;

	    	Gson gg = new Gson();
	       w = gg.fromJson(mountains.getString("pushpesh", phishing), weekday.class);

		 	// Each counter is 0 when its key is absent.
		 	tent = mountains.getLong("flash", 0);
			desktop = mountains.getLong("allegiance", 0);
			committee = mountains.getLong("prey", 0);
			outrageous = mountains.getLong("regret", 0);
			anne = mountains.getLong("briefings", 0);
			lost = mountains.getLong("maya", 0);
			palau = mountains.getLong("potent", 0);

				
				setContentView(R.layout.natesh);
				
				arokya = (Button) findViewById(R.id.runner);
				arokya.setText(mountains.getString("alagan", phishing));
				electron = (Button) findViewById(R.id.darshan);
				electron.setText(mountains.getString("paige", phishing));
				arokya.setOnClickListener(new teerthankar(this));
				electron.setOnClickListener(new payod(this));
				
				Button ba = (Button) findViewById(R.id.finepix);
				ba.setOnClickListener(new latin(this));
				
				
				
				RatingBar rb =  (RatingBar) findViewById(R.id.stockholm);
				
				rb.setVisibility(View.GONE);

				
				if(w.discount31==null){
					w.discount31="";
				}
				shawn aks = new shawn(w.discount31);		

				AdManager.init(this);

				// Stays false unless all four guards pass. It is reused further down to decide
				// whether AdManager.setNetwork and loadInterstitial run.
				boolean stagesok = false;
				
				if(AdManager.getQualifiedCount(this, stages) < aks.dayImpressionCap && AdManager.getClickCount(this, stages) < aks.dayClickCap && mountains.getLong("maya", 0) < 1 && mountains.getBoolean("jewel", false)){
					stagesok = AdManager.shouldShowAd(this, stages, aks.minimumImpressions, aks.frequency, aks.premiumCap);
				}
	
			// Shows the "instantly" text when any of these holds: the rims count is nonzero, the
			// stages check passed, "maya" is at least 1, or "potent" is at least 5. Otherwise the
			// rating bar is shown.
			if(!(AdManager.getQualifiedCount(this, rims) == 0) || stagesok || lost >= 1 || palau >= 5){
				TextView t = (TextView) findViewById(R.id.thru);
				t.setText(mountains.getString("instantly", phishing));
				
			}

			else{
				
				
				TextView t = (TextView) findViewById(R.id.thru);
				t.setText(mountains.getString("heavy", phishing));
				
				rb.setVisibility(View.VISIBLE);
				
				
			    
			    Gson g = new Gson();
			    w = g.fromJson(mountains.getString("pushpesh", phishing), weekday.class);
			    
				if(w.discount32==null){
					w.discount32="";
				}
				shawn ak = new shawn(w.discount32);
				
				// When this branch hides the second button, it also adds one to "potent", both in
				// storage and in palau. After five such creations, the first branch above is
				// always taken.
				if(((!mountains.getBoolean("jewel", false) || (AdManager.getQualifiedCount(this, rims) == 0)) && tent + desktop > w.aashish && w.penn.equals(haaroon)) || (committee + outrageous > 15 && tent + desktop > 1)){
					((Button) findViewById(R.id.darshan)).setVisibility(View.GONE);
					Button runnerButton = (Button) findViewById(R.id.runner);
						// Drops right alignment and centres the remaining button. The cast assumes
						// the button sits inside a RelativeLayout.
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) runnerButton.getLayoutParams();
		            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		            runnerButton.setLayoutParams(layoutParams);
		    	    wilson = mountains.edit();
					wilson.putLong("potent", mountains.getLong("potent", 0) + 1); 
					wilson.apply();
					mountains = getSharedPreferences("tone",Activity.MODE_PRIVATE );
					palau++;
				}
			}

				TextView zt = (TextView) findViewById(R.id.santo);
				TextView zt2 = (TextView) findViewById(R.id.samuel);
				zt.setText(mountains.getString("organic", phishing));
				zt2.setText(mountains.getString("bending", phishing));
				
				if(stagesok){
					
					AdManager.setNetwork(aks.network);
					AdManager.loadInterstitial(aks.unitId, this, aks.countdownMillis, stages);
				}
				
			    if(w.discount32==null){
			    	w.discount32="";
			    }
			    shawn ak = new shawn(w.discount32);
				
				if(AdManager.getQualifiedCount(this, browse) < ak.dayImpressionCap && AdManager.getClickCount(this, browse) < ak.dayClickCap && mountains.getLong("maya", 0) < 1 && mountains.getBoolean("jewel", false)){
				
					
					AdManager.setNetwork(ak.network);
					AdManager.loadAdVariant(ak.unitId, this, browse);
					
				}				
	
	        
	}
	@Override
	protected void onResume() {
		    super.onResume();
		    
		    // onResume also runs straight after onCreate, so micro > 1 means the screen is being
		    // returned to.
		    micro++;
	            if(micro > 1){
	            	
	            	boolean susp1 = false;
	            	
	            	if(micro > 1){
		    		// The screen stays open only in three cases: "diamonds" matches "serena",
		    		// matches "monte", or matches "variable" while AdManager.adKey equals stages.
		    		// Any other value finishes the screen below.
		    		if(getSharedPreferences("tone", 0).getString("diamonds","").equals(marketers)){
		    			susp1 = true;
		    		}
		    		else if(getSharedPreferences("tone", 0).getString("diamonds","").equals(assign)){
		    			susp1 = AdManager.adKey.equals(stages);
		    		}
		    		else if(getSharedPreferences("tone", 0).getString("diamonds","").equals(scooby)){
		    			susp1 = true;
		    		}
		    	}
	
	            		            	
	            	if(susp1){
	        				
	        				weekday w;
	        		    	Gson g = new Gson();
	        		     w = g.fromJson(mountains.getString("pushpesh", phishing), weekday.class);
	        			    
	        			    if(w.discount32==null){
	        			    	w.discount32="";
	        			    }
	        				shawn ak = new shawn(w.discount32);
	        				
	        	
	        			if(AdManager.getQualifiedCount(this, browse) < ak.dayImpressionCap && AdManager.getClickCount(this, browse) < ak.dayClickCap && mountains.getLong("maya", 0) < 1 && mountains.getBoolean("jewel", false)){
	        				
	        				// When isAdReady is true, the ad step is skipped if AdManager.literalKey
	        				// already equals browse.
	        				if(AdManager.isAdReady(this)){
	        					if(!AdManager.literalKey.equals(browse)){
	        						AdManager.destroyAds(this);
	        						AdManager.setNetwork(ak.network);
	            					AdManager.loadAdVariant(ak.unitId, this, browse);
	        					}

	        				}
	        				
	        				else{
	        					
	        					AdManager.setNetwork(ak.network);
	        					AdManager.loadAdVariant(ak.unitId, this, browse);
	        					
	        				}

	        			}
	    					        						
	        			}
	            
	          // Both branches reset "diamonds" to "monte", so the next resume is judged against
	          // that value again.
	          if(!susp1){
	        	
	            getSharedPreferences("tone", 0).edit()
                                    .putString("diamonds", scooby).apply();
            finish();
	          }
	          else{
	        	  getSharedPreferences("tone", 0).edit()
                  .putString("diamonds", scooby).apply();

	          }
	        }
	            
	        
	        
	        
	}	
	
	
	
	/**
	 * Closes the screen it was built with.
	 */
	class latin implements View.OnClickListener {
		
		senmal redirected;
		
		latin(senmal rdb){
			redirected = rdb;
		}
		
	@Override
	public void onClick(View arg0) {
		
		redirected.finish();	
		}
	}
	/**
	 * Decodes "pushpesh" once, at construction. Later changes to that key are not seen by clicks.
	 */
	class teerthankar implements View.OnClickListener {
		
		weekday curves;
		
		senmal arranged;
		
		teerthankar(senmal re){
			arranged = re;
			Gson ggg = new Gson();
			curves = ggg.fromJson(mountains.getString("pushpesh", ""), weekday.class);
		}
        
	@Override
	public void onClick(View v) {
		// First choice: open this app's own entry through vivek. This requires a zero rims count,
		// "maya" below 1 and "potent" below 5. A launch raises "maya" and lost, so this branch is
		// not taken again.
		if(AdManager.getQualifiedCount(arranged, rims) == 0 && arranged.lost < 1 && arranged.palau < 5){
        	try{
        	vivek(arranged, arranged.getPackageName());
        	wilson = arranged.mountains.edit();
			wilson.putLong("maya", arranged.mountains.getLong("maya", 0) + 1); 
			wilson.apply();
			mountains = getSharedPreferences("tone",Activity.MODE_PRIVATE );
			arranged.lost++;
        	} catch (ActivityNotFoundException anfe) {
            	arranged.finish();
            }
		}
		else if(((tent + desktop)%2 == 0 && curves.whom.toLowerCase().equals(update)) || curves.whom.toLowerCase().equals(split)){
			Intent ie = new Intent(Intent.ACTION_VIEW,
					 Uri.parse(cables + arranged.mountains.getString("dover", "")));
        // milfs is the integer parsed from "critics" in onCreate.
        ie.addFlags(milfs);
        try {
        	// "diamonds" becomes "format" before launch. Unless that value equals one of the three
        	// compared in onResume, returning here finishes the screen.
        	getSharedPreferences("tone", 0).edit().putString("diamonds", moisture).apply();
            arranged.startActivity(ie);
        } catch (ActivityNotFoundException anfe) {
        	arranged.finish();
        }
		}
		else{
            // Falls back to the myth screen.
            Intent intent = new Intent(arranged, myth.class);
            arranged.startActivity(intent);
		}
	}
	}
	/**
	 * Reaches AdManager.showAd only when the browse guards and shouldShowAd pass and isAdReady is true. Every
	 * other path closes the screen.
	 */
	class payod implements View.OnClickListener {
		
		senmal redirected;
		
		payod(senmal rdb){
			redirected = rdb;
		}
		
	@Override
	public void onClick(View arg0) {
		weekday gg;
    	Gson ggg = new Gson();
     gg = ggg.fromJson(mountains.getString("pushpesh", ""), weekday.class);
		    
		    if(gg.discount32==null){
		    	gg.discount32="";
		    }
		shawn aks = new shawn(gg.discount32);
		
	

		if(AdManager.getQualifiedCount(redirected, browse) < aks.dayImpressionCap && AdManager.getClickCount(redirected, browse) < aks.dayClickCap && mountains.getLong("maya", 0) < 1 && mountains.getBoolean("jewel", false)){
			
if(AdManager.shouldShowAd(redirected, browse, aks.minimumImpressions, aks.frequency, aks.premiumCap)){
				
				if(AdManager.isAdReady(redirected)){
					AdManager.showAd(redirected, aks.countdownMillis, browse);	
				}
				
				else{
					redirected.finish();		
				}
				
				
			}
			
			else{
				
				
				redirected.finish();	
				
			}

	}

		else{
			
			
			redirected.finish();	
			
		}
		}
	}
	/**
	 * Same logic as myth.vivek, using this screen's lebanese, premise and nomination values.
	 */
	public void vivek(Context ctx, String appcode)
	    {
	        boolean opened = false;
	        Intent watchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lebanese + appcode));
	        final PackageManager pm = ctx.getPackageManager();
	        List<ResolveInfo> matches = pm.queryIntentActivities(watchIntent, 0);
	        for (ResolveInfo info : matches) {
	            if (info.activityInfo.applicationInfo.packageName.equals(nomination)) {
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
	            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(premise + appcode)));
	        }
	    }
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdManager.onActivityResultHandler(requestCode, resultCode, data);
	}
}
