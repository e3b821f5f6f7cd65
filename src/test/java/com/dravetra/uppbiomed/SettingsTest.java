/*
 * Tests the settings screen opened from the home screen's dock: its six ON/OFF toggles, its
 * background and dock radio buttons, and its info dialog, and what the home screen shows once it
 * is in front again. One home controller serves each test. settings() stops it, and back()
 * restarts and resumes it, so every check made on the home screen runs after a resume, as it would
 * on a phone.
 */
package com.dravetra.uppbiomed;

import static com.dravetra.uppbiomed.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Built with its group dialog answered and kept for the whole test, so its lifecycle can be
	 * stepped across several visits to the settings.
	 */
	private final ActivityController<MainActivity> home = home();

	/** Opens the settings from the home screen's dock; the home screen stops behind them. */
	private Activity settings() {
		tap(home.get(), R.id.ibParam);
		Activity settings = follow(home.get()).get();
		// Pausing and stopping here makes back's restart, start and resume a valid lifecycle
		// sequence for the controller.
		home.pause().stop();
		return settings;
	}

	/** Leaves the settings with back; the home screen comes to the front again. */
	private void back(Activity settings) {
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		home.restart().start().resume();
	}

	private static boolean checked(Activity screen, int id) {
		return ((CompoundButton) screen.findViewById(id)).isChecked();
	}

	@Test
	public void eachToggleStoresItsKeyWithItsToastAndTheHomeScreenRestartsWithoutIt() {
		// These three arrays line up by index. The toast is kind, key and state, for example
		// "Button edt desactivé" at index 3, and the preference key is "toggle" plus the key, for
		// example "toggleedt".
		int[] toggles = {R.id.tgLicence1, R.id.tgLicence2, R.id.tgLicence3, R.id.tbEdt, R.id.tbExams, R.id.tbCalendar};
		String[] keys = {"L1", "L2", "L3", "edt", "exams", "calendar"};
		String[] kinds = {"Onglet", "Onglet", "Onglet", "Button", "Button", "Button"};
		Activity settings = settings();
		for (int i = 0; i < toggles.length; i++) {
			assertTrue(checked(settings, toggles[i]));
			tap(settings, toggles[i]);
			assertEquals(kinds[i] + " " + keys[i] + " desactiv\u00e9", toast());
			assertFalse(prefs("allPreferences").getBoolean("toggle" + keys[i], true));
			// Every toggle also sets refresh in systemFile, which is what makes the home screen
			// restart later.
			assertTrue(prefs("systemFile").getBoolean("refresh", false));
			// Indexes 1 (L2) and 4 (exams) are left off and the rest are switched back on, so
			// after the loop only toggleL2 and toggleexams are false.
			if (i != 1 && i != 4) {
				tap(settings, toggles[i]);
				assertEquals(kinds[i] + " " + keys[i] + " activ\u00e9", toast());
				assertTrue(prefs("allPreferences").getBoolean("toggle" + keys[i], false));
			}
		}
		back(settings);

		// The stored refresh flag makes the resumed home screen finish and start a new one. That
		// new screen lacks the Licence 2 tab and the exam buttons, and it clears the flag.
		assertTrue(home.get().isFinishing());
		MainActivity restarted = (MainActivity) follow(home.get()).get();
		assertEquals("[Licence 1, Licence 3]", tabLabels(restarted));
		assertFalse(shown(restarted, R.id.planningExamenL1) || shown(restarted, R.id.planningExamenL3));
		assertTrue(shown(restarted, R.id.emploiTempsL1) && shown(restarted, R.id.calendrierL1));
		assertFalse(prefs("systemFile").getBoolean("refresh", true));

		tap(restarted, R.id.ibParam);
		settings = follow(restarted).get();
		// When the settings are opened again, the toggles match the stored keys.
		assertFalse(checked(settings, R.id.tgLicence2) || checked(settings, R.id.tbExams));
		assertTrue(checked(settings, R.id.tgLicence1) && checked(settings, R.id.tbEdt));
	}

	@Test
	public void colourAndDockChosenAreStoredShownCheckedAndPaintedByHome() {
		int[] radios = {R.id.radioRouge, R.id.radioGreen, R.id.radioDarkgreen, R.id.radioPurple,
				R.id.radioClearblue, R.id.radioDefault};
		int[] colours = {R.drawable.background_rouge, R.drawable.background_pomme, R.drawable.background_vertfonce,
				R.drawable.background_violet, R.drawable.background_bleuclaire, R.drawable.background_final_b_alone};
		// before holds the radio chosen in the previous round; radioDefault is checked at first
		// because no background is stored yet.
		int before = R.id.radioDefault;
		for (int i = 0; i < radios.length; i++) {
			Activity settings = settings();
			assertTrue(checked(settings, before));
			tap(settings, radios[i]);
			// Each radio stores its drawable id under background, for example radioPurple stores
			// background_violet.
			assertEquals(colours[i], prefs("allPreferences").getInt("background", 0));
			back(settings);
			assertEquals(colours[i], background(home.get(), R.id.mainActivityLayout));
			before = radios[i];
		}

		Activity settings = settings();
		assertTrue(checked(settings, R.id.radioDockDefault));
		// Purple is chosen before the wooden dock so the final check shows that a dock choice
		// leaves the background choice in place.
		tap(settings, R.id.radioPurple);
		tap(settings, R.id.radioDockBois);
		assertEquals(R.drawable.dock_wood, prefs("allPreferences").getInt("dock", 0));
		back(settings);
		assertEquals(R.drawable.dock_wood, background(home.get(), R.id.LinearLayoutDock));

		settings = settings();
		assertTrue(checked(settings, R.id.radioDockBois) && checked(settings, R.id.radioPurple));
		tap(settings, R.id.radioDockDefault);
		assertEquals(R.drawable.dock_original, prefs("allPreferences").getInt("dock", 0));
	}

	@Test
	public void infoItemOpensTheSettingsDialog() {
		Activity settings = settings();
		tap(settings, R.id.infoSettings);
		// The expected title ends in two spaces and is matched exactly.
		assertEquals("Info | Param\u00e8tres  ", shadowOf(dialog()).getTitle().toString());
		assertTrue(message().contains("boutons ON et OFF"));
	}
}
