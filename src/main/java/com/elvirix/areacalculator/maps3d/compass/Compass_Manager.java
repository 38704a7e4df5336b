/*
 * Runs a compass screen. A Compass_Listener created in onCreate gets the arrow image and angle
 * text views, is started in onStart and onResume, and is stopped in onPause, onStop and on back.
 * Five seconds after each resume, a posted check reads the listener's azimuth values and, if one
 * is 0, shows a toast and a "Not Supported" dialog; onPause clears that pending check. The
 * activity also loads two banners and one interstitial, and it shows the interstitial on start or
 * resume whenever a load has finished.
 */
package com.elvirix.areacalculator.maps3d.compass;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elvirix.areacalculator.maps3d.R;

public class Compass_Manager extends AppCompatActivity{

    /**
     * Tag for the start and stop log lines.
     */
    private static final String TAG = "CompassActivity";
 
    private SensorManager mSensorManager;
    /**
     * Created in onCreate, and every later lifecycle callback relies on it being non-null.
     */
    Compass_Listener compasslistener;
    Toolbar toolbar;
    
    AdView adView,adView1;
    private InterstitialAd mInterstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
 
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.compass_activity);
 
        ///////////////tool bar////////////////////
        
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Compass_Manager");
        }
        /////////////////tool bar////////////////////
        
        adView = (AdView) findViewById(R.id.banner_ad);
        adView1 = (AdView) findViewById(R.id.banner_ad1);
        
     	// Both banners start loading before the sensor manager and interstitial are set up. Each
     	// banner method calls MobileAds.initialize itself.
     	banner_ad();
    	banner_ad1();  
    	
        mSensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);
      
        
        
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial));
        
        // The show below happens only if this load has already finished; otherwise onStart and
        // onResume check again.
        AdRequest adreq = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adreq);
        if (mInterstitialAd.isLoaded()) 
        	 {
        		 mInterstitialAd.show();
        }
 
        // arrowView and angle are assigned directly after construction, before onStart first calls
        // start().
        compasslistener = new Compass_Listener(this);
        compasslistener.arrowView = (ImageView) findViewById(R.id.imageViewCompass);
        compasslistener.angle = (TextView) findViewById(R.id.angle);
    }
 
    @Override
    protected void onStart() {
         
        super.onStart();
        Log.d(TAG, "start compass");
        // On a normal launch both onStart and onResume call start(), so it runs twice in a row.
        compasslistener.start();
        if (mInterstitialAd.isLoaded())
        {
        mInterstitialAd.show();
        }
    }
    
    /**
     * Created during construction on the main thread, so the runnables it posts run there. It
     * carries the delayed sensor check and addshow's ad checks.
     */
    Handler handler = new Handler();
	/**
	 * Keeps addshow's loop running, and onResume sets it back to true.
	 */
	Boolean loop = true;
	/**
	 * Starts a background thread that posts an ad check to the main thread every 15 seconds while
	 * loop is true. The thread only sleeps, and show() runs on the main thread through handler.
	 * Each call starts another thread.
	 */
	public void addshow()
		{
			
					Thread t = new Thread(new Runnable()
					  {
					   @Override
					   public void run() 
						  {
					    while(loop)
						 {
					     handler.post(new Runnable()
							{
					      @Override
					      public void run() 
					        {
					      if (mInterstitialAd.isLoaded()) 
					        {
					    	  mInterstitialAd.show();
					      }
					        }
					    });
					     try 
						    {
					         Thread.sleep(15000);
					     } 
					    catch (InterruptedException e) 
						  {
					         e.printStackTrace();
					     }
					    }
					   }
					  });
					  t.start();
		 
			
		}
    	
    

    @Override
    protected void onPause() {
        super.onPause();
 
        compasslistener.stop();
        // Passing null removes every pending runnable, including the 5-second sensor check, so a
        // paused screen gets no toast or dialog.
        handler.removeCallbacksAndMessages(null);
    }
 
    /**
     * Treats a reading of exactly 0 as no sensor. If azimuth is 0, or else currentAzimuth is 0, it
     * shows a toast and the Not Supported dialog.
     */
    public void sensor_check()
	{	
    	if (compasslistener.azimuth==0)
    	{
    		Toast.makeText(this, "No Compass_Manager Sensor Found", Toast.LENGTH_LONG).show();
    		dialog();
    	}
    	else if (compasslistener.currentAzimuth==0)
    	{
    		Toast.makeText(this, "No Compass_Manager Sensor Found", Toast.LENGTH_LONG).show();
    		dialog();
    	}
	}
    
    
    
	@Override
    protected void onResume() {
        super.onResume();
        
        // This runs 5000 ms later, after compasslistener.start() below has been called, unless
        // onPause comes first.
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				sensor_check();
			}
		}, 5000);
           
        // Each missing sensor type gives its own toast, so a device with neither type shows the
        // message twice. The empty branches do nothing when the type exists.
        if(mSensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).size() > 0) 
        	{ }
        else { Toast.makeText(this, "No Compass_Manager Sensor Found", Toast.LENGTH_LONG).show(); }
        if(mSensorManager.getSensorList(Sensor.TYPE_ORIENTATION).size() > 0)
      	  { }
        else {  Toast.makeText(this, "No Compass_Manager Sensor Found", Toast.LENGTH_LONG).show(); }
        
        compasslistener.start();
        // Re-arms the addshow loop flag on each resume.
        loop = true;
        if (mInterstitialAd.isLoaded())
  		  {
  		   mInterstitialAd.show();
  		  }
    }
	
	
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "stop compass");
        compasslistener.stop();
    }
 
    @Override
    public void onBackPressed() {
     // The listener is stopped before the superclass handles back, and onPause and onStop call
     // stop() again as the activity closes.
     compasslistener.stop();
     super.onBackPressed();
     
     
    }
    
    
    /**
     * Builds a cancelable dialog whose OK button just cancels it. show() throws BadTokenException
     * when the activity's window is no longer valid, and catching it stops the delayed check from
     * crashing a closing screen.
     */
    public void dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Not Supported");
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(DialogInterface dialog, int id) 
		           {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		try
		{
		alert.show();
		}
		catch (WindowManager.BadTokenException e)
		{
			
		}
	}
    
  
    
    

	/**
	 * The up arrow runs onBackPressed, so it also stops the listener.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
    
/**
 * Initialises MobileAds with the R.string.Banner value, then loads the first banner. Its
 * visibility stays as the layout sets it until a load succeeds (VISIBLE) or fails (GONE).
 */
public void banner_ad()
   {
	String key = getResources().getString(R.string.Banner);
	MobileAds.initialize(getApplicationContext(), key);
 	AdRequest adRequest = new AdRequest.Builder().build();
 	adView.loadAd(adRequest);
 	adView.setAdListener(new AdListener() {
	    @Override
	    public void onAdLoaded() {
	        adView.setVisibility(View.VISIBLE);
	    }
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	        adView.setVisibility(View.GONE);
	    }
	});
  }

/**
 * Same as banner_ad for the second banner, including its own MobileAds.initialize call.
 */
public void banner_ad1()
{
 String key = getResources().getString(R.string.Banner);
 MobileAds.initialize(getApplicationContext(), key);
 AdRequest adRequest = new AdRequest.Builder().build();
 adView1.loadAd(adRequest);
 adView1.setAdListener(new AdListener() {
 @Override
 public void onAdLoaded() {
     adView1.setVisibility(View.VISIBLE);
 }
 @Override
 public void onAdFailedToLoad(int errorCode) {
    adView1.setVisibility(View.GONE);
 }
 });
}
 
}
