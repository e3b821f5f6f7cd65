/*
 * Tests the timetable screens of each year, opened from the home screen's tabs: the asset image
 * each one loads, how its paging buttons and toasts move between pages, its info dialog, the
 * favoriteEdt key it stores, and that reopening it shows the page last seen. The helpers pages,
 * leave and l1Timetable share one sequence between the screens whose behaviour is alike.
 */
package com.dravetra.uppbiomed;

import static com.dravetra.uppbiomed.Taps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimetablesTest {

	/**
	 * Asset folders for each year; every expected URL is one of these plus an image file name.
	 */
	private static final String L1 = "file:///android_asset/L1/", L2 = "file:///android_asset/L2/",
			L3 = "file:///android_asset/L3/";

	private final MainActivity home = home().get();

	/** Shows the first page, then Next, Previous and Next again, each with its toast. */
	private static void pages(Activity screen, int view, int previous, int next, String first, String second,
			String firstToast, String secondToast) {
		assertEquals(first, url(screen, view));
		tap(screen, next);
		assertEquals(second, url(screen, view));
		assertEquals(secondToast, toast());
		tap(screen, previous);
		assertEquals(first, url(screen, view));
		assertEquals(firstToast, toast());
		tap(screen, next);
	}

	/** Taps the screen's home button, which closes it, and lets it stop as the phone would. */
	private static void leave(ActivityController<? extends Activity> screen, int homeButton) {
		tap(screen.get(), homeButton);
		assertTrue(screen.get().isFinishing());
		// Running the screen through to destroy lets it finish stopping before it is reopened, so
		// the reopened screen shows what the previous one left behind, as the MyPlanning check in
		// the L2 test shows.
		screen.pause().stop().destroy();
	}

	private static String favourite() {
		return prefs("allPreferences").getString("favoriteEdt", null);
	}

	/** An L1 screen pages, shows its info, reopens its last page and leaves the other L1 screen's alone. */
	private void l1Timetable(int button, String first, String second, String info, int other, String otherFirst) {
		// Tab 0 is Licence 1, and opening either L1 screen stores L1 as the favourite timetable.
		ActivityController<? extends Activity> screen = open(home, 0, button);
		assertEquals("L1", favourite());
		pages(screen.get(), R.id.planningView, R.id.buttonPrevious, R.id.buttonNext, L1 + first, L1 + second,
				"Page 1/2", "Page 2/2");
		tap(screen.get(), R.id.info);
		assertTrue(message().contains(info));
		leave(screen, R.id.homeIBtn);

		// The same screen reopens on its second page, while the other L1 screen still starts on
		// its own first page, so each screen keeps its own last page.
		assertEquals(L1 + second, url(open(home, 0, button).get(), R.id.planningView));
		assertEquals(L1 + otherFirst, url(open(home, 0, other).get(), R.id.planningView));
	}

	@Test
	public void l1GeneralTimetablePagesAndReopensItsLastPage() {
		l1Timetable(R.id.emploiTempsL1, "pg_l1_1.png", "pg_l1_2.png", "planning G\u00e9n\u00e9rale de la Licence 1",
				R.id.bPlanningTIC, "ptic_l1_1.png");
	}

	@Test
	public void l1TicTimetablePagesAndReopensItsLastPage() {
		l1Timetable(R.id.bPlanningTIC, "ptic_l1_1.png", "ptic_l1_2.png", "planning TIC de la Licence 1",
				R.id.emploiTempsL1, "pg_l1_1.png");
	}

	@Test
	public void l2TimetableShowsItsDayRangesAndReopensItsLastPage() {
		ActivityController<? extends Activity> screen = open(home, 1, R.id.emploiTempsL2);
		assertEquals("L2", favourite());
		// The L2 toasts name day ranges instead of page numbers: page 1 covers Monday to Wednesday
		// and page 2 Thursday to Saturday.
		pages(screen.get(), R.id.planningL2View, R.id.buttonPreviousL2, R.id.buttonNextL2, L2 + "pg_l2_1.png",
				L2 + "pg_l2_2.png", "Lundi \u00e0 Mercredi", "Jeudi \u00e0 Samedi");
		leave(screen, R.id.homeIBtn);

		// The last page is kept as the full asset URL under lastPlanningL2 in the MyPlanning file.
		assertEquals(L2 + "pg_l2_2.png", prefs("MyPlanning").getString("lastPlanningL2", null));
		assertEquals(L2 + "pg_l2_2.png", url(open(home, 1, R.id.emploiTempsL2).get(), R.id.planningL2View));
	}

	@Test
	public void singleImageTimetablesForL2PracticalWorkAndL3() {
		// These screens have a single image and no paging, but opening them still stores the year
		// as favoriteEdt.
		assertEquals(L2 + "tp_l2.png", url(open(home, 1, R.id.planningTpL2).get(), R.id.planningTpView));
		assertEquals("Planning L2 - TP", toast());
		assertEquals("L2", favourite());
		assertEquals(L3 + "pg_l3.png", url(open(home, 2, R.id.emploiTempsL3).get(), R.id.planningL3View));
		assertEquals("L3", favourite());
	}

	@Test
	public void l3DailyTimetablePagesAndReopensItsLastPage() {
		// Seeding L1 first shows that opening an L3 screen overwrites the stored favourite.
		prefs("allPreferences").edit().putString("favoriteEdt", "L1").commit();
		ActivityController<? extends Activity> screen = open(home, 2, R.id.planningJournalierL3);
		assertEquals("L3", favourite());
		// On this screen btn_down moves to the next page and btn_up to the previous one.
		pages(screen.get(), R.id.planningView, R.id.btn_up, R.id.btn_down, L3 + "planningJournalier1.png",
				L3 + "planningJournalier2.png", "Page 1/2", "Page 2/2");
		tap(screen.get(), R.id.info);
		assertEquals("Ici vous pouvez consulter le planning journalier de la Licence 3!", message());
		leave(screen, R.id.homeImgBtn);

		assertEquals(L3 + "planningJournalier2.png",
				url(open(home, 2, R.id.planningJournalierL3).get(), R.id.planningView));
	}

	@Test
	public void l3CourseButtonsEachLoadTheirImageAndTheLastCourseReopens() {
		prefs("allPreferences").edit().putString("favoriteEdt", "L1").commit();
		ActivityController<? extends Activity> screen = open(home, 2, R.id.planningParcousL3);
		assertEquals("L3", favourite());
		assertEquals(L3 + "p_biochimie.png", url(screen.get(), R.id.planningView));
		int[] courses = {R.id.buttonBioChimie, R.id.buttonBioTech, R.id.buttonChimie, R.id.buttonChimieVerte,
				R.id.buttonErgonomie, R.id.buttonGenetique, R.id.buttonNeuroBiologie, R.id.buttonInfectiologie,
				R.id.buttonPhysiologie, R.id.buttonSignalisation};
		String[] images = {"p_biochimie", "p_biotech", "p_chimie", "p_chimie_verte", "p_ergonomie",
				"p_genetique_2", "p_neurobiologie", "p_infectiologie_all", "p_physiologie", "p_signalisation2"};
		// Walking the courses from last to first ends on biochimie, and each tap is checked
		// against its own image, so every button replaces the URL rather than leaving the
		// first-loaded image in place.
		for (int i = courses.length - 1; i >= 0; i--) {
			tap(screen.get(), courses[i]);
			assertEquals(L3 + images[i] + ".png", url(screen.get(), R.id.planningView));
		}
		// Ergonomie is neither the default course nor the last one tapped in the loop, so
		// reopening on it shows that the last course chosen is the one kept.
		tap(screen.get(), R.id.buttonErgonomie);
		tap(screen.get(), R.id.info);
		assertTrue(message().contains("L'appli enregistre le planning du parcours que vous avez consult\u00e9 en dernier."));
		leave(screen, R.id.homeImgBtn);

		assertEquals(L3 + "p_ergonomie.png", url(open(home, 2, R.id.planningParcousL3).get(), R.id.planningView));
		// The daily screen still opens on its first page, so the course choice does not change it.
		assertEquals(L3 + "planningJournalier1.png",
				url(open(home, 2, R.id.planningJournalierL3).get(), R.id.planningView));
	}
}
