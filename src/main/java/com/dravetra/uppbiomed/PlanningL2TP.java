/*
 * Shows the single-page Licence 2 practical-work (TP) schedule from assets in a zoomable WebView;
 * it saves nothing and has no navigation.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

public class PlanningL2TP extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planning_l2_tp);
		String[] planning_name = {"tp_l2.png"};
		Toast.makeText(this, "Planning L2 - TP", Toast.LENGTH_LONG).show();
		WebView wv = (WebView) findViewById(R.id.planningTpView);
		
		if(Build.VERSION.RELEASE.startsWith("1.")||Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB){
			
		}else{
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setDisplayZoomControls(true);
		}wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		// The only page is loaded from the L2 asset folder, the same folder PlanningL2 uses.
		wv.loadUrl("file:///android_asset/L2/"+planning_name[0]);
	}

}
