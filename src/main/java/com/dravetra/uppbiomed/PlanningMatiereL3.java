/*
 * Lets the user pick one of ten L3 course-track schedules, each a bundled image under the L3
 * assets folder, and shows it in a zoomable WebView. onCreate restores the last viewed URL from
 * the "MyPlanning" preferences key "lastPlanningParcoursL3", falling back to the first image. It
 * then wires the home, info and ten subject buttons to the single onClick switch. Each subject
 * button loads the array entry at its fixed index, and onStop stores the WebView's current URL so
 * the choice survives until the next launch.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

public class PlanningMatiereL3 extends Activity implements View.OnClickListener{
		
	public static String pref_File = "MyPlanning";
	SharedPreferences planningData;
	WebView wv;
	
    /**
     * Order matters: onClick addresses these entries by index 0 to 9, so inserting or reordering
     * an entry changes which schedule each button opens.
     */
    String[] planning_name = {"p_biochimie.png",
   		                      "p_biotech.png",
		                      "p_chimie.png",
		                      "p_chimie_verte.png",
			                  "p_ergonomie.png",
			                  "p_genetique_2.png",
			                  "p_neurobiologie.png",
			                  "p_infectiologie_all.png",
			                  "p_physiologie.png",
			                  "p_signalisation2.png" };
    String linkToPlanning;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_planning_matiere_l3);
		
		planningData = getSharedPreferences(pref_File, MODE_PRIVATE);
		linkToPlanning = "file:///android_asset/L3/"; 
		
		wv = (WebView) findViewById(R.id.planningView);
		// Unlike the other planning screens, the API check is nested inside the release check,
		// with the same effect of requiring a level above HONEYCOMB.
		if(!Build.VERSION.RELEASE.startsWith("1.")) {
		    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    if (currentapiVersion > android.os.Build.VERSION_CODES.HONEYCOMB){
		          wv.getSettings().setLoadWithOverviewMode(true);
		          wv.getSettings().setDisplayZoomControls(true);
		    }
		}
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		
		String lastPlanParcoursL3 = planningData.getString("lastPlanningParcoursL3", linkToPlanning+planning_name[0]);
		wv.loadUrl(lastPlanParcoursL3);
		
		
		
		ImageButton info = (ImageButton) findViewById(R.id.info);
		info.setOnClickListener(this);
		
		 ImageButton rtn_btn = (ImageButton) findViewById(R.id.homeImgBtn);
	   	 rtn_btn.setOnClickListener(this);
	   	 
	   	 // Each button below must also have a case in onClick, otherwise tapping it does nothing.
	   	 Button bBioChimie = (Button) findViewById(R.id.buttonBioChimie);
	   	    bBioChimie.setOnClickListener(this);
	   	 Button bBioTech = (Button) findViewById(R.id.buttonBioTech);
	   	    bBioTech.setOnClickListener(this);
	   	 Button bChimie = (Button) findViewById(R.id.buttonChimie);
	   		 bChimie.setOnClickListener(this);
	   	 Button bChimieVerte = (Button) findViewById(R.id.buttonChimieVerte);
	   		 bChimieVerte.setOnClickListener(this);	  
	   	 Button bErgonomie = (Button) findViewById(R.id.buttonErgonomie);
	   		 bErgonomie.setOnClickListener(this);	   	 
	   	 Button bGenetique = (Button) findViewById(R.id.buttonGenetique);
	   		 bGenetique.setOnClickListener(this);
	   	 Button bNeuroBiologie = (Button) findViewById(R.id.buttonNeuroBiologie);
	   		 bNeuroBiologie.setOnClickListener(this);
	   	 Button bInfectiologie = (Button) findViewById(R.id.buttonInfectiologie);
	   		 bInfectiologie.setOnClickListener(this);
	   	 Button bPhysio = (Button) findViewById(R.id.buttonPhysiologie);
	   		 bPhysio.setOnClickListener(this);
	   	 Button bSignal = (Button) findViewById(R.id.buttonSignalisation);
	   		 bSignal.setOnClickListener(this);
	   		 		
	}

	/**
	 * Returning true lets the inflated menu be displayed.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.planning_matiere_l3, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		// Home closes the activity; the shown schedule is still saved by onStop as the activity
		// stops.
		case R.id.homeImgBtn:
			finish();
			break;
		case R.id.info:
			// A new builder is created on each tap, so every press opens a fresh dialog.
			AlertDialog.Builder msgbuilder = new AlertDialog.Builder(this);
		 		// Set Alert dialog Box ICON,TITLE
		         msgbuilder.setIcon(android.R.drawable.star_big_on);
		 		 msgbuilder.setTitle("Planning par Parcours");
		 		 // The saving described here is done in onStop, not when a button is pressed.
		 		 msgbuilder.setMessage("Vous pouvez consulter les plannings de tous les parcours, il suffit de cliquer sur le parcours de votre choix."
		 		 		+ " L'appli enregistre le planning du parcours que vous avez consulté en dernier.");
		 		 msgbuilder.setCancelable(true);
		 		 msgbuilder.setNegativeButton("Fermer",
		 				new DialogInterface.OnClickListener() {
		 					public void onClick(DialogInterface dialog, int id) {
			 				dialog.dismiss();
		 			     }
		 			});
		 		 msgbuilder.show();
		 		 break;
		 		 
		// The button-to-index mapping follows the array order; for example, buttonGenetique uses
		// index 5, p_genetique_2.png.
		case R.id.buttonBioChimie:
			wv.loadUrl(linkToPlanning+planning_name[0]);
			break;
		case R.id.buttonBioTech:
			wv.loadUrl(linkToPlanning+planning_name[1]);
			break;
		case R.id.buttonChimie:
			wv.loadUrl(linkToPlanning+planning_name[2]);
			break;
		case R.id.buttonChimieVerte:
			wv.loadUrl(linkToPlanning+planning_name[3]);
			break;
		case R.id.buttonErgonomie:
			wv.loadUrl(linkToPlanning+planning_name[4]);
			break;
		case R.id.buttonGenetique:
			wv.loadUrl(linkToPlanning+planning_name[5]);
			break;
		case R.id.buttonNeuroBiologie:
			wv.loadUrl(linkToPlanning+planning_name[6]);
			break;
		case R.id.buttonInfectiologie:
			wv.loadUrl(linkToPlanning+planning_name[7]);
			break;
		case R.id.buttonPhysiologie:
			wv.loadUrl(linkToPlanning+planning_name[8]);
			break;
		case R.id.buttonSignalisation:
			wv.loadUrl(linkToPlanning+planning_name[9]);
			break;
		}
		
	}
	
	@Override
	protected void onStop() {
		// Uses the preferences instance opened in onCreate; the last loaded URL replaces any
		// earlier value, and commit writes it before the activity stops.
		SharedPreferences.Editor editorM = planningData.edit();
		editorM.putString("lastPlanningParcoursL3", wv.getUrl());
		editorM.commit();
		super.onStop();
	}

}
