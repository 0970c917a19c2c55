/*
 * Starts the app as the launcher does and checks that the main menu opens full-screen with no
 * title, a banner sized for the screen and its three buttons. It then relaunches under other
 * screen qualifiers to check each banner height band.
 */
package shades.grey.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends QuizHost {

	/** Starts the app as the launcher would: the package's MAIN/LAUNCHER activity. */
	Activity launch() throws ClassNotFoundException {
		// The intent comes from the manifest; it is null, and the next line throws, if no activity
		// declares MAIN/LAUNCHER.
		Intent launch = beans.getPackageManager().getLaunchIntentForPackage("shades.grey.quiz");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/**
	 * Reads the height that setLayoutForSmartBanner wrote into the layout params, in pixels.
	 */
	static int bannerHeight(Activity activity, int adViewId) {
		return activity.findViewById(adViewId).getLayoutParams().height;
	}

	@Test
	public void startsAtTheMainMenu() throws Exception {
		Activity menu = launch();

		assertTrue(menu instanceof FiftyShadesMainActivity);
		assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The host's screen is 470dp high at 1px a dp.
		assertEquals(50, bannerHeight(menu, R.id.adView_mainpage));
		String controls = ((Button) menu.findViewById(R.id.btn_play)).getText() + ", "
				+ ((Button) menu.findViewById(R.id.btn_help)).getText() + ", "
				+ ((Button) menu.findViewById(R.id.btn_more_apps)).getText();
		assertEquals("Play, Help, More Apps", controls);
		System.out.println("Main menu opened (" + menu.getClass().getSimpleName() + "): " + controls);
	}

	@Test
	public void bannerHeightFollowsTheScreenHeight() throws Exception {
		// h400dp gives 32dp and h721dp gives 90dp, both at 1px a dp; h720dp-xhdpi gives 50dp at
		// density 2, hence 100px.
		String[][] cases = { { "h400dp", "32" }, { "h721dp", "90" }, { "h720dp-xhdpi", "100" } };
		for (String[] c : cases) {
			// A leading + adds to the current qualifiers, so only the height and density named
			// here change for the next launch.
			RuntimeEnvironment.setQualifiers("+" + c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), bannerHeight(launch(), R.id.adView_mainpage));
		}
	}
}
