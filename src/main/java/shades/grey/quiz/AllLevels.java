/*
 * Shows the level-selection screen with a banner ad and sends the player either back to the main
 * menu or into one of five level activities. onCreate builds the window, layout and ad first, then
 * looks up the images and wires the back image with a listener. The five onClickLevel methods are
 * public and take a View, the signature Android needs for click handlers named in a layout. Every
 * navigation here sets FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance of the
 * target in the task are finished, and uses the same right-slide animation.
 */
package shades.grey.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AllLevels extends Activity {

	ImageView back, level1, level2, level3, level4, level5;
	UtilityAdsAllLevels utility;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws; the flag pair
		// hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.all_levels);
		// The helper is built with this activity once the layout is set, and its banner setup runs
		// before the ad is loaded.
		utility=new UtilityAdsAllLevels(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = findViewById(R.id.adView_alllevels);
		// The request carries no targeting and is loaded once per creation of this screen.
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
		back = findViewById(R.id.img_back);
		level1 = findViewById(R.id.btn_level1);
		level2 = findViewById(R.id.btn_level2);
		level3 = findViewById(R.id.btn_level3);
		level4 = findViewById(R.id.btn_level4);
		level5 = findViewById(R.id.btn_level5);
		// Only levels 3 to 5 get a background here; levels 1 and 2 keep what the layout gives
		// them.
		level3.setBackgroundResource(R.drawable.level3);
		level4.setBackgroundResource(R.drawable.level4);
		level5.setBackgroundResource(R.drawable.level5);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(),
						FiftyShadesMainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
	}

	/**
	 * Each level handler follows this pattern; the View argument is not read, and only the target
	 * class differs among the five.
	 */
	public void onClickLevel1(View v) {
		Intent it = new Intent(getApplicationContext(), Level1.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

	}

	public void onClickLevel2(View v) {
		Intent it = new Intent(getApplicationContext(), Level2.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	public void onClickLevel3(View v) {
		Intent it = new Intent(getApplicationContext(), Level3.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	public void onClickLevel4(View v) {
		Intent it = new Intent(getApplicationContext(), Level4.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	public void onClickLevel5(View v) {
		Intent it = new Intent(getApplicationContext(), Level5.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle the back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The toast is the only effect, and returning false leaves the key to the default
			// handling.
			Toast.makeText(getApplicationContext(),
					"Please Use 'BackPress' on Top!", Toast.LENGTH_LONG).show();
		}
		return false;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
