/*
 * Stand-in for the Leadbolt ad SDK's listener, which no registry here serves: an ad service is
 * not rebuilt. Only the callbacks that PhysioActivity overrides.
 */
package com.Leadbolt;

public interface AdListener {
	void onAdClicked();

	void onAdClosed();

	void onAdCompleted();

	void onAdFailed();

	void onAdLoaded();

	void onAdProgress();
}
