/*
 * Runs one timed quiz level. onCreate shows the shared level layout full screen, puts a
 * Level4Fragment into its container, starts the background audio service and begins a countdown of
 * just over three minutes. The inner timer writes the time left onto a button every second. When
 * the time runs out, it stops the audio, zeroes the per-game counters held in the Beans
 * application object and returns to AllLevels. The on-screen back button takes the same exit at
 * once, while the hardware back key only shows a toast.
 */
package shades.grey.quiz;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class Level4 extends FragmentActivity{
	Button back;
	Button timerUpdate;
	private boolean isUp;
	private boolean timerHasStarted = false;
	/**
	 * 3 * 60 * 1000 + 1000 = 181000 ms, which is three minutes plus one second, ticked every
	 * interval of 1000 ms.
	 */
	private final long startTime = 3 * 60 * 1000 + 1000;
	private final long interval = 1 * 1000;
	private QuestionsCountDownTimer questionTimer;
	final Handler handler = new Handler();


	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This level reuses the level1 layout and the level1 view ids below.
		setContentView(R.layout.level1);
		
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		
		final Level4Fragment fragment = new Level4Fragment();
		// The tag lets the fragment be found again by "Page-Replace".
		fragmentTransaction.replace(R.id.fg_replace_level1, fragment,
				"Page-Replace");
		fragmentTransaction.commit();
		
		back = findViewById(R.id.btn_back_level1);
		timerUpdate = findViewById(R.id.btn_timer_level1);
		
		Intent objIntent = new Intent(this, PlayAudio.class);//Starts the background audio service
		startService(objIntent);
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
				// The cast needs the application class to be Beans, or it throws
				// ClassCastException.
				Beans globalVariable = (Beans)getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				globalVariable.setAlterQuestionVal(0);
				globalVariable.setFiftyHelpVal(0);
				globalVariable.setUseCheat(0);

				// questionTimer is assigned further down in onCreate, but a click can only arrive
				// after onCreate returns, so the field is set by then.
				questionTimer.cancel();

				Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
				stopService(objIntent); //Stops Audio service After Pressing Back Button(up arrow)
				Intent it=new Intent(getApplicationContext(), AllLevels.class);
				// CLEAR_TOP removes any activities above an existing AllLevels in the task instead
				// of stacking a new copy on top.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);

				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

			}

		});
		
		questionTimer = new QuestionsCountDownTimer(startTime, interval);

		System.out.println("timer val:"+timerHasStarted);

		// timerHasStarted is false on each new instance, so this check passes on every onCreate.
		if (!timerHasStarted) {
			questionTimer.start();
			timerHasStarted = true;
		}



	}
	/**
	 * Neither branch calls super.onKeyDown, so the base activity's key handling does not run. The
	 * back key only shows the toast.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Complete This Level!", Toast.LENGTH_LONG).show();

			return false;

		}
		else
			return false;
	}

	
	/**
	 * Also called from onDestroy. Resetting the flag lets a later start check pass again.
	 */
	public void cancelTimer() {
		questionTimer.cancel();
		timerHasStarted=false;
	}

	@Override
	protected void onDestroy() {
		// A level made anew, as on rotation, runs a countdown of its own.
		cancelTimer();
		super.onDestroy();
	}

	private class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 125000 ms left gives 125 s, so seconds = 5 and minutes = 2. This shows as
			// "2:5" because %d adds no leading zero.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

			timerUpdate.setText(String.format("%d" + ":" + "%d", minutes, seconds));
		}

		@Override
		public void onFinish() {
			timerUpdate.setText("Time Up");
			// The outer field refers to this same timer.
			questionTimer.cancel();
			timerHasStarted = false;

			Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
			stopService(objIntent);

			// Same reset as the back button, so the next game starts from question 0 and a zero
			// score.
			Beans globalVariable = (Beans)getApplicationContext();
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);

			Intent it=new Intent(getApplicationContext(), AllLevels.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}


	}
}
