/*
 * Home screen that shows a welcome dialog, applies the saved background and dock images, builds up
 * to three level tabs (Licence 1 to 3), and sends each button press to the matching schedule,
 * exam, calendar, map, about or settings screen. Most settings come from the "allPreferences"
 * file, while one-time flags live in "systemFile". onCreate reads the visibility toggles once, so
 * only a full relaunch picks up toggle changes. onResume re-applies the background images and
 * performs that relaunch when the "refresh" flag is set. Schedule and exam buttons also record the
 * last level opened, which the dock shortcuts later reuse.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener{
	/**
	 * Scratch value reused by each toggle check in onCreate; it only holds the toggle read most
	 * recently.
	 */
	boolean lastToggle;
	/**
	 * Preference file holding the toggles, favorites and background ids; "systemFile" below holds
	 * only the "refresh" and "stopAlert" flags.
	 */
	public String pref_File="allPreferences";
	public String system_file = "systemFile";
	//PREFERENCES
	SharedPreferences tabData;
	/**
	 * These handles all open pref_File, so they share one store and a write through one is visible
	 * through the others.
	 */
	SharedPreferences toggleData;
	SharedPreferences favoriteData;
	SharedPreferences dockData;
	SharedPreferences alertData;
	SharedPreferences systemData;
	SharedPreferences groupeSysData;
	
	TabHost mTabHost;//CREATE A TABHOST VARIABLE
	/**
	 * Favorite level string read from preferences by the dock shortcuts in onClick.
	 */
	String favoData;
	
	@Override
	protected void onResume() {
		systemData = getSharedPreferences(system_file,MODE_PRIVATE);
		Boolean refresh = systemData.getBoolean("refresh", false);
		
		favoriteData = getSharedPreferences(pref_File,MODE_PRIVATE);
		dockData = getSharedPreferences(pref_File,MODE_PRIVATE);
		// Some other screen sets "refresh" to ask for a rebuild: a new instance is started and
		// this one finished, so onCreate runs again and re-reads the tab and button toggles.
		if(refresh){
			startActivity(new Intent(MainActivity.this,MainActivity.class));
			finish();
			// Clearing the flag keeps the freshly started instance from relaunching itself again
			// in its own onResume.
			this.systemData.edit().putBoolean("refresh", false).commit();
		}
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainActivityLayout);
		// Backgrounds are stored as drawable resource ids; re-reading them on every resume shows a
		// changed choice as soon as the user returns, without recreating the activity.
		int favoColor = favoriteData.getInt("background",R.drawable.background_final_b_alone);
		mainLayout.setBackgroundResource(favoColor);
		LinearLayout dockLayout = (LinearLayout) findViewById(R.id.LinearLayoutDock);
		int favoDock = dockData.getInt("dock", R.drawable.dock_original);
		dockLayout.setBackgroundResource(favoDock);
		super.onResume();
	};
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_main);
			/**ALERT MESSAGE*/
			tabData = getSharedPreferences(pref_File,MODE_PRIVATE);
			toggleData = getSharedPreferences(pref_File,MODE_PRIVATE);
			favoriteData = getSharedPreferences(pref_File,MODE_PRIVATE);
			dockData = getSharedPreferences(pref_File,MODE_PRIVATE);
			alertData = getSharedPreferences(pref_File,MODE_PRIVATE);
			systemData = getSharedPreferences(system_file,MODE_PRIVATE);
			
			// The welcome dialog appears on each creation until the user presses "ENTRER" once.
			Boolean stopAlert = systemData.getBoolean("stopAlert", false);
			if(!stopAlert){
			 
			AlertDialog.Builder msgbuilder = new AlertDialog.Builder(MainActivity.this);
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.group_selector,(ViewGroup)findViewById(R.id.groupselector));
			msgbuilder.setView(view);
			// Cancelling with back dismisses the dialog without setting "stopAlert", so it shows
			// again next time.
			msgbuilder.setCancelable(true);
			msgbuilder.setNegativeButton("ENTRER", new DialogInterface.OnClickListener() {
				

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Persisting the flag here is what stops the dialog for good.
					systemData.edit().putBoolean("stopAlert", true).commit();
					dialog.dismiss();
					
				}
			});
			msgbuilder.setPositiveButton("QUITTER", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// "QUITTER" closes the home screen instead of entering.
					MainActivity.this.finish();
					
				}
			});
			
			
			msgbuilder.show();
						
			}
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainActivityLayout);
			LinearLayout dockLayout = (LinearLayout) findViewById(R.id.LinearLayoutDock);
			LinearLayout tabL1 = (LinearLayout) findViewById(R.id.tabL1);
			LinearLayout tabL2 = (LinearLayout) findViewById(R.id.tabL2);
			LinearLayout tabL3 = (LinearLayout) findViewById(R.id.tabL3);
			
			// onResume applies these same two preferences again right after onCreate.
			int favoColor = favoriteData.getInt("background",R.drawable.background_final_b_alone);
			mainLayout.setBackgroundResource(favoColor);
			
			int favoDock = dockData.getInt("dock", R.drawable.dock_original);
			dockLayout.setBackgroundResource(favoDock);
			
			/**Buttons*/
			Button bTemps1 = (Button) findViewById(R.id.emploiTempsL1);
			Button bTempsTic1 = (Button) findViewById(R.id.bPlanningTIC);
			Button bExam1 = (Button) findViewById(R.id.planningExamenL1);
			Button bCalend1 = (Button) findViewById(R.id.calendrierL1);
			
			Button bTemps2 = (Button) findViewById(R.id.emploiTempsL2);
			Button bTempsTp2 = (Button) findViewById(R.id.planningTpL2);
			Button bExam2 = (Button) findViewById(R.id.planningExamenL2);
			Button bCalend2 = (Button) findViewById(R.id.calendrierL2);
			
			Button bTemps3 = (Button) findViewById(R.id.emploiTempsL3);
			Button bTempsJournalier3 = (Button) findViewById(R.id.planningJournalierL3);
			Button bTempsParcous3 = (Button) findViewById(R.id.planningParcousL3);
			Button bExam3 = (Button) findViewById(R.id.planningExamenL3);
			Button bCalend3 = (Button) findViewById(R.id.calendrierL3);
			
			Button bAboutUs = (Button) findViewById(R.id.aboutUs);
			
			ImageButton edtB = (ImageButton) findViewById(R.id.ibEdt);
			ImageButton examB = (ImageButton) findViewById(R.id.ibExams);
			ImageButton settB = (ImageButton) findViewById(R.id.ibParam);
			ImageButton mapUni = (ImageButton) findViewById(R.id.ibMapFac);
			
			//Listeners devices buttons=============
			bTemps1.setOnClickListener(this);
			bTempsTic1.setOnClickListener(this);
			bExam1.setOnClickListener(this);
			bCalend1.setOnClickListener(this);
			
			bTemps2.setOnClickListener(this);
			bTempsTp2.setOnClickListener(this);
			bExam2.setOnClickListener(this);
			bCalend2.setOnClickListener(this);
			
			bTemps3.setOnClickListener(this);
			bTempsJournalier3.setOnClickListener(this);
			bTempsParcous3.setOnClickListener(this);
			bExam3.setOnClickListener(this);
			bCalend3.setOnClickListener(this);
			
			bAboutUs.setOnClickListener(this);
			
			edtB.setOnClickListener(this);
			examB.setOnClickListener(this);
			settB.setOnClickListener(this);
			mapUni.setOnClickListener(this);
			
			// Each toggle defaults to true, so a missing key leaves everything visible; a false
			// value hides that kind of button at all three levels with GONE, which also frees its
			// space.
			lastToggle = toggleData.getBoolean("togglealertes", true);				
				lastToggle = toggleData.getBoolean("toggleedt", true);
				if(lastToggle){
					
					
				}else{
					bTemps1.setVisibility(View.GONE);
					bTempsTic1.setVisibility(View.GONE);
					
					bTemps2.setVisibility(View.GONE);
					bTempsTp2.setVisibility(View.GONE);
					
					bTemps3.setVisibility(View.GONE);
					bTempsJournalier3.setVisibility(View.GONE);
					bTempsParcous3.setVisibility(View.GONE);
					
				}
				
				lastToggle = toggleData.getBoolean("toggleexams", true);
				if(lastToggle){
					
					
				}else{
					bExam1.setVisibility(View.GONE);
					bExam2.setVisibility(View.GONE);
					bExam3.setVisibility(View.GONE);
					
				}
				lastToggle = toggleData.getBoolean("togglecalendar", true);
				if(lastToggle){
					
				}else{
					bCalend1.setVisibility(View.GONE);
					bCalend2.setVisibility(View.GONE);
					bCalend3.setVisibility(View.GONE);
					
				}
				
				// setup() is called on the TabHost before each addTab. Tabs are added in L1, L2,
				// L3 order, each only when enabled. A disabled level never becomes a tab, and its
				// content layout is hidden so it does not show under the tab bar.
				lastToggle = toggleData.getBoolean("toggleL1", true);
				if(lastToggle){
					mTabHost = (TabHost) findViewById(R.id.tabhost);
					mTabHost.setup();
					//Licence 1 tab
					TabSpec tab1 = mTabHost.newTabSpec("TagL1");
					tab1.setContent(R.id.tabL1);//The tab content
					tab1.setIndicator("Licence 1");
					mTabHost.addTab(tab1);
				}else{
					tabL1.setVisibility(View.GONE);
					
				}
				lastToggle = toggleData.getBoolean("toggleL2", true);
				if(lastToggle){
					mTabHost = (TabHost) findViewById(R.id.tabhost);
					mTabHost.setup();
					//Licence 2 tab
					TabSpec tab2 = mTabHost.newTabSpec("TagL2");
					tab2.setContent(R.id.tabL2);//The tab content
					tab2.setIndicator("Licence 2");
					mTabHost.addTab(tab2);
					
				}else{
					tabL2.setVisibility(View.GONE);
					
				}
				lastToggle = toggleData.getBoolean("toggleL3", true);
				if(lastToggle){
					mTabHost = (TabHost) findViewById(R.id.tabhost);
					mTabHost.setup();
					//Licence 3 tab
					TabSpec tab3 = mTabHost.newTabSpec("TagL3");
					tab3.setContent(R.id.tabL3);//The tab content
					tab3.setIndicator("Licence 3");
					mTabHost.addTab(tab3);
					
				}else{
					tabL3.setVisibility(View.GONE);
					
				}
				
	}
		
	
	
	@Override
	public void onClick(View v) {
		// Starts the screen that matches the pressed view. Schedule and exam buttons also commit
		// their level to "favoriteEdt" or "favoriteExam", which the dock buttons below read back.
		switch(v.getId()){
		case R.id.emploiTempsL1:
			startActivity( new Intent(MainActivity.this,PlanningL1.class));
			
			// The TIC planning also records "L1", so the schedule shortcut later opens PlanningL1,
			// not the TIC screen.
			favoriteData.edit().putString("favoriteEdt", "L1").commit();
			break;
		case R.id.bPlanningTIC:
			startActivity(new Intent(MainActivity.this,Planning_TIC_L1.class));
			
			favoriteData.edit().putString("favoriteEdt", "L1").commit();
			break;
		// All three calendar buttons open the same CalendrierLicence screen and record no
		// favorite.
		case R.id.calendrierL1:
			startActivity(new Intent(MainActivity.this, CalendrierLicence.class));
			break;
		case R.id.planningExamenL1:
			startActivity(new Intent(MainActivity.this,ExamsL1Activity.class));
			
			favoriteData.edit().putString("favoriteExam", "L1").commit();
			break;
		case R.id.emploiTempsL2:
			startActivity( new Intent(MainActivity.this,PlanningL2.class));
			
			favoriteData.edit().putString("favoriteEdt", "L2").commit();
			break;
		case R.id.planningTpL2:
			startActivity(new Intent(MainActivity.this,PlanningL2TP.class));
			
			favoriteData.edit().putString("favoriteEdt", "L2").commit();
			break;
		case R.id.calendrierL2:
			startActivity(new Intent(MainActivity.this, CalendrierLicence.class));
			break;
		case R.id.planningExamenL2:
			startActivity(new Intent(MainActivity.this,ExamsL2Activity.class));
			
			SharedPreferences.Editor editorL2 = favoriteData.edit();
			editorL2.putString("favoriteExam","L2");
			editorL2.commit();
			break;
		case R.id.emploiTempsL3:
			startActivity( new Intent(MainActivity.this,PlanningL3.class));
			
			SharedPreferences.Editor editorL3 = favoriteData.edit();
			editorL3.putString("favoriteEdt", "L3");
			editorL3.commit();
			break;
		case R.id.planningJournalierL3:
			startActivity(new Intent(MainActivity.this,PlanningL3Journalier.class));
			
			SharedPreferences.Editor editorL3j = favoriteData.edit();
			editorL3j.putString("favoriteEdt", "L3");
			editorL3j.commit();
			break;
		case R.id.planningParcousL3:
			startActivity(new Intent(MainActivity.this,PlanningMatiereL3.class));
			
			SharedPreferences.Editor editorL3par = favoriteData.edit();
			editorL3par.putString("favoriteEdt", "L3");
			editorL3par.commit();
			break;
		case R.id.calendrierL3:
			startActivity(new Intent(MainActivity.this, CalendrierLicence.class));
			break;
		case R.id.planningExamenL3:
			startActivity(new Intent(MainActivity.this,ExamsL3Activity.class));
			
			SharedPreferences.Editor editorExamL3 = favoriteData.edit();
			editorExamL3.putString("favoriteExam", "L3");
			editorExamL3.commit();
			break;
			
		case R.id.aboutUs:
			startActivity(new Intent(MainActivity.this,AboutUsActivity.class));
			break;
		case R.id.ibEdt:
			// The default text doubles as the toast message. With nothing saved, favoData is
			// "Aucun Planning Favoris!", matches none of L1, L2 or L3, and is shown as is. With
			// "L2" saved, PlanningL2 opens.
			favoData = favoriteData.getString("favoriteEdt", "Aucun Planning Favoris!");
			if (favoData.equals("L1")){
				startActivity(new Intent(MainActivity.this,PlanningL1.class));
			}else if(favoData.equals("L2")){
				startActivity(new Intent(MainActivity.this,PlanningL2.class));
			}else if(favoData.equals("L3")){
				startActivity(new Intent(MainActivity.this,PlanningL3.class));
			}else{
				Toast.makeText(getApplicationContext(), favoData, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ibMapFac:
			startActivity(new Intent(MainActivity.this,MapUniv.class));
			break;
		case R.id.ibExams:
			// Works like the schedule shortcut, but uses "favoriteExam" and the three exam
			// screens.
			favoData = favoriteData.getString("favoriteExam", "Aucun Exam Favoris!");
			if (favoData.equals("L1")){
				startActivity(new Intent(MainActivity.this,ExamsL1Activity.class));
			}else if(favoData.equals("L2")){
				startActivity(new Intent(MainActivity.this,ExamsL2Activity.class));
			}else if(favoData.equals("L3")){
				startActivity(new Intent(MainActivity.this,ExamsL3Activity.class));
			}else{
				Toast.makeText(getApplicationContext(), favoData, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ibParam:
			startActivity(new Intent(MainActivity.this,SettingActivity.class));
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
}
