/*
 * Holds the app's single loading dialog; activity must be set, as MainActivity.onCreateResources
 * does, before either call.
 */
package udc.dragonballwallpaper.activity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog; both calls may come from any thread.
 */
public class AlertView {
	static Activity activity;
	private static ProgressDialog loading;

	public static void showLoading() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				loading = ProgressDialog.show(activity, null, "Loading...", true);
			}
		});
	}

	public static void cancelLoading() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (loading != null)
					loading.dismiss();
				// Cancelling with nothing shown only clears the field.
				loading = null;
			}
		});
	}
}
