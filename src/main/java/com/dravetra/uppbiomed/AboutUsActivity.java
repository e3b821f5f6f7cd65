package com.dravetra.uppbiomed;

import android.app.Activity;
import android.os.Bundle;

/**
 * About page opened from the home screen's aboutUs button: a text that says what the app is and
 * who made it.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}

}
