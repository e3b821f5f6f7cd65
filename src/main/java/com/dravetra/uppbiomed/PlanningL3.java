/*
 * Displays one bundled L3 schedule image from the app's assets in a WebView set up for pinch and
 * button zooming, then shows a short toast naming the screen.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

public class PlanningL3 extends Activity {

    String[] planning_name = {"pg_l3.png"};
    String  linkToPlanning = "file:///android_asset/L3/";
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_planning_l3);	
		
		WebView wv = (WebView) findViewById(R.id.planningL3View);

		// Overview loading and on-screen zoom controls are applied only on releases whose name
		// does not start with "1." and whose API level is above HONEYCOMB.
		if(!Build.VERSION.RELEASE.startsWith("1.") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
		      wv.getSettings().setLoadWithOverviewMode(true);
		      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		         wv.getSettings().setDisplayZoomControls(true);
		   }
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl(linkToPlanning+planning_name[0]);
		Toast.makeText(getApplicationContext(), "Planning Generale L3 !", Toast.LENGTH_SHORT).show();
		
	}
	
}
