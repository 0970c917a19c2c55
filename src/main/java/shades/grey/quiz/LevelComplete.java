/*
 * Shows the result of a finished level. The score and the right and wrong counts arrive as intent
 * extras and are written to three text views, while an interstitial ad and a banner ad are
 * requested. The startLevel extra names what comes next: it picks the header background and
 * decides which activity the next button opens, Level2 to Level5 or PlayMore after the last level.
 * The hardware back key only prompts the user to press the next button instead.
 */
package shades.grey.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LevelComplete extends Activity {
	TextView finalScore;
	TextView rightAnswer;
	TextView wrongAnswer;
	ImageView nextLevel;
	LinearLayout changeHeader;
	int purchaseValue=0;
	int defVal=0;
	UtilityAdsLevelComplete utility;
	private InterstitialAd mInterstitialAd;

	int total_score=0, total_correct=0, total_wrong=0;
	String startNextLevel;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_complete);

		// ANDROID_ID is read from Settings.Secure and in this code only printed to standard
		// output.
		String deviceId=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		System.out.println("devvid:"+deviceId);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder()
        .build();
		mInterstitialAd.loadAd(adRequest);
		// Prepare an Interstitial Ad Listener
		mInterstitialAd.setAdListener(new AdListener() {
		    public void onAdLoaded() {
				super.onAdLoaded();
				// Show the interstitial as soon as it has loaded
				mInterstitialAd.show();
		    }
		});

		utility=new UtilityAdsLevelComplete(this);

		utility.setLayoutForSmartBanner();

		// The banner view comes from the level_complete layout and gets its own request, separate
		// from the interstitial.
		AdView mAdView = findViewById(R.id.adView_levelcomplete);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		finalScore = findViewById(R.id.tv_totalScore);
		rightAnswer = findViewById(R.id.tv_rightAnswer);
		wrongAnswer = findViewById(R.id.tv_wrongAnswer);
		nextLevel = findViewById(R.id.imgNextLevel);

		changeHeader = findViewById(R.id.ll_headerChange);

		//getting values from bundle	
		Bundle extras = getIntent().getExtras();
		total_score=extras.getInt("totalscore");
		total_correct=extras.getInt("correctAns");
		total_wrong=extras.getInt("wrongAns");
		// startNextLevel must not be null, because it is dereferenced by equalsIgnoreCase below
		// and again in the click listener.
		startNextLevel=extras.getString("startLevel");
		System.out.println("Final Score(Level Complete)"+total_score);
		rightAnswer.setText("Right Answers:  "+String.valueOf(total_correct));
		wrongAnswer.setText("Wrong Answers:  "+String.valueOf(total_wrong));
		finalScore.setText("Total Score:  "+String.valueOf(total_score));
		
		
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Read under "pkey". defVal makes it 0 when nothing has been saved yet.
		purchaseValue=sp.getInt("pkey",defVal);
		System.out.println("PurchaseValue:"+sp.getInt("pkey",defVal));


		//Changing header for each level completion

		if(startNextLevel.equalsIgnoreCase("startLevelTwo"))
		{
			// Every branch here, the final else included, sets header_main, so all level keys give
			// the same header.
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}
		else if(startNextLevel.equalsIgnoreCase("startLevelThree"))
		{
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}
		else if(startNextLevel.equalsIgnoreCase("startLevelFour"))
		{
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}
		else if(startNextLevel.equalsIgnoreCase("startLevelFive"))
		{
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}
		else if(startNextLevel.equalsIgnoreCase("startLevelFinish"))
		{
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}
		else
		{
			changeHeader.setBackgroundResource(R.drawable.header_main);
		}

		nextLevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keys are matched ignoring case, so "STARTLEVELTHREE" opens Level3. A key that
				// matches none of the five makes the click do nothing.
				if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {

					Intent it=new Intent(getApplicationContext(), Level2.class);
					// CLEAR_TOP removes anything above an existing Level2 in the task instead of
					// adding a second copy.
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				} 

				else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {

					Intent it=new Intent(getApplicationContext(), Level3.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {

					Intent it=new Intent(getApplicationContext(), Level4.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {

					Intent it=new Intent(getApplicationContext(), Level5.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFinish")) {

					// "startLevelFinish" is the only key that leads to PlayMore instead of a
					// level.
					Intent it=new Intent(getApplicationContext(), PlayMore.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}

			}
		});
	}

	/**
	 * Both branches return false without calling super.onKeyDown, so the base key handling does
	 * not run. The back key only shows the toast.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Next Level'", Toast.LENGTH_LONG).show();

			return false;

		}
		else
			return false;
	}
}
