/*
 * Shows the two-page daily L3 schedule from bundled asset images in a WebView and remembers the
 * page last shown. onCreate reads the saved URL from the "MyPlanning" preferences, which
 * PlanningMatiereL3 also writes under its own key, and loads it. The up and down buttons switch
 * between the two fixed pages, home closes the screen and info opens a dialog. onStop writes the
 * WebView's current URL back, so the next onCreate resumes on that page.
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
import android.widget.ImageButton;
import android.widget.Toast;

public class PlanningL3Journalier extends Activity implements View.OnClickListener {
	
	public static String pref_File = "MyPlanning";
	SharedPreferences planningData;
	
    String[] planning_names = {"planningJournalier1.png", "planningJournalier2.png"};
    /**
     * Asset folder prefix, set in onCreate before any URL is built from it.
     */
    String  linkToPlanning;

	WebView wv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planning_l3_journalier);
		
		planningData = getSharedPreferences(pref_File, MODE_PRIVATE);
		linkToPlanning = "file:///android_asset/L3/";
		
		wv = (WebView) findViewById(R.id.planningView);
		
		if(!Build.VERSION.RELEASE.startsWith("1.") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
		      wv.getSettings().setLoadWithOverviewMode(true);
		      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		         wv.getSettings().setDisplayZoomControls(true);
		   }
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		
		ImageButton bPrevious = (ImageButton) findViewById(R.id.btn_up);
		bPrevious.setOnClickListener(this);
 
		ImageButton bNext = (ImageButton) findViewById(R.id.btn_down);
		bNext.setOnClickListener(this);
		
		ImageButton returnIBtn = (ImageButton) findViewById(R.id.homeImgBtn);
		returnIBtn.setOnClickListener(this);
		
		ImageButton binfo = (ImageButton) findViewById(R.id.info);
		binfo.setOnClickListener(this);
	        
        if(planning_names.length != 0){		
			String lastPlanningL3 = planningData.getString("lastPlanningJourL3", linkToPlanning+planning_names[0]);
			Toast.makeText(getApplicationContext(), "Planning Journalier L3!", Toast.LENGTH_SHORT).show();
			wv.loadUrl(lastPlanningL3);
        }
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_up:
		     // Page numbers are fixed per button, not counted from the current page; with two
		     // names this reads "Page 1/2".
		     Toast.makeText(getApplicationContext(), "Page 1/"+planning_names.length, Toast.LENGTH_SHORT).show();
		     wv.loadUrl(linkToPlanning+planning_names[0]);
		     break;
		case R.id.btn_down:
		     Toast.makeText(getApplicationContext(), "Page 2/"+planning_names.length, Toast.LENGTH_SHORT).show();
		     // Needs planning_names to hold at least two entries.
		     wv.loadUrl(linkToPlanning+planning_names[1]);
		     break;
		case R.id.homeImgBtn:
		     finish();
		     break;
		case R.id.info:
	    	 AlertDialog.Builder msgbuilder = new AlertDialog.Builder(this);
	    	 msgbuilder.setIcon(android.R.drawable.star_big_on);
	 		 msgbuilder.setTitle("Planning par Parcours");
	 		 msgbuilder.setMessage("Ici vous pouvez consulter le planning journalier de la Licence 3!");
	 		 msgbuilder.setCancelable(true);
	 		 msgbuilder.setNegativeButton("Fermer",
	 				new DialogInterface.OnClickListener() {
	 					public void onClick(DialogInterface dialog, int id) {
		 				dialog.dismiss();
	 			     }
	 			});
	 		 msgbuilder.show();
	         break;
		}
	}
	
	@Override
	protected void onStop(){
		planningData = getSharedPreferences(pref_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = planningData.edit();
            // commit writes synchronously before the activity stops; the stored value is whatever
            // URL the WebView holds at that moment, including one restored at start.
            editor.putString("lastPlanningJourL3", wv.getUrl()).commit();
            super.onStop();
    }
}
