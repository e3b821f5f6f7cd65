/*
 * Shows the two-page Licence 2 general schedule from assets in a WebView, split into Monday to
 * Wednesday and Thursday to Saturday. The current URL is saved in onStop and restored in onCreate,
 * using its own preference file, "MyPlanning", instead of the shared "allPreferences".
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class PlanningL2 extends Activity implements View.OnClickListener {
	//SAving infos
	String linkToPlanning;
	String[] planning_names = { "pg_l2_1.png","pg_l2_2.png" };// names of planning pictures
	/**
	 * Static, so this file name is the same for every instance; the saved page lives apart from
	 * the home screen's settings.
	 */
	public static String pref_File = "MyPlanning";
	WebView wv;
	SharedPreferences planningData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planning_l2);
		planningData = getSharedPreferences(pref_File,MODE_PRIVATE);
		linkToPlanning = "file:///android_asset/L2/";
		wv = (WebView) findViewById(R.id.planningL2View);
		Button bPrevious = (Button) findViewById(R.id.buttonPreviousL2);
		bPrevious.setOnClickListener(this);
		
		Button bNext = (Button) findViewById(R.id.buttonNextL2);
		bNext.setOnClickListener(this);
		
		ImageButton bReturn = (ImageButton) findViewById(R.id.homeIBtn);
		bReturn.setOnClickListener(this);
		if(Build.VERSION.RELEASE.startsWith("1.")||Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB){
			
		}else{
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setDisplayZoomControls(true);
		}
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		if(planning_names.length !=0){
		String lastPlanningL2 = planningData.getString("lastPlanningL2",linkToPlanning+planning_names[0]);
		Toast.makeText(getApplicationContext(), "Planning G\u00e9n\u00e9rale L2!", Toast.LENGTH_SHORT).show();
		wv.loadUrl(lastPlanningL2);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeIBtn:
			finish();
			break;
		case R.id.buttonPreviousL2:
				wv.loadUrl(linkToPlanning + planning_names[0]);
				// Each button loads a fixed page, and its toast names the days that page covers.
				Toast.makeText(getApplicationContext(), "Lundi \u00e0 Mercredi", Toast.LENGTH_SHORT).show();
			break;
		case R.id.buttonNextL2:
			wv.loadUrl(linkToPlanning + planning_names[1]);
			Toast.makeText(getApplicationContext(), "Jeudi \u00e0 Samedi", Toast.LENGTH_SHORT).show();
		default:
		}
	}
	@Override
	protected void onStop() {
		// Saving the current URL here lets the next onCreate reopen the same half of the week.
		planningData = getSharedPreferences(pref_File,MODE_PRIVATE);
		SharedPreferences.Editor edit = planningData.edit();
		String url = wv.getUrl();
		edit.putString("lastPlanningL2", url).commit();
		super.onStop();
	}
	
}
