/*
 * Taps through the main menu, the help screen and the level picker, and checks which screen each
 * control starts, with or without CLEAR_TOP. Started screens are built separately, since a
 * recorded intent opens nothing.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends QuizHost {

	/**
	 * Used by other tests too: the back key must only toast the hint and leave the screen
	 * unfinished.
	 */
	static void assertBackKeyOnlyHints(Activity screen, String hint) {
		pressBackKey(screen);
		assertEquals(hint, ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void playOpensTheLevelPicker() {
		Activity menu = Robolectric.setupActivity(FiftyShadesMainActivity.class);
		tap(menu, R.id.btn_play);
		assertOpens(AllLevels.class, false);
	}

	@Test
	public void helpExplainsTheGameAndLeadsBackToTheMenu() {
		Activity menu = Robolectric.setupActivity(FiftyShadesMainActivity.class);
		tap(menu, R.id.btn_help);
		assertOpens(HelpOptions.class, false);

		Activity help = Robolectric.setupActivity(HelpOptions.class);
		// The host's 470dp screen gives the 50dp band at 1px a dp.
		assertEquals(50, AppStartTest.bannerHeight(help, R.id.adView_help));
		assertTrue(text(help, R.id.tv_help_text).contains("ten questions"));
		assertBackKeyOnlyHints(help, "Please Use 'BackPress' on Top!");
		tap(help, R.id.img_back);
		// The help screen's own back image returns to the menu with CLEAR_TOP.
		assertOpens(FiftyShadesMainActivity.class, true);
	}

	@Test
	public void moreAppsSearchesTheStoreForThePublisher() {
		Activity menu = Robolectric.setupActivity(FiftyShadesMainActivity.class);
		tap(menu, R.id.btn_more_apps);
		Intent it = nextStarted();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("market://search?q=pub:\"Sample Studio\"", it.getData().toString());
	}

	@Test
	public void levelPickerOpensEachLevelAndLeadsBack() {
		Activity picker = Robolectric.setupActivity(AllLevels.class);
		assertEquals(50, AppStartTest.bannerHeight(picker, R.id.adView_alllevels));
		// Same order as LEVELS, so tap i must open level i + 1.
		int[] images = { R.id.btn_level1, R.id.btn_level2, R.id.btn_level3, R.id.btn_level4, R.id.btn_level5 };
		for (int i = 0; i < 5; i++) {
			tap(picker, images[i]);
			// Recorded starts are consumed one per check, so each tap is matched with its own
			// intent.
			assertOpens(LEVELS[i], true);
		}
		assertBackKeyOnlyHints(picker, "Please Use 'BackPress' on Top!");
		tap(picker, R.id.img_back);
		assertOpens(FiftyShadesMainActivity.class, true);
	}
}
