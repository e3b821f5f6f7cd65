/*
 * Shows the annual calendar image from the app assets in a zoomable WebView. An options menu
 * either closes the screen or opens an information dialog. onCreate must inflate the layout before
 * the WebView is looked up, and the menu handler relies on the item IDs declared in the inflated
 * menu resource.
 */
package com.dravetra.uppbiomed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

public class CalendrierLicence extends Activity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendrier_licence);
		
		Toast.makeText(CalendrierLicence.this, "Calendrier Annuel 2013-2014", Toast.LENGTH_LONG).show();
		// Acceder au Webview (calendrier annuel) 
		WebView wv = (WebView) findViewById(R.id.calendrierView);
		  
		// Overview loading and on-screen zoom buttons are set only above API 11 (Honeycomb), while
		// the wide viewport and pinch zoom below apply on every version.
		if ((!Build.VERSION.RELEASE.startsWith("1.")) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) ) { 
			wv.getSettings().setLoadWithOverviewMode(true); 
			wv.getSettings().setDisplayZoomControls(true); 
		}
		
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl("file:///android_asset/calendrier_licence.png"); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.calendrier, menu);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both branches fall through to the superclass call, so the method returns whatever the
		// base Activity reports for the item rather than a fixed true.
		if(item.getItemId() == R.id.accueil)
		{
			finish();
		}
		
		else if(item.getItemId() == R.id.moreinfo)
		{
			AlertDialog.Builder msgbuilder = new AlertDialog.Builder(this);
			
			// on newer API levels, build the dialog with the action bar theme
			if ((!Build.VERSION.RELEASE.startsWith("1.")) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) ) 
			{
				// Replaces the default builder so the dialog takes the action bar theme, on the
				// same API levels as the WebView settings.
				msgbuilder = new AlertDialog.Builder(
						            new ContextThemeWrapper(CalendrierLicence.this, 
						            		android.R.style.Theme_WithActionBar) );
			}
			msgbuilder.setCancelable(true);
			msgbuilder.setTitle("Plus Info :)");
			msgbuilder.setIcon(android.R.drawable.star_big_on);
			msgbuilder.setMessage(" UPP est une \"University Application\" developpée par deux etudiants L2 de Paris 5 pour les etudiants en Licence 1,2 et 3 Bio-Medicale. \n\n{ Vous trouverez sur cette page le Calendrier annuel 2013-2014 } \n\nBientot la Mise a jour ;)");
	    	msgbuilder.setPositiveButton("Fermer",	new DialogInterface.OnClickListener() {
	    		
	    		@Override
	    	public void onClick(DialogInterface dialog, int which)
	    	{
	    		// Cancelling closes only the dialog, and the calendar screen stays open.
	    		dialog.cancel();
	    	}
	    	});
	    	AlertDialog msg = msgbuilder.create();
	    	msg.show();
		}
		
	 return super.onOptionsItemSelected(item);
	}
	
}
