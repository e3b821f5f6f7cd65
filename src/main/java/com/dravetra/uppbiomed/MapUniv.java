/*
 * Opens the university plan image from the app assets in a WebView, so the user can pan and
 * pinch-zoom it instead of viewing a fixed image.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Toast;

public class MapUniv extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_univ);
		
		Toast.makeText(this, "Plan Universitaire", Toast.LENGTH_LONG).show();
		WebView wv = (WebView) findViewById(R.id.mapView);
		// Overview mode and the on-screen zoom controls are turned on only for SDK levels above
		// HONEYCOMB (and not for 1.x releases); all versions get the wide viewport and built-in
		// zoom.
		if(Build.VERSION.RELEASE.startsWith("1.")||Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB){
			
		}else{
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setDisplayZoomControls(true);
		}
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl("file:///android_asset/plan_univ.png");
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.map_univ, menu);
		return true;
	}

}
