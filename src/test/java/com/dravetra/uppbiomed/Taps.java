/*
 * What the tests do as a user would: start the home screen, tap its views, follow the screens that
 * a tap starts, and read what the app shows back.
 */
package com.dravetra.uppbiomed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

final class Taps {

	/** The home screen as a first launch shows it, with its group dialog answered ENTRER. */
	static ActivityController<MainActivity> home() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = dialog();
		if (dialog != null && dialog.isShowing()) {
			press(dialog, AlertDialog.BUTTON_NEGATIVE);
		}
		return home;
	}

	/** Taps a view of the screen, or an item of its action bar. */
	static void tap(Activity screen, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		screen.getWindow().getDecorView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Shows the home screen's tab at this index, then taps one of its buttons. */
	static ActivityController<? extends Activity> open(Activity home, int tab, int button) {
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(tab);
		tap(home, button);
		return follow(home);
	}

	/** Starts the screen that the last tap on this one asked for, as the phone would. */
	static ActivityController<? extends Activity> follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits real time, ten seconds at most, for a screen that this one starts from its own thread. */
	static Intent awaitStart(Activity from) throws InterruptedException {
		Intent next = null;
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(from).peekNextStartedActivity();
		}
		return next;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String url(Activity screen, int webView) {
		return ((WebView) screen.findViewById(webView)).getUrl();
	}

	static int background(Activity screen, int view) {
		return shadowOf(screen.findViewById(view).getBackground()).getCreatedFromResId();
	}

	static boolean shown(Activity screen, int view) {
		return screen.findViewById(view).getVisibility() == View.VISIBLE;
	}

	/** The labels of the home screen's tabs, in their order. */
	static String tabLabels(Activity home) {
		TabWidget tabs = ((TabHost) home.findViewById(R.id.tabhost)).getTabWidget();
		List<CharSequence> labels = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			labels.add(((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
		}
		return labels.toString();
	}

	static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}
}
