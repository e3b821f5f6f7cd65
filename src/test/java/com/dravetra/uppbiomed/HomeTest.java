/*
 * Tests the splash and home screens: the splash's timed hand-off, the group dialog and its
 * stopAlert flag, the toggle keys that hide tabs and buttons, the saved background and dock, the
 * one-shot refresh restart, and the dock and about buttons. Preferences are committed before each
 * new home screen is built, because the checks run on the screen that setup has just created.
 */
package com.dravetra.uppbiomed;

import static com.dravetra.uppbiomed.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashPaintsTheSavedBackgroundThenOpensHomeAfterItsWait() throws Exception {
		// Committed before the splash is built so that its setup already sees the colour.
		prefs("allPreferences").edit().putInt("background", R.drawable.background_rouge).commit();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(R.drawable.background_rouge, background(splash, R.id.LinearLayoutSplash));
		// The splash starts the home screen from its own thread after its wait, so nothing has
		// been started right after setup; awaitStart polls in real time for up to ten seconds.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Intent next = awaitStart(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backOnTheSplashEndsItsWaitAndOpensNothing() throws Exception {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		splash.onBackPressed();
		controller.pause().stop().destroy();
		// Sleeping the splash's own splashTime plus 500 ms outlasts the wait it would have done,
		// so the null below shows that back cancelled the start rather than delayed it.
		Thread.sleep(splash.splashTime + 500);
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void groupDialogShowsOnEachLaunchUntilEntrerStoresStopAlert() {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = dialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.groupselector));
		// Cancelling the dialog does not write stopAlert, so the next launch builds a new dialog,
		// as assertNotSame checks.
		dialog.cancel();
		assertFalse(prefs("systemFile").getBoolean("stopAlert", false));

		Robolectric.buildActivity(MainActivity.class).setup();
		assertNotSame(dialog, dialog());
		// ENTRER is the negative button: it stores stopAlert as true and leaves the home screen
		// open.
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs("systemFile").getBoolean("stopAlert", false));
		assertFalse(first.isFinishing());

		// Once stopAlert is stored, a new launch creates no dialog, so the latest dialog is still
		// the one already answered.
		AlertDialog answered = dialog();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(answered, dialog());
	}

	@Test
	public void quitterClosesTheHomeScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// QUITTER, the positive button, finishes the home screen and stores nothing.
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		assertFalse(prefs("systemFile").getBoolean("stopAlert", false));
	}

	@Test
	public void tabsAndButtonsFollowTheToggleKeys() {
		MainActivity home = home().get();
		assertEquals("[Licence 1, Licence 2, Licence 3]", tabLabels(home));
		// With no toggle keys stored, every tab and button is shown.
		assertTrue(shown(home, R.id.emploiTempsL1) && shown(home, R.id.planningExamenL1) && shown(home, R.id.calendrierL1));

		// toggleL2 false drops the Licence 2 tab from both the labels and the view, while
		// toggleedt and toggleexams hide the timetable and exam buttons of every tab; the
		// calendars and aboutUs stay visible.
		prefs("allPreferences").edit().putBoolean("toggleL2", false).putBoolean("toggleedt", false)
				.putBoolean("toggleexams", false).commit();
		home = home().get();
		assertEquals("[Licence 1, Licence 3]", tabLabels(home));
		assertFalse(shown(home, R.id.tabL2));
		for (int id : new int[] {R.id.emploiTempsL1, R.id.bPlanningTIC, R.id.emploiTempsL2, R.id.planningTpL2,
				R.id.emploiTempsL3, R.id.planningJournalierL3, R.id.planningParcousL3,
				R.id.planningExamenL1, R.id.planningExamenL2, R.id.planningExamenL3}) {
			assertFalse(shown(home, id));
		}
		assertTrue(shown(home, R.id.calendrierL1) && shown(home, R.id.calendrierL3) && shown(home, R.id.aboutUs));

		// This edit adds to the previous keys, so edt and exams stay off while L2 comes back and
		// L1 and the calendars go.
		prefs("allPreferences").edit().putBoolean("toggleL2", true).putBoolean("togglecalendar", false)
				.putBoolean("toggleL1", false).commit();
		home = home().get();
		assertEquals("[Licence 2, Licence 3]", tabLabels(home));
		assertFalse(shown(home, R.id.tabL1) || shown(home, R.id.calendrierL2) || shown(home, R.id.calendrierL3));
		assertTrue(shown(home, R.id.tabL2));
	}

	@Test
	public void savedBackgroundAndDockArePainted() {
		MainActivity home = home().get();
		// With no stored keys, background_final_b_alone and dock_original are the defaults.
		assertEquals(R.drawable.background_final_b_alone, background(home, R.id.mainActivityLayout));
		assertEquals(R.drawable.dock_original, background(home, R.id.LinearLayoutDock));

		prefs("allPreferences").edit().putInt("background", R.drawable.background_violet)
				.putInt("dock", R.drawable.dock_wood).commit();
		home = home().get();
		assertEquals(R.drawable.background_violet, background(home, R.id.mainActivityLayout));
		assertEquals(R.drawable.dock_wood, background(home, R.id.LinearLayoutDock));
	}

	@Test
	public void refreshFlagRestartsTheHomeScreenOnce() {
		// refresh true makes the home screen finish at once, clear the flag and start itself
		// again. The restarted screen reads false, so it stays open and starts nothing, which is
		// why it happens only once.
		prefs("systemFile").edit().putBoolean("refresh", true).commit();
		MainActivity home = home().get();
		assertTrue(home.isFinishing());
		assertFalse(prefs("systemFile").getBoolean("refresh", true));
		MainActivity restarted = (MainActivity) follow(home).get();
		assertFalse(restarted.isFinishing());
		assertNull(shadowOf(restarted).getNextStartedActivity());
	}

	@Test
	public void dockOpensTheFavouritesOfTheYearLastChosenOrToastsNone() {
		MainActivity home = home().get();
		// No screen has been opened yet, so no favourite is stored and both dock buttons toast
		// instead of starting a screen.
		tap(home, R.id.ibEdt);
		assertEquals("Aucun Planning Favoris!", toast());
		tap(home, R.id.ibExams);
		assertEquals("Aucun Exam Favoris!", toast());
		assertNull(shadowOf(home).getNextStartedActivity());

		// Opening the L3 exam screen stores L3 as the favourite exam, so ibExams now starts
		// ExamsL3Activity; planningTpL2 then makes ibEdt start PlanningL2 in the same way.
		open(home, 2, R.id.planningExamenL3);
		tap(home, R.id.ibExams);
		assertTrue(follow(home).get() instanceof ExamsL3Activity);
		open(home, 1, R.id.planningTpL2);
		tap(home, R.id.ibEdt);
		assertTrue(follow(home).get() instanceof PlanningL2);

		tap(home, R.id.ibMapFac);
		assertTrue(follow(home).get() instanceof MapUniv);
		tap(home, R.id.ibParam);
		assertTrue(follow(home).get() instanceof SettingActivity);
	}

	@Test
	public void aboutUsButtonOpensTheAboutPage() {
		Activity about = open(home().get(), 0, R.id.aboutUs).get();
		assertTrue(about instanceof AboutUsActivity);
		// The about layout's root view is the first child of the content frame, and that root is a
		// TextView.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("deux étudiants L2 de Paris 5 pour les étudiants en Licence 1, 2 et 3 Bio-Médicale"));
	}
}
