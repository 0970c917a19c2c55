/*
 * Builds the results screen straight from an intent carrying the extras a level sends, then checks
 * its texts, banner and back-key hint. It maps each startLevel key to the screen that its next
 * button opens, and checks that the end screen's button leads back to the picker.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultsTest extends QuizHost {

	/**
	 * 7 right, 3 wrong and 55 points differ from one another, so each text shows which extra it
	 * came from.
	 */
	Activity results(String nextLevel) {
		Intent it = new Intent(beans, LevelComplete.class).putExtra("correctAns", 7).putExtra("wrongAns", 3)
				.putExtra("totalscore", 55).putExtra("startLevel", nextLevel);
		return Robolectric.buildActivity(LevelComplete.class, it).setup().get();
	}

	@Test
	public void resultsShowTheScoreAndOpenTheNextLevel() {
		Activity screen = results("startLevelTwo");
		assertEquals(50, AppStartTest.bannerHeight(screen, R.id.adView_levelcomplete));
		assertEquals("Total Score:  55", text(screen, R.id.tv_totalScore));
		assertEquals("Right Answers:  7", text(screen, R.id.tv_rightAnswer));
		assertEquals("Wrong Answers:  3", text(screen, R.id.tv_wrongAnswer));
		MenuTest.assertBackKeyOnlyHints(screen, "Please Press 'Next Level'");

		String[] keys = { "startLevelTwo", "startLevelThree", "startLevelFour", "startLevelFive", "startLevelFinish" };
		// Paired with keys by index; the last level leads to PlayMore.
		Class<?>[] next = { Level2.class, Level3.class, Level4.class, Level5.class, PlayMore.class };
		for (int i = 0; i < keys.length; i++) {
			tap(results(keys[i]), R.id.imgNextLevel);
			assertOpens(next[i], true);
		}
		// A key that is not known starts nothing.
		tap(results("startLevelSix"), R.id.imgNextLevel);
		assertNull(nextStarted());
	}

	@Test
	public void endScreenLeadsBackToTheLevelPicker() {
		Activity screen = Robolectric.setupActivity(PlayMore.class);
		assertTrue(screen.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(text(screen, R.id.tv_all_levels_complete).contains("Every level is complete"));
		assertEquals("Play More", text(screen, R.id.btn_play_more));
		tap(screen, R.id.btn_play_more);
		assertOpens(AllLevels.class, true);
	}
}
