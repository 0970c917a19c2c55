/*
 * Shows a help screen with a banner ad and a back image that returns to the main menu. The
 * hardware back key handler shows a toast pointing the user to that image and returns false,
 * leaving the key to default handling.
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

public class HelpOptions extends Activity {
	ImageView back;
	UtilityAdsHelp utility;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help_options);
		// The ad helper is built and applied after the layout exists and before the banner request
		// is loaded.
		utility=new UtilityAdsHelp(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = findViewById(R.id.adView_help);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
		// findViewById only finds the image once setContentView has run, so the lookup and
		// listener follow it.
		back = findViewById(R.id.img_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(),
						FiftyShadesMainActivity.class);
				// CLEAR_TOP finishes any activities above an existing main menu in the task,
				// including this help screen.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle the back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(),
					"Please Use 'BackPress' on Top!", Toast.LENGTH_LONG).show();
		}
		return false;

	}
}
