/*
 * Lets the user choose which home-screen tabs and buttons are shown, a background colour and a
 * dock style, and stores each choice at once in private shared preferences. onCreate reads the
 * saved values to set the toggle buttons and radio groups. The click listeners made in
 * toggleButtons and the onCheckedChanged callback then write new values back as the user changes
 * them. Toggle states, background and dock live in the "allPreferences" file, which Splash also
 * reads for its background. Every toggle change also sets a "refresh" flag in "systemFile". The
 * options menu only opens an info dialog.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

public class SettingActivity extends Activity implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Preference file names; each is opened through several fields below, so different fields
	 * point at the same stored data.
	 */
	public String system_file="systemFile";
	public String pref_File="allPreferences";
	
	/**
	 * systemData and groupeSysData both open "systemFile"; toggleData, favoriteData and dockData
	 * all open "allPreferences", so a key written through one of them is visible through the
	 * others.
	 */
	SharedPreferences systemData;
	SharedPreferences groupeSysData;
	SharedPreferences toggleData;
	SharedPreferences favoriteData;
	SharedPreferences dockData;
	
	RadioGroup colorGrp;
	RadioGroup dockGrp;
	RadioButton radioDefault;
	RadioButton radioRed;
	RadioButton radioGreen;
	RadioButton radioPurple;
	RadioButton radioDarkgreen;
	RadioButton radioClearblue;
	RadioButton radioDockDefault;
	RadioButton radioDockBois;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		systemData= getSharedPreferences(system_file,Context.MODE_PRIVATE);
		groupeSysData= getSharedPreferences(system_file,Context.MODE_PRIVATE);
		toggleData=getSharedPreferences(pref_File,Context.MODE_PRIVATE);
		favoriteData=getSharedPreferences(pref_File,Context.MODE_PRIVATE);
		dockData=getSharedPreferences(pref_File,Context.MODE_PRIVATE);
		
		groupeSysData.getString("groupeSelected","");
		
		// Each call binds one toggle to the key "toggle" plus the given id, for example
		// "toggleL1"; the type argument only changes the wording of the toast.
		toggleButtons(R.id.tgLicence1,"L1","tab");
		toggleButtons(R.id.tgLicence2,"L2","tab");
		toggleButtons(R.id.tgLicence3,"L3","tab");
		toggleButtons(R.id.tbEdt,"edt","button");
		toggleButtons(R.id.tbExams,"exams","button");
		toggleButtons(R.id.tbCalendar,"calendar","button");
		
		colorGrp=(RadioGroup) findViewById(R.id.radioGroupColor);
		radioDefault=(RadioButton) findViewById(R.id.radioDefault);
		radioRed=(RadioButton) findViewById(R.id.radioRouge);
		radioGreen=(RadioButton) findViewById(R.id.radioGreen);
		radioDarkgreen=(RadioButton) findViewById(R.id.radioDarkgreen);
		radioClearblue=(RadioButton) findViewById(R.id.radioClearblue);
		radioPurple=(RadioButton) findViewById(R.id.radioPurple);
		
		// The listener is set before check(), so restoring the saved choice below also runs
		// onCheckedChanged and commits the same value again.
		colorGrp.setOnCheckedChangeListener(this);
		
		// The stored value is a drawable resource id, defaulting to the plain background when
		// nothing is saved yet; a stored value matching no case leaves no colour button checked.
		int lastRadioColor=favoriteData.getInt("background", R.drawable.background_final_b_alone);

		switch (lastRadioColor) {
			case R.drawable.background_final_b_alone:
				colorGrp.check(R.id.radioDefault);
				break;
			case R.drawable.background_rouge:
				colorGrp.check(R.id.radioRouge);
				break;
			case R.drawable.background_pomme:
				colorGrp.check(R.id.radioGreen);
				break;
			case R.drawable.background_vertfonce:
				colorGrp.check(R.id.radioDarkgreen);
				break;
			case R.drawable.background_violet:
				colorGrp.check(R.id.radioPurple);
				break;
			case R.drawable.background_bleuclaire:
				colorGrp.check(R.id.radioClearblue);
				break;
		}
		
		dockGrp=(RadioGroup) findViewById(R.id.radioGroupDocks);
		radioDockDefault=(RadioButton) findViewById(R.id.radioDockDefault);
		radioDockBois=(RadioButton) findViewById(R.id.radioDockBois);
		
		dockGrp.setOnCheckedChangeListener(this);
		
		// Same restore as the colour group: the default is dock_original, and an unknown stored id
		// checks nothing.
		int lastRadioDock=dockData.getInt("dock", R.drawable.dock_original);
		
		switch (lastRadioDock) {
			case R.drawable.dock_original:
				dockGrp.check(R.id.radioDockDefault);
				break;
			case R.drawable.dock_wood:
				dockGrp.check(R.id.radioDockBois);
				break;
		}
		
	}
	
	/**
	 * The saved state defaults to true, so on first launch every toggle starts on; a stored false
	 * only skips setChecked, leaving the button as the layout declares it.
	 */
	public void toggleButtons(int tButton_layout_id, final String id, final String type){
		final ToggleButton tButton_name= (ToggleButton) findViewById(tButton_layout_id);
		
		boolean lastToggle=toggleData.getBoolean("toggle"+id, true);
		
		if(lastToggle){
			tButton_name.setChecked(true);
		}
		
		tButton_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ToggleButton flips its checked state before the click listener runs, so
				// isChecked here is the state the user just chose.
				if(tButton_name.isChecked()){
					if(type=="tab"){
						Toast.makeText(getApplicationContext(), "Onglet "+id+" activé", Toast.LENGTH_SHORT).show();
					}else if(type=="button"){
						Toast.makeText(getApplicationContext(), "Button "+id+" activé", Toast.LENGTH_SHORT).show();
					}
					SharedPreferences.Editor editor=toggleData.edit();
					editor.putBoolean("toggle"+id,true);
					editor.commit();
					// After every change, on or off alike, the toggle is committed and a true
					// "refresh" flag is written to the other file, "systemFile".
					systemData.edit().putBoolean("refresh", true).commit();
				}else{
					if(type=="tab"){
						Toast.makeText(getApplicationContext(), "Onglet "+id+" desactivé", Toast.LENGTH_SHORT).show();
					}else if(type=="button"){
						Toast.makeText(getApplicationContext(), "Button "+id+" desactivé", Toast.LENGTH_SHORT).show();
					}
					SharedPreferences.Editor editor=toggleData.edit();
					editor.putBoolean("toggle"+id,false);
					editor.commit();
					systemData.edit().putBoolean("refresh", true).commit();
				}
			}
		});
		
		
	}
	
	/**
	 * Only the info item is handled here; every item, this one included, is then passed on to the
	 * superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
			case R.id.infoSettings:
			
				AlertDialog.Builder msgbuilder = new AlertDialog.Builder(this);
				msgbuilder.setCancelable(true);
				msgbuilder.setTitle("Info | Paramètres  ");
				msgbuilder.setIcon(android.R.drawable.ic_dialog_info);
				msgbuilder.setMessage("Les Paramètres vous permettent de retirer du menu d'accueil tout ce qui n'a pas sa place, pour le définir à votre goût. \n\nC'est à l'aide des boutons ON et OFF que vous pouvez retirer ou remettre tous les éléments de l'écran d'accueil et de garder strictement ce que vous avez besoin.");
				msgbuilder.setPositiveButton("Fermer", new DialogInterface.OnClickListener()
				{   @Override
					public void onClick(DialogInterface dialog, int which){
							dialog.cancel();
						}});
				msgbuilder.create().show();
				
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}

	/**
	 * Both radio groups share this activity as listener, so the group is compared first; each case
	 * writes with commit(), which saves synchronously before returning.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			if(group == colorGrp){
				switch (checkedId) {
					case R.id.radioDefault:
						favoriteData.edit().putInt("background", R.drawable.background_final_b_alone).commit();
						break;
					case R.id.radioRouge:
						favoriteData.edit().putInt("background", R.drawable.background_rouge).commit();
						break;
					case R.id.radioGreen:
						favoriteData.edit().putInt("background", R.drawable.background_pomme).commit();
						break;
					case R.id.radioDarkgreen:
						favoriteData.edit().putInt("background", R.drawable.background_vertfonce).commit();
						break;
					case R.id.radioPurple:
						favoriteData.edit().putInt("background", R.drawable.background_violet).commit();
						break;
					case R.id.radioClearblue:
						favoriteData.edit().putInt("background", R.drawable.background_bleuclaire).commit();
						break;
					// A cleared group reports checkedId -1, which lands here and stores the
					// default background.
					default:
						favoriteData.edit().putInt("background", R.drawable.background_final_b_alone).commit();
				}
			}
			
			if(group == dockGrp){
				switch (checkedId) {
					case R.id.radioDockDefault:
						dockData.edit().putInt("dock", R.drawable.dock_original).commit();
						break;
					case R.id.radioDockBois:
						dockData.edit().putInt("dock", R.drawable.dock_wood).commit();
						break;
					// The dock group has no fallback write, so an unmatched or cleared selection
					// keeps the last stored dock.
					default:
				}
			}
	}
}
