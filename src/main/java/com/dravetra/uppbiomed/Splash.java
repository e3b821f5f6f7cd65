/*
 * Shows a splash screen painted with the user's saved background, then after about two seconds
 * opens MainActivity and closes itself. The waiting runs on a separate thread so onCreate returns
 * at once.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Splash extends Activity {
	
	public String pref_File="allPreferences";
	SharedPreferences favoriteData;
	
	protected volatile boolean actif = true;
	/**
	 * Wait time in milliseconds; the thread sleeps in 100 ms steps, so 2000 gives 20 steps.
	 */
	protected int splashTime = 2000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		favoriteData=getSharedPreferences(pref_File,Context.MODE_PRIVATE);
		
		LinearLayout splashMainLayout=(LinearLayout) findViewById(R.id.LinearLayoutSplash);
		int favoColor=favoriteData.getInt("background", R.drawable.background_final_b_alone);
		splashMainLayout.setBackgroundResource(favoColor);
		
		Thread splashThread = new Thread(){
		@Override
		public void run(){
		try{
			int attente = 0;
			while(actif && (attente < splashTime))
			{
			sleep(100);
			// Time is counted only while actif is true, and the loop condition also stops the wait
			// as soon as actif is false.
			if(actif){attente += 100;}
			} }
		catch(Exception e)
			{Toast.makeText(Splash.this.getBaseContext(), "Une erreuer est survenue!",Toast.LENGTH_SHORT).show();}
		finally{
			// Placed in finally so MainActivity starts even if the wait throws, unless onDestroy
			// has ended the wait; finish() then removes the splash from the back stack.
			if(actif){
			Intent intent = new Intent(Splash.this,MainActivity.class);
			startActivity(intent);}
			finish();}}};
			splashThread.start();
	}
	
	@Override
	protected void onDestroy() {
		// A splash closed before its wait runs out ends the wait and opens nothing.
		actif = false;
		super.onDestroy();
	}
}
