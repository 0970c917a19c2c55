/*
 * Shows the main menu with a banner ad and offers three actions: open the level list, open the
 * help screen, or search the app store. onCreate sets up the full-screen window, the layout and
 * the ad in that order. The click methods are public with a View parameter; the two in-app ones
 * apply the right-slide animation after starting the next screen.
 */
package shades.grey.quiz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FiftyShadesMainActivity extends Activity  {
	UtilityAdsMainPage utility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which Android enforces by throwing otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fifty_shades_main);
		utility=new UtilityAdsMainPage(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = findViewById(R.id.adView_mainpage);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
	}
	public void onClickPlay(View v) {
		Intent it = new Intent(getApplicationContext(), AllLevels.class);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	public void onClickMoreApps(View v) {
		// The market scheme is handled by whichever store app is installed.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("market://search?q=pub:\"Sample Studio\""));
		try {
			// If no app can handle the intent, startActivity throws ActivityNotFoundException,
			// which is caught so the tap simply does nothing.
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// no app store on this device
		}

	}

	public void onClickHelpApps(View v) {
		Intent it = new Intent(getApplicationContext(), HelpOptions.class);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
