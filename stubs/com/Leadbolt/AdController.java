/*
 * Stand-in for the Leadbolt ad SDK's controller, which no registry here serves: an ad service is
 * not rebuilt. It shows no ads; each call the app makes is logged, and loadAd reports a loaded ad.
 */
package com.Leadbolt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";

	private final String sectionId;
	private final AdListener listener;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
		this.listener = null;
	}

	public AdController(Activity activity, String sectionId, AdListener listener) {
		this.sectionId = sectionId;
		this.listener = listener;
	}

	public void loadAd() {
		Log.i(TAG, "loadAd " + sectionId);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + sectionId);
	}

	public void destroyAd() {
		Log.i(TAG, "destroyAd " + sectionId);
	}
}
