/*
 * Shows a screen of eight landmark buttons, and each one sets the static
 * Live_Street_View_Lat_Long.flag to its own value from 1 to 8 and then opens that activity.
 * onCreate builds one interstitial ad and starts loading it, and it also loads two banners. Each
 * button handler either shows the loaded interstitial and leaves the navigation to the ad's close
 * callback, or navigates at once when no ad is ready. Closing the interstitial always requests a
 * new one, so a later tap can find a loaded ad again.
 */
package com.elvirix.areacalculator.maps3d;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Wonders_of_World_Activity extends AppCompatActivity {

	/**
	 * Two banner views from the layout, and each one hides itself if its ad fails to load.
	 */
	AdView banner,banner1;
	/**
	 * One interstitial shared by all eight handlers. Each tap replaces its listener, so the most
	 * recent tap decides what happens when the ad is closed.
	 */
	InterstitialAd interstitial;
	Toolbar toolbar;
	Main_Start_Activity startAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_world_wonders);
		
		interstitial = new InterstitialAd(Wonders_of_World_Activity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.Interstitial));
		
		// Until a landmark is tapped, closing the ad only requests a replacement and opens no
		// screen.
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		     
		    }
		});
		
		// Starts the first load now so an ad may be ready by the first tap.
		requestNewInterstitial();
        banner = (AdView) findViewById(R.id.banner_ad);
        banner1 = (AdView) findViewById(R.id.banner_ad1);
        adview();
        adview1();
        
        
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Toolbar setup is skipped when the layout has no toolbar view, so getSupportActionBar is
        // never called without one set.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("8 Wonders of World");
        }
        
		startAct = new Main_Start_Activity();
	}
	
	/**
	 * Builds a default request and loads it into the shared interstitial. It runs from onCreate
	 * and from every onAdClosed, so each closed ad is followed by a new load.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	
	/**
	 * There are two paths to the same screen with flag 1. If an ad is loaded, it is shown, and the
	 * listener set below reloads, sets the flag and starts the activity when the user closes the
	 * ad. If no ad is loaded, the flag is set and the activity starts right away. Setting the
	 * listener after show() still works, because onAdClosed fires only when the ad is dismissed,
	 * after this method has returned.
	 */
	public void Great_Wall_of_China(View vi)
	{
		
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
		{
			Live_Street_View_Lat_Long.flag = 1;
		    Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();      
		        Live_Street_View_Lat_Long.flag = 1;
		    	Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    	startActivity(intent);
		    }
		});
		
	}
	
	/**
	 * Same flow as Great_Wall_of_China with flag 2. Example: with no ad ready, a tap sets flag 2
	 * and opens at once. With an ad ready, a tap shows it, and closing it reloads, sets flag 2 and
	 * opens.
	 */
	public void Petra(View vi)
	{
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
		{
			Live_Street_View_Lat_Long.flag = 2;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		        Live_Street_View_Lat_Long.flag = 2;
		        Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    	startActivity(intent);
		    }
		});
		
	}

	/**
	 * Same flow as Great_Wall_of_China with flag 3.
	 */
	public void Christ_the_Redeemer(View vi)
	{
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
		{
			Live_Street_View_Lat_Long.flag = 3;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		        Live_Street_View_Lat_Long.flag = 3;
		    	Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    	startActivity(intent);
		    }
		});
		
	}
	
	/**
	 * Same flow as Great_Wall_of_China with flag 4.
	 */
	public void Machu_Picchu(View vi)
	{
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		
		else 
		{
			Live_Street_View_Lat_Long.flag = 4;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);	
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		        Live_Street_View_Lat_Long.flag = 4;
		    	Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    	startActivity(intent);
		    }
		});
		
	}
	/**
	 * Same flow as Great_Wall_of_China with flag 5.
	 */
	public void Chichen_Itza(View vi)
	{
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
			
		{
			Live_Street_View_Lat_Long.flag = 5;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		        Live_Street_View_Lat_Long.flag = 5;
		    	Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    	startActivity(intent);
		    }
		});
		
	}
	/**
	 * Same flow as Great_Wall_of_China with flag 6.
	 */
	public void Colosseum(View vi)
	{
		if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
			
		{
			Live_Street_View_Lat_Long.flag = 6;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
		interstitial.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdClosed()
		    {
		        super.onAdClosed();
		        requestNewInterstitial();
		        Live_Street_View_Lat_Long.flag = 6;
				Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
			    startActivity(intent);
		    }
		});
			
	}
	/**
	 * Same flow as Great_Wall_of_China with flag 7.
	 */
	public void TajMahal(View vi)
	{
	if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
			
		{
			Live_Street_View_Lat_Long.flag = 7;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
	interstitial.setAdListener(new AdListener()
	{
	    @Override
	    public void onAdClosed()
	    {
	        super.onAdClosed();
	        requestNewInterstitial();
	        Live_Street_View_Lat_Long.flag = 7;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
	    }
	});
	}
	/**
	 * Same flow as Great_Wall_of_China with flag 8.
	 */
	public void Great_Pyramid_of_Giza(View vi)
	{
	if (interstitial.isLoaded())
        {
 			interstitial.show();
        }
		else 
			
		{
			Live_Street_View_Lat_Long.flag = 8;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
		}
	interstitial.setAdListener(new AdListener()
	{
	    @Override
	    public void onAdClosed()
	    {
	        super.onAdClosed();
	        requestNewInterstitial();
	        Live_Street_View_Lat_Long.flag = 8;
			Intent intent = new Intent (Wonders_of_World_Activity.this, Live_Street_View_Lat_Long.class);
		    startActivity(intent);
	    }
	});
	}

	/**
	 * The toolbar's up arrow runs the default back behaviour and reports the event as handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * Makes the first banner visible before its load and sets it to GONE if loading fails, so a
	 * failed banner leaves no empty space. On success it stays visible.
	 */
	public void adview() {
		AdRequest request = new AdRequest.Builder().build();
		banner.setVisibility(View.VISIBLE);
		banner.loadAd(request);
		banner.setAdListener(new AdListener() {

			// This has no @Override but still overrides AdListener.onAdLoaded, since the signature
			// matches.
			public void onAdLoaded() {
				banner.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				banner.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Same as adview, for the second banner.
	 */
	public void adview1() {
		AdRequest request = new AdRequest.Builder().build();
		banner1.setVisibility(View.VISIBLE);
		banner1.loadAd(request);
		banner1.setAdListener(new AdListener() {

			public void onAdLoaded() {
				banner1.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				banner1.setVisibility(View.GONE);
			}
		});
	}
}
