/*
 * Shows the two-page Licence 1 general schedule as asset images in a WebView. It remembers which
 * page was last shown: onStop saves the WebView's current URL under "lastPlanningL1" in
 * "allPreferences", and onCreate reloads that URL. The Previous and Next buttons switch between
 * the pages, and the home button closes the screen. The info button opens a dialog about the
 * schedule and zooming.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class PlanningL1 extends Activity implements View.OnClickListener {
	//SAving infos
	String[] planning_names = { "pg_l1_1.png", "pg_l1_2.png"};// names of planning pictures
	String linkToPlanning;
	public String pref_File = "allPreferences";
	SharedPreferences favoritePlanningL1;
	Toast toast;
	AlertDialog.Builder builder;
	WebView wv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planning_l1);
		favoritePlanningL1 = getSharedPreferences(pref_File,MODE_PRIVATE);
		
		wv = (WebView) findViewById(R.id.planningView);
		// Asset folder for the L1 pages; the name of each page is appended to it to build its URL.
		linkToPlanning = "file:///android_asset/L1/";
		Button btnPrevious = (Button) findViewById(R.id.buttonPrevious);
		Button btnNext = (Button) findViewById(R.id.buttonNext);
		
		ImageButton btnHome = (ImageButton) findViewById(R.id.homeIBtn);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		if(Build.VERSION.RELEASE.startsWith("1.")||Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB){
			
		}else{
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setDisplayZoomControls(true);
		}
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setBuiltInZoomControls(true);
		if(planning_names.length!=0){
			String lastPlanningL1 = favoritePlanningL1.getString("lastPlanningL1",linkToPlanning+planning_names[0]);
			Toast.makeText(this, "Planning General L1", Toast.LENGTH_LONG).show();
			wv.loadUrl(lastPlanningL1);
		}
		ImageButton info_btn = (ImageButton) findViewById(R.id.info);
		info_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				builder = new AlertDialog.Builder(PlanningL1.this);
				builder.setTitle("Juste pour info");
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage("Cette Page regroupe le planning G\u00e9n\u00e9rale de la Licence 1 BioMedical pour l'annee 2014" +
						"\n\n! Sur certains vieux appareils android le planning pourrait etre difficilement visible ! " +
						"Essayez de mettre a jour votre telephone !" +
						"\n\n{ Vous pouvez zoomer a l'aide de vos doigts ou a l'aide des loupes }");
				builder.setCancelable(true);
				builder.setPositiveButton("Fermer",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.buttonPrevious:
			
				// Previous and Next load fixed pages (index 0 and 1) rather than stepping, so
				// repeated presses stay on the same page; the toast shows that page against the
				// array length, e.g. "Page 2/2".
				wv.loadUrl(linkToPlanning + planning_names[0]);
				Toast.makeText(getApplicationContext(),"Page 1/"+planning_names.length, Toast.LENGTH_SHORT).show();
			break;
		case R.id.buttonNext:
				wv.loadUrl(linkToPlanning + planning_names[1]);
				Toast.makeText(getApplicationContext(),"Page 2/"+planning_names.length, Toast.LENGTH_SHORT).show();
			break;
		case R.id.homeIBtn:
			finish();
			break;
		default:
		}
	}
	@Override
	protected void onStop() {
		favoritePlanningL1 = getSharedPreferences(pref_File,MODE_PRIVATE);
		SharedPreferences.Editor e = favoritePlanningL1.edit();
		// Whatever the WebView shows when the screen stops becomes the starting page the next time
		// it opens.
		String url = wv.getUrl();
		e.putString("lastPlanningL1", url);
		e.commit();
		super.onStop();
	}
}
