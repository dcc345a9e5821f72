/*
 * Android activity that hosts the Physio game in a window without a title bar and loads an ad once
 * the game view can run posted work. The ad controller is created in a Runnable posted to the
 * view, so it stays null until that runs. onDestroy releases the controller only if it exists, and
 * closing an ad calls AppRater.app_launched.
 */
package com.sollevia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.Leadbolt.AdController;
import com.Leadbolt.AdListener;
import com.badlogic.gdx.backends.android.AndroidApplication;

public class PhysioActivity extends AndroidApplication implements AdListener{
	
	private AdController myController;
	private String MY_LB_SECTION_ID = "YOUR_LB_SECTION_ID";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-argument constructor leaves the screen size unknown until libGDX calls resize.
        initialize(new Physio());
        
        View layout = graphics.getView();
       
        final Activity activity = this;
       
        // post defers the ad setup until the view's message queue processes it on the UI thread.
        layout.post(new Runnable() {
            @Override
            public void run()
            {
       
                //Build and load the Ad
               myController = new AdController(activity, MY_LB_SECTION_ID, (AdListener) activity);
               
               myController.loadAd();
            }
        });
       
        setContentView(layout);
    }
	
	@Override
	public void onDestroy(){
    	//release the Leadbolt memory
    	// myController is still null if the activity is destroyed before the posted Runnable has run.
    	if(myController != null)
    		myController.destroyAd();
    	super.onDestroy();
    }

	@Override
	public void onAdClicked() {
		
	}

	@Override
	public void onAdClosed() {
		AppRater.app_launched(this);
	}

	@Override
	public void onAdCompleted() {
		
	}

	@Override
	public void onAdFailed() {
		
	}

	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onAdProgress() {
		
	}
}
