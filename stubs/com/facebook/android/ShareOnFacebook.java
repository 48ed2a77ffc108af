package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Facebook stand-in: posting needs sign-in and network. */
public class ShareOnFacebook extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("facebookMessage"));
		setContentView(message);
	}
}
