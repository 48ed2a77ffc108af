package com.google.ads;

import android.app.Activity;
import android.view.View;

/** Ad SDK stand-in: a blank view; each request gets an ad. */
public class AdView extends View implements Ad {
	private final AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	/**
	 * The request is ignored; the SDK loads over the network and may call onFailedToReceiveAd.
	 */
	public void loadAd(AdRequest adRequest) {
		post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null)
					mAdListener.onReceiveAd(AdView.this);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mAdSize.width, mAdSize.height);
	}
}
