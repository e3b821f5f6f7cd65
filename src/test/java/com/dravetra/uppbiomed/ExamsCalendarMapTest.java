/*
 * Drives the exam-schedule, annual-calendar and campus-map screens from a home screen whose group
 * dialog Taps.home has already answered ENTRER. Each test opens a screen the way a user would,
 * through a tab and a button or the dock, then checks what URL its WebView loads, which toast and
 * dialog text it shows, and how the screen closes.
 */
package com.dravetra.uppbiomed;

import static com.dravetra.uppbiomed.Taps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamsCalendarMapTest {

	private final MainActivity home = home().get();

	@Test
	public void eachExamScreenSaysNoScheduleAndItsAccueilButtonGoesHome() {
		// Index i of this array is the exam button on tab i, so open switches to tab i before
		// tapping buttons[i].
		int[] buttons = {R.id.planningExamenL1, R.id.planningExamenL2, R.id.planningExamenL3};
		for (int tab = 0; tab < 3; tab++) {
			Activity exams = open(home, tab, buttons[tab]).get();
			// Opening the screen stores its year as "L" plus tab + 1, for example "L3" for tab 2;
			// the dock's exam button reads this key.
			assertEquals("L" + (tab + 1), prefs("allPreferences").getString("favoriteExam", null));
			AlertDialog none = dialog();
			assertTrue(none.isShowing());
			assertEquals("Aucun Planning d'examen disponible pour le moment!", message());
			assertNull(url(exams, R.id.examsView));

			// With no pages, both paging buttons toast "Page 1/0" and leave the WebView's URL
			// null.
			tap(exams, R.id.btn_down);
			assertEquals("Page 1/0", toast());
			tap(exams, R.id.btn_up);
			assertEquals("Page 1/0", toast());
			assertNull(url(exams, R.id.examsView));

			// The dialog's positive button closes the exam screen itself, not just the dialog.
			press(none, AlertDialog.BUTTON_POSITIVE);
			assertTrue(exams.isFinishing());
		}
	}

	@Test
	public void calendarShowsItsImageAndItsMenuGoesHomeOrGivesMoreInfo() {
		Activity calendar = open(home, 1, R.id.calendrierL2).get();
		assertEquals("file:///android_asset/calendrier_licence.png", url(calendar, R.id.calendrierView));
		assertEquals("Calendrier Annuel 2013-2014", toast());
		tap(calendar, R.id.moreinfo);
		assertTrue(message().contains("Calendrier annuel 2013-2014"));
		// The moreinfo item only shows a dialog; the screen stays open until accueil is tapped.
		assertFalse(calendar.isFinishing());
		tap(calendar, R.id.accueil);
		assertTrue(calendar.isFinishing());
	}

	@Test
	public void mapShowsTheCampusPlan() {
		tap(home, R.id.ibMapFac);
		Activity map = follow(home).get();
		assertEquals("file:///android_asset/plan_univ.png", url(map, R.id.mapView));
		assertEquals("Plan Universitaire", toast());
	}
}
