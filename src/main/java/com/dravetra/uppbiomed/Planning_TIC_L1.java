/*
 * Shows the two-page L1 ICT schedule from images in the L1 assets folder in a zoomable WebView and
 * keeps the page last viewed. onCreate restores the URL saved under "lastPlanningTICL1" in the
 * "allPreferences" file, defaulting to the first page. The previous, next and home buttons go
 * through the activity's onClick, while the info button has its own anonymous listener that builds
 * an explanatory dialog. onStop saves the WebView's current URL for the next start.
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
import android.widget.Toast;

public class Planning_TIC_L1 extends Activity implements View.OnClickListener{
	
	/**
	 * Unlike the L3 screens, this preference file is separate from "MyPlanning", so its saved page
	 * is kept apart from theirs.
	 */
	public String pref_File = "allPreferences";
	SharedPreferences favoritePlanningL1;
	AlertDialog.Builder builder;
	
	WebView wv;
	String[] planning_names = {"ptic_l1_1.png", "ptic_l1_2.png"};
    String  linkToPlanning;
    
    Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_planning__tic__l1);
		
		favoritePlanningL1 = getSharedPreferences(pref_File, MODE_PRIVATE);
		wv = (WebView) findViewById(R.id.planningView);
		
		linkToPlanning = "file:///android_asset/L1/"; 
		
		Button btnPrevious = (Button) findViewById(R.id.buttonPrevious);
		Button btnNext = (Button) findViewById(R.id.buttonNext);
		ImageButton btnHome = (ImageButton) findViewById(R.id.homeIBtn);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		
		if(!Build.VERSION.RELEASE.startsWith("1.") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
		      wv.getSettings().setLoadWithOverviewMode(true);
		      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
		         wv.getSettings().setDisplayZoomControls(true);
		      }
		   }
		wv.getSettings().setUseWideViewPort(true);
		// Overview mode is enabled here on every version, not only past the HONEYCOMB check above.
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setBuiltInZoomControls(true);
		
		if(planning_names.length != 0){
			String lastPlanningL1 = favoritePlanningL1.getString("lastPlanningTICL1", linkToPlanning+planning_names[0]);
			Toast.makeText(Planning_TIC_L1.this, "Planning TIC L1", Toast.LENGTH_LONG).show();
			wv.loadUrl(lastPlanningL1);
		}
		
		ImageButton info_btn = (ImageButton) findViewById(R.id.info);
		// Handled here instead of in the activity's onClick, which has no case for R.id.info.
		info_btn.setOnClickListener(new View.OnClickListener() {
		    @Override
			public void onClick(View v) {
               		
		    	    // The builder field is replaced on each tap, so each dialog is built fresh.
		    	    builder = new AlertDialog.Builder(Planning_TIC_L1.this);
				    builder.setTitle("Juste pour info :)");
				    builder.setIcon(android.R.drawable.ic_dialog_info);
				    builder.setMessage("Cette Page regroupe le planning TIC de la Licence 1 BioMedical pour l'annee 2014\n\n"
				    		           + "! Sur certains vieux appareils android le planning pourrait etre difficilement visible ! Essayez de mettre a jour votre telephone !\n\n"
				    		           + "{ Vous pouvez zoomer a l'aide de vos doigts ou a l'aide des loupes }");
				    builder.setCancelable(true);
				    builder.setPositiveButton("Fermer", new DialogInterface.OnClickListener() {
					   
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

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.planning__tic__l1, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Previous and next jump to fixed pages rather than stepping: pressing next twice stays on
		// ptic_l1_2.png and shows "Page 2/2" again.
		case R.id.buttonPrevious:
		     wv.loadUrl(linkToPlanning+planning_names[0]);
		     Toast.makeText(getApplicationContext(), "Page 1/"+planning_names.length, Toast.LENGTH_SHORT).show();
			 break;
		case R.id.buttonNext:
		     wv.loadUrl(linkToPlanning+planning_names[1]);
		     Toast.makeText(getApplicationContext(), "Page 2/"+planning_names.length, Toast.LENGTH_SHORT).show();
		     break;
		case R.id.homeIBtn:
			 finish();
			 break;
		}
	}
	
	@Override
	protected void onStop() {
		// Reopens the same "allPreferences" file; the WebView's URL at stop time overwrites the
		// saved page, and commit writes it immediately.
		favoritePlanningL1 = getSharedPreferences(pref_File, MODE_PRIVATE);
		 SharedPreferences.Editor editorM = favoritePlanningL1.edit();
		 editorM.putString("lastPlanningTICL1", wv.getUrl());
		 editorM.commit();
		 super.onStop();
	}
}
