/*
 * Every test class extends this to share one setup run before each test: Beans, the Application
 * holding the quiz counters, is taken from Robolectric, the package gets a signature and both
 * networks are switched off. Helpers then start levels, tap views, read texts and background
 * resource ids, and pop the activity intents the host records, since a started intent is only
 * queued and opens nothing.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a device has and the host lacks (a signing certificate; named networks, here off), and the
 * user's taps and looks at the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizHost {
	/**
	 * A generic array cannot be created directly, hence the raw array and the suppressed warning;
	 * the index is level - 1.
	 */
	@SuppressWarnings("unchecked")
	static final Class<? extends Activity>[] LEVELS = new Class[] { Level1.class, Level2.class,
			Level3.class, Level4.class, Level5.class };
	/**
	 * All five levels use these level1 ids for their four option rows, A to D.
	 */
	static final int[] ROWS = { R.id.ll_option1_level1, R.id.ll_option2_level1,
			R.id.ll_option3_level1, R.id.ll_option4_level1 };
	static final int[] LETTERS = { R.id.img1_option_level1, R.id.img2_option_level1,
			R.id.img3_option_level1, R.id.img4_option_level1 };
	static final int[] TEXTS = { R.id.txt1_option_level1, R.id.txt2_option_level1,
			R.id.txt3_option_level1, R.id.txt4_option_level1 };
	/**
	 * Per row: [0] is the correct mark and [1] the wrong mark.
	 */
	static final int[][] MARKS = { { R.drawable.a_correct, R.drawable.a_wrong },
			{ R.drawable.b_correct, R.drawable.b_wrong }, { R.drawable.c_correct, R.drawable.c_wrong },
			{ R.drawable.d_correct, R.drawable.d_wrong } };

	/**
	 * The Application itself, so its counters last across every screen of one test until a level
	 * clears them.
	 */
	Beans beans;
	ShadowApplication host;

	@Before
	public void setUpHost() {
		beans = (Beans) RuntimeEnvironment.getApplication();
		host = shadowOf(beans);
		shadowOf(beans.getPackageManager()).getInternalMutablePackageInfo("shades.grey.quiz").signatures =
				new Signature[] { new Signature("0102") };
		// Both networks start disconnected; a test connects one with setNetwork.
		setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED);
		setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED);
	}

	/** A network named as a device names it; the host's own have no type name. */
	void setNetwork(int type, String name, NetworkInfo.State state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
		// There is no setter for the type name, hence the reflection.
		ReflectionHelpers.setField(info, "mTypeName", name);
		shadowOf(beans.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, info);
	}

	Activity startLevel(int level) {
		Activity activity = Robolectric.buildActivity(LEVELS[level - 1]).setup().get();
		// Runs what the new screen posted to the paused main looper before the test looks at it.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next question comes from a thread that waits 2 s. */
	static void waitForNextQuestion() throws InterruptedException {
		// Sleeps 300 ms past the thread's 2 s wait; idle then runs what that thread posted.
		Thread.sleep(2300);
		idle();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int drawable(Activity activity, int id) {
		// The resource id the background was inflated from, for comparison with R.drawable ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** Row (0 to 3) whose option text is the given answer. */
	static int rowOf(Activity activity, String answer) {
		for (int row = 0; row < 4; row++) {
			if (text(activity, TEXTS[row]).equals(answer)) {
				return row;
			}
		}
		throw new AssertionError("no option " + answer);
	}

	void assertBeansCleared() {
		// Seven zeros, in the order of the getters below.
		assertArrayEquals(new int[7], new int[] { beans.getQ_number(), beans.getScore_value(),
				beans.getCountCorrectAnswer(), beans.getCountWrongAnswer(), beans.getAlterQuestionVal(),
				beans.getFiftyHelpVal(), beans.getUseCheat() });
	}

	Intent nextStarted() {
		// Pops a recorded start, or returns null when none is left.
		return host.getNextStartedActivity();
	}

	/** The next screen started is the given one, with or without CLEAR_TOP. */
	void assertOpens(Class<?> screen, boolean clearTop) {
		Intent it = nextStarted();
		assertEquals(screen.getName(), it.getComponent().getClassName());
		assertEquals(clearTop, (it.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	static void pressBackKey(Activity activity) {
		// Sends down and then up, as a real press delivers both.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
