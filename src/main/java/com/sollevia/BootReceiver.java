package com.sollevia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Leadbolt.AdController;

public class BootReceiver extends BroadcastReceiver {
	  @Override
	  public void onReceive(Context arg0, Intent arg1) {

	   AdController myController = new AdController(arg0, "YOUR_LEADBOLT_SECTION_ID");

			   myController.loadNotification();
			    
	  }
	}
