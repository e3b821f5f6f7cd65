/*
 * Presents an exam timetable, one asset page at a time, in a zoomable WebView, with home, previous
 * and next buttons. The page list and index_pln form the shared state. onCreate shows the first
 * entry, and the listeners keep the index within the list while reloading the view. If the list is
 * empty, a dialog offers only a button that closes the activity, and nothing is loaded.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

public class ExamsL3Activity extends Activity 
{
	/**
	 * Current page's index into planning_name. It starts at 0 and changes only through the up and
	 * down listeners.
	 */
	int index_pln = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exams_l3);
		
		// Final so the anonymous click listeners can read it; each entry names a file in the
		// PlanningExams2014 asset folder.
		final String[] planning_name = {};
		
		if (planning_name.length == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(ExamsL3Activity.this);
			
			builder.setTitle("Désolé :(");
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setMessage("Aucun Planning d'examen disponible pour le moment!");
			builder.setCancelable(true);
			builder.setPositiveButton("Accueil", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					finish(); 
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		else
			Toast.makeText(getApplicationContext(), "Planning Exams L1 - 2014", Toast.LENGTH_SHORT).show();
		  
		// Acceder au Webview (planning exam) 
		final WebView wv = (WebView) findViewById(R.id.examsView);
		 
		// Overview mode and display zoom controls are applied only above API 11.
		if ((!Build.VERSION.RELEASE.startsWith("1.")) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) ) 
		{ 
			wv.getSettings().setLoadWithOverviewMode(true); 
			wv.getSettings().setDisplayZoomControls(true); 
		}
		
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		
		if (planning_name.length != 0)
			wv.loadUrl("file:///android_asset/PlanningExams2014/"+ planning_name[0]);
		
	 
		/**
		 *   Boutons pour retourner à l'Accueil ou changer de page du planning
		 */
		
		/********************** Home de l'application ******************************/
		ImageButton returnHome = (ImageButton)findViewById(R.id.homeImgBtn);
		returnHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		/********************** Page précédente du planning ******************************/
	
		ImageButton btnUp = (ImageButton) findViewById(R.id.btn_up);
		btnUp.setOnClickListener(new View.OnClickListener() 
		{
			
			@SuppressWarnings("deprecation")
			public void onClick(View v) 
			{
				// Goes back only from index 1 or higher; at index 0 with 4 entries the toast shows
				// "Page 1/4".
				if (index_pln > 0 && planning_name.length > 0)
				{
					index_pln--;
					 wv.loadUrl("file:///android_asset/PlanningExams2014/"+ planning_name[index_pln]);
				}
				else
					Toast.makeText(getApplicationContext(), "Page "+ (index_pln + 1) +"/"+ planning_name.length, Toast.LENGTH_SHORT).show();
			}

		});

		/********************** Page suivante du planning ******************************/

		ImageButton btnDown = (ImageButton) findViewById(R.id.btn_down);
		btnDown.setOnClickListener(new View.OnClickListener() 
		{
			
			@SuppressWarnings("deprecation")
			public void onClick(View v) 
			{
				// Moves forward only while index_pln is under the last index; with 4 entries,
				// index 3 stays and the toast shows "Page 4/4".
				if (index_pln < (planning_name.length - 1) && planning_name.length > 0)
				{
					index_pln++;
					wv.loadUrl("file:///android_asset/PlanningExams2014/"+ planning_name[index_pln]);
				}
				
				else
					Toast.makeText(getApplicationContext(), "Page "+ (index_pln + 1) +"/"+ planning_name.length, Toast.LENGTH_SHORT).show();
			}

		});
	}
}
