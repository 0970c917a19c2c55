/*
 * Runs one timed quiz level: it hosts the level's question fragment, starts the PlayAudio service
 * and counts down on a button label. Two exits lead back to the level list, the back button and
 * the timer running out; both reset all seven values in the shared Beans application object to
 * zero and stop the audio service. The timer is created and started at the end of onCreate and
 * cancelled in onDestroy, so each activity instance owns one countdown.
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

public class Level1 extends FragmentActivity {
	private boolean timerHasStarted = false;
	/**
	 * 181 000 ms; the first tick sees about 181 s, which onTick shows as 3:1.
	 */
	private final long startTime = 181 * 1000;
	private final long interval = 1 * 1000;
	QuestionsCountDownTimer questionTimer;
	Button back, timerUpdate;
	final Handler handler = new Handler();
	private boolean isUp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level1);
		// This is the framework FragmentManager, so Level1Fragment has to be a framework fragment;
		// replace drops whatever fragment already sits in the container.
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		Level1Fragment fragment = new Level1Fragment();
		transaction.replace(R.id.fg_replace_level1, fragment, "Page-Replace");
		transaction.commit();

		back = findViewById(R.id.btn_back_level1);
		timerUpdate = findViewById(R.id.btn_timer_level1);
		// The service runs while this screen is active and is stopped on both exits.
		Intent objIntent = new Intent(this, PlayAudio.class);
		startService(objIntent);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
				// The cast only works when Beans is the application class; zeroing every value
				// before leaving means the next level starts from a fresh state.
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				globalVariable.setAlterQuestionVal(0);
				globalVariable.setFiftyHelpVal(0);
				globalVariable.setUseCheat(0);
				// questionTimer is assigned later in onCreate, but the listener can only fire
				// after onCreate returns, so the field is set by then.
				questionTimer.cancel();
				Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
				stopService(objIntent);
				Intent it = new Intent(getApplicationContext(), AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
		// Created last, after timerUpdate is looked up, because onTick writes to that button.
		questionTimer = new QuestionsCountDownTimer(startTime, interval);
		System.out.println("timer val:" + timerHasStarted);
		if (!timerHasStarted) {
			questionTimer.start();
			timerHasStarted = true;

		}
	}

	/**
	 * Clears the flag along with cancelling, so a later start check in this instance would start
	 * the timer again.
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

	public class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division gives whole seconds and minutes; for 125 400 ms the label reads
			// 2:5, since %d pads nothing.
			int seconds = (int) ((millisUntilFinished / 1000) % 60);
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
			timerUpdate.setText(String.format("%d:%d", minutes, seconds));

		}

		@Override
		public void onFinish() {
			// Mirrors the back button without the slide animation; Beans is reset before
			// startActivity, so the level list opens with zeroed state.
			questionTimer.cancel();
			timerHasStarted = false;
			Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
			stopService(objIntent);
			Beans globalVariable = (Beans) getApplicationContext();
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			Intent it = new Intent(getApplicationContext(), AllLevels.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle the back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The toast is shown and false returned, so the key still goes on to default handling.
			Toast.makeText(getApplicationContext(),
					"Please Complete This Level!", Toast.LENGTH_LONG).show();
		}
		return false;

	}

}
