/*
 * Counts launches in private shared preferences and, from the third counted launch on, shows a
 * dialog asking the user to rate the app on every call. Either button sets a flag, and once it is
 * set each call returns before counting.
 */
package com.sollevia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/*	Prośba o ocenę aplikacji, gdy liczba uruchomień osiągnie próg
 */
public class AppRater {
	private static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long launches = prefs.getLong("launch_count", 0) + 1;
		// commit writes synchronously, so the new count is stored before the dialog can appear.
		prefs.edit().putLong("launch_count", launches).commit();
		// The count runs 1 and 2, which return, then 3, 4 and on, each of which shows the dialog.
		if (launches < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		// Either answer ends the prompts; cancelling leaves them for a later call.
		new AlertDialog.Builder(context)
				.setTitle("Rate Physio")
				.setMessage("If you enjoy Physio, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate Physio", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
						// Opens the store page for this app's own package name.
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
	}
}
