/*
 * Plays the five level screens with QuizHost's taps and the paused main-looper clock. It covers
 * marking and scoring, a full ten-question run, the hand-off to the results screen, the back
 * button and the countdown. Every way out must start the next screen, stop the music service, zero
 * the Beans counters and leave no countdown acting later.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LevelPlayTest extends QuizHost {
	/**
	 * The right answer of question 1 in each level.
	 */
	static final String[] FIRST_ANSWERS = { "Seattle", "Red Room of Pain", "He buys the company.",
			"$ 24000", "SIP" };
	/**
	 * The right answer of question 10 in each level.
	 */
	static final String[] LAST_ANSWERS = { "Kate was sick", "Twinings", "Morgan", "Williams", "$5 million" };
	/**
	 * The startLevel extra that each level's results screen gets, indexed by level - 1.
	 */
	static final String[] NEXT_KEYS = { "startLevelTwo", "startLevelThree", "startLevelFour",
			"startLevelFive", "startLevelFinish" };

	/**
	 * Runs the main-looper tasks that fall due over the given seconds, so countdown ticks fire
	 * without real waiting.
	 */
	static void advanceClock(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	void assertLeftForThePicker() {
		assertOpens(AllLevels.class, true);
		assertEquals(PlayAudio.class.getName(), host.getNextStoppedService().getComponent().getClassName());
		assertBeansCleared();
	}

	/**
	 * Sets all seven counters non-zero, so a later clear, or a score that stays unchanged, shows
	 * what touched them.
	 */
	void spendSomeOfTheLevel() {
		beans.setQ_number(4);
		beans.setScore_value(15);
		beans.setCountCorrectAnswer(2);
		beans.setCountWrongAnswer(2);
		beans.setAlterQuestionVal(1);
		beans.setFiftyHelpVal(1);
		beans.setUseCheat(1);
	}

	@Test
	public void eachLevelAsksMarksScoresAndMovesOn() throws Exception {
		for (int level = 1; level <= 5; level++) {
			// Beans is shared across the loop, so each level is made to start from question 1 with
			// a score of 0.
			beans.setQ_number(0);
			beans.setScore_value(0);
			Activity screen = startLevel(level);
			assertTrue(text(screen, R.id.tv_quetions_level1).startsWith("1.  "));
			assertTrue(text(screen, R.id.btn_timer_level1).startsWith("3:"));
			int right = rowOf(screen, FIRST_ANSWERS[level - 1]);
			// Takes the row after the right one, wrapping: right row 3 gives wrong row 0.
			int wrong = (right + 1) % 4;

			tap(screen, ROWS[wrong]);
			// A question takes one answer: another tap, or the cheat, before the next one counts for nothing.
			tap(screen, ROWS[right]);
			tap(screen, R.id.help_cheat_level1);
			assertEquals(MARKS[wrong][1], drawable(screen, LETTERS[wrong]));
			assertEquals(MARKS[right][0], drawable(screen, LETTERS[right]));
			// Only the first tap counted: 0 - 5.
			assertEquals(-5, beans.getScore_value());
			waitForNextQuestion();
			assertTrue(text(screen, R.id.tv_quetions_level1).startsWith("2.  "));

			// 181 s from the start, 116 s later about 65 s are left, shown unpadded.
			advanceClock(116);
			// matches needs the whole text: 1:4 or 1:5, that is 64 or 65 seconds, as the tick may
			// land on either side.
			assertTrue(text(screen, R.id.btn_timer_level1).matches("1:[45]"));
		}
	}

	@Test
	public void wholeLevelAddsTenAndTakesFiveBelowZero() throws Exception {
		Activity screen = startLevel(1);
		for (int question = 1; question <= 10; question++) {
			assertTrue(text(screen, R.id.tv_quetions_level1).startsWith(question + ".  "));
			tap(screen, ROWS[0]);
			if (question < 10) {
				waitForNextQuestion();
			}
		}
		// Only the ninth answer ("Taylor") is the first option: 10 - 9 * 5.
		Intent results = nextStarted();
		assertEquals(1, results.getIntExtra("correctAns", -1));
		assertEquals(9, results.getIntExtra("wrongAns", -1));
		assertEquals(-35, results.getIntExtra("totalscore", 0));
	}

	@Test
	public void levelEndOpensResultsAndStopsTheLevel() {
		for (int level = 1; level <= 5; level++) {
			for (boolean answerRight : new boolean[] { true, false }) {
				// Opens at question 10 (index 9) with 20 points, 4 right and 5 wrong; a right
				// answer then gives 5, 5, 30 and a wrong one 4, 6, 15.
				beans.setQ_number(9);
				beans.setScore_value(20);
				beans.setCountCorrectAnswer(4);
				beans.setCountWrongAnswer(5);
				beans.setFiftyHelpVal(1);
				Activity screen = startLevel(level);
				int right = rowOf(screen, LAST_ANSWERS[level - 1]);
				tap(screen, ROWS[answerRight ? right : (right + 1) % 4]);

				String path = "level " + level + (answerRight ? " right" : " wrong");
				Intent results = nextStarted();
				assertEquals(path, LevelComplete.class.getName(), results.getComponent().getClassName());
				assertEquals(path, answerRight ? 5 : 4, results.getIntExtra("correctAns", -1));
				assertEquals(path, answerRight ? 5 : 6, results.getIntExtra("wrongAns", -1));
				assertEquals(path, answerRight ? 30 : 15, results.getIntExtra("totalscore", 0));
				assertEquals(path, NEXT_KEYS[level - 1], results.getStringExtra("startLevel"));
				assertEquals(path, PlayAudio.class.getName(), host.getNextStoppedService().getComponent().getClassName());
				assertBeansCleared();

				// The next level is under way when this level's three minutes would run out.
				spendSomeOfTheLevel();
				// 200 s passes the three minutes of the level just finished, yet nothing starts
				// and the score set above stays 15.
				advanceClock(200);
				assertNull(path, nextStarted());
				assertEquals(path, 15, beans.getScore_value());
			}
		}
	}

	@Test
	public void leavingALevelStopsItAndReturnsToThePicker() {
		for (int level = 1; level <= 5; level++) {
			Activity screen = startLevel(level);
			// The back key is swallowed with a hint; only the on-screen back button leaves.
			MenuTest.assertBackKeyOnlyHints(screen, "Please Complete This Level!");
			spendSomeOfTheLevel();
			tap(screen, R.id.btn_back_level1);
			assertLeftForThePicker();
			// 200 s later, the closed level's countdown starts nothing.
			advanceClock(200);
			assertNull(nextStarted());
		}
	}

	@Test
	public void countdownEndStopsTheLevel() {
		for (int level = 1; level <= 5; level++) {
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(LEVELS[level - 1]).setup();
			advanceClock(60);
			// Turning the device makes the level anew, with a countdown of its own.
			screen.recreate();
			spendSomeOfTheLevel();
			// The countdown lasts 181 s: 180 s after the recreate nothing has started, though the
			// first countdown would have ended 121 s in.
			advanceClock(180);
			assertNull(nextStarted());
			advanceClock(1);
			// The second countdown ends the level as the back button does, clearing the counters
			// set after the recreate.
			assertLeftForThePicker();
		}
	}

	@Test
	public void musicLoopsWhileALevelRuns() {
		startLevel(1);
		assertEquals(PlayAudio.class.getName(), host.getNextStartedService().getComponent().getClassName());

		// Gives every data source a 1000 ms length and no preparation delay, so the shadow player
		// has media to load and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Built and started directly, since a level's start only records the service intent.
		ServiceController<PlayAudio> service = Robolectric.buildService(PlayAudio.class).create().startCommand(0, 1);
		MediaPlayer player = service.get().player;
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		service.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(shadowOf(player).isReallyPlaying());
	}
}
