/*
 * Presses each help button on a level screen and checks the rows, marks and shared Beans counters
 * that result. It also checks that each help disables itself and swaps its image once spent, and
 * that 50/50 and the cheat stay spent for the rest of the level.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HelpsTest extends QuizHost {
	/**
	 * The right answer of each level's alternative question, indexed by level - 1.
	 */
	static final String[] ALTERNATIVE_ANSWERS = { "Water", "Wanda", "Heathman", "Claire", "Soaring" };

	/**
	 * A used help must be disabled and show its _active image; an unused one must be enabled and
	 * show its _deactive image.
	 */
	void assertHelps(Activity screen, boolean fiftyUsed, boolean alternativeUsed, boolean cheatUsed) {
		assertHelp(screen, R.id.help_fifty_level1, fiftyUsed, R.drawable.help_fifty_fifty_active,
				R.drawable.help_fifty_fifty_deactive);
		assertHelp(screen, R.id.help_alter_level1, alternativeUsed, R.drawable.help_alternative_active,
				R.drawable.help_alternative_deactive);
		assertHelp(screen, R.id.help_cheat_level1, cheatUsed, R.drawable.help_cheat_active,
				R.drawable.help_cheat_deactive);
	}

	static void assertHelp(Activity screen, int id, boolean used, int usedImage, int availableImage) {
		assertEquals(!used, screen.findViewById(id).isEnabled());
		assertEquals(used ? usedImage : availableImage, drawable(screen, id));
	}

	/**
	 * A row must be both visible and enabled, so a row taken away in either way counts as gone.
	 */
	static boolean usable(Activity screen, int row) {
		View option = screen.findViewById(ROWS[row]);
		return option.getVisibility() == View.VISIBLE && option.isEnabled();
	}

	@Test
	public void fiftyFiftyHidesTwoWrongOptionsOnceALevel() throws Exception {
		// Level 1's questions 9, 1, 3 and 2 have their answers in rows 1 to 4.
		int[][] questionAndRight = { { 8, 0 }, { 0, 1 }, { 2, 2 }, { 1, 3 } };
		Activity screen = null;
		for (int[] c : questionAndRight) {
			// Q_number is a zero-based index: 8 opens question 9.
			beans.setQ_number(c[0]);
			// Beans outlives each screen, so the 50/50 flag is reset here; otherwise the next loop
			// would open with it already spent.
			beans.setFiftyHelpVal(0);
			screen = startLevel(1);
			tap(screen, R.id.help_fifty_level1);
			int usableRows = 0;
			for (int row = 0; row < 4; row++) {
				usableRows += usable(screen, row) ? 1 : 0;
			}
			// Two rows remain: the right one, checked next, and one wrong one.
			assertEquals(2, usableRows);
			assertTrue(usable(screen, c[1]));
			assertHelps(screen, true, false, false);
		}
		// Row 4 holds question 2's right answer; the help must stay spent on the next question.
		tap(screen, ROWS[3]);
		waitForNextQuestion();
		assertHelps(screen, true, false, false);
	}

	@Test
	public void alternativeQuestionIsScoredByItsOwnAnswerInEveryLevel() {
		for (int level = 1; level <= 5; level++) {
			beans.setScore_value(0);
			beans.setFiftyHelpVal(0);
			beans.setAlterQuestionVal(0);
			Activity screen = startLevel(level);
			String question = text(screen, R.id.tv_quetions_level1);
			// The 50/50 goes first, so the check below shows that the alternative question brings
			// all four rows back.
			tap(screen, R.id.help_fifty_level1);
			tap(screen, R.id.help_alter_level1);

			assertNotEquals(question, text(screen, R.id.tv_quetions_level1));
			for (int row = 0; row < 4; row++) {
				assertTrue("level " + level + " row " + row, usable(screen, row));
			}
			assertHelps(screen, true, true, false);
			int right = rowOf(screen, ALTERNATIVE_ANSWERS[level - 1]);
			tap(screen, ROWS[right]);
			assertEquals(MARKS[right][0], drawable(screen, LETTERS[right]));
			// 10 is one right answer added to a score that was reset to 0.
			assertEquals("level " + level, 10, beans.getScore_value());
		}
	}

	@Test
	public void cheatAnswersRightOnceALevel() throws Exception {
		Activity screen = startLevel(1);
		tap(screen, R.id.help_cheat_level1);
		// Question 1's answer is in row 2, so the cheat marks that row with b_correct.
		assertEquals(R.drawable.b_correct, drawable(screen, R.id.img2_option_level1));
		assertEquals(10, beans.getScore_value());
		// Q_number moved from 0 to 1, as it does after any answer.
		assertEquals(1, beans.getQ_number());
		waitForNextQuestion();
		assertTrue(text(screen, R.id.tv_quetions_level1).startsWith("2.  "));
		assertHelps(screen, false, false, true);
	}

	@Test
	public void shareNeedsANetworkAndTheFacebookApp() {
		Activity screen = startLevel(1);
		tap(screen, R.id.help_facebook_level1);
		assertEquals("You Have No Internet Connection.", ShadowToast.getTextOfLatestToast());

		// Mobile data is now connected, but no package com.facebook.katana is installed yet.
		setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.CONNECTED);
		tap(screen, R.id.help_facebook_level1);
		assertEquals("Facebook Not Installed.Download it From Play-Store", ShadowToast.getTextOfLatestToast());
		// The Facebook app's store page is opened.
		assertEquals("market://details?id=com.facebook.katana", nextStarted().getData().toString());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// With the package known, FacebookDialog.canPresentShareDialog finds it and the share is
		// sent.
		shadowOf(beans.getPackageManager()).installPackage(facebook);
		tap(screen, R.id.help_facebook_level1);
		assertEquals("Wait....", ShadowToast.getTextOfLatestToast());
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.facebook.katana", share.getPackage());
		// The text joins the share description and a link to this app's details page.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=shades.grey.quiz"));
		assertFalse(screen.isFinishing());
	}
}
