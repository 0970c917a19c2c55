/*
 * Shows one question of a ten-question quiz level and scores the player's pick among four options.
 * Each instance reads the question index, score, answer counts and help-used flags from the
 * application object cast to Beans, so progress lives there and not in the fragment. After an
 * answer or the cheat help, go2NextQuestion hands off to scoreCorrectAnswer or scoreWrongAnswer,
 * which advance the index. They then either replace this fragment with a new instance after two
 * seconds or, on the last question, reset all shared values and open LevelComplete. A share button
 * opens a Facebook share dialog tracked by UiLifecycleHelper, whose lifecycle calls are forwarded
 * from this fragment's own callbacks.
 */
package shades.grey.quiz;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener for all four option rows and all four help icons, so onClick
 * tells them apart by view id.
 */
public class Level3Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Banner ad view; a fresh ad request is loaded each time the view is created, which happens
	 * once per question.
	 */
	AdView mAdView;
	/**
	 * The option rows are the tap targets; the ImageButtons a_op to d_op only carry the letter
	 * badges whose background turns to the correct or wrong drawable.
	 */
	LinearLayout op1, op2, op3, op4;
	ImageButton a_op, b_op, c_op, d_op;
	TextView tv_op1, tv_op2, tv_op3, tv_op4, tv_questions;
	ImageView use50Help, alterQuestion, cheatHelp, shareFacebook;
	/**
	 * Text of the picked or cheated option; empty means not yet answered, and onClick ignores all
	 * later taps except share once it is set.
	 */
	String ansValue = "";
	/**
	 * Filled with the four alternative options when that help is used; a non-empty list is how
	 * this instance knows the alternative question is on screen instead of questionsArray at the
	 * index.
	 */
	List<String> lstAlternet = new ArrayList<String>();
	/**
	 * Local copies of the Beans help flags, reread from Beans at the start of onClick and in
	 * updateUIHelpOptions, because the stored flags outlive each fragment instance.
	 */
	private int alterValue = 0, fiftyValue = 0, useCheat = 0;
	/**
	 * Created in onCreate and kept in step through the forwarded lifecycle calls below; the share
	 * dialog call is tracked on it.
	 */
	private UiLifecycleHelper uiHelper;

	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel: entry i of each belongs to
	 * question i, and optionArraysDouble.length, ten, is used as the level length.
	 */
	String[] questionsArray = { "What does Christian do when Ana gets a new job?",
					"What do Ana and Christian plan to name their daughter?",
					"What exclamation does Ana think the first time she sees Christian naked?",
					"What is Christian's 'forbidden zone'?",
					"What hair color does Christian prefer for his women?",
					"During one of the legs of their honeymoon, on which boat did Christian and Anastasia stay?",
					"What name did Christian have in his mind for his first child while he was still unborn?",
					"Which car did Christian first gift Ana?", "Where does Ana's mom lives?",
					"What was the last name of the woman who helped Jack Hyde kidnap Mia?" };

	String[][] optionArraysDouble = { { "He throws her a party.", "He gets angry", "He buys the company.",
					"He buys her boss a helicopter." },
					{ "Phoebe", "Theodora", "Anastasia", "Christina" },
					{ "Gee wiz!", "Holy Cow!", "OMG!", "Holy smokes!" },
					{ "His neck", "His feet", "His chest", "His ears" }, { "Brunette", "Blonde", "Redhead", "Doesn't matter" },
					{ "The Grace", "The Fair Lady", "Titanic", "Charlie Tango" },
					{ "Blip", "Ted", "Phoebe", "Junior" }, { "Audi A3", "Audi R8", "Audi SUV", "Saab" },
					{ "Georgia", "Aspen", "Seattle", "Portland" }, { "Hyde", "Robinson", "Morgan", "Matteo" } };
	/**
	 * Each key must be spelled exactly like one of the options in the same row; for example key 0,
	 * "He buys the company.", is the third option of row 0.
	 */
	String ansKey[] = { "He buys the company.", "Phoebe", "Holy Cow!", "His chest", "Brunette",
					"The Fair Lady", "Junior", "Audi A3", "Georgia", "Morgan" };

	/**
	 * Builds the Facebook UI helper with the session callback before anything else, so the later
	 * lifecycle forwarding and share tracking have a helper to call.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiHelper = new UiLifecycleHelper(getActivity(), callback);
		uiHelper.onCreate(savedInstanceState);

		/* KeyHash Creation */
		try {
			// Logs a Base64 SHA digest of each signing certificate of the app package; both lookup
			// exceptions are caught without action, so onCreate goes on either way.
			PackageInfo info = getActivity().getPackageManager().getPackageInfo("shades.grey.quiz",
							PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				System.out.println("KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));

			}

		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	}

	/**
	 * Builds the question screen for the index stored in Beans: inflates the layout, wires
	 * listeners, requests an ad, draws the help icons from their flags and fills the question and
	 * options.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The layout and the view ids with the level1 suffix are shared with this level; the
		// container id used in the replace calls below also carries that suffix.
		View v = inflater.inflate(R.layout.level1_fragment, container, false);
		// Linear layout option
		op1 = v.findViewById(R.id.ll_option1_level1);
		op2 = v.findViewById(R.id.ll_option2_level1);
		op3 = v.findViewById(R.id.ll_option3_level1);
		op4 = v.findViewById(R.id.ll_option4_level1);

		// Option Buttons
		a_op = v.findViewById(R.id.img1_option_level1);
		b_op = v.findViewById(R.id.img2_option_level1);
		c_op = v.findViewById(R.id.img3_option_level1);
		d_op = v.findViewById(R.id.img4_option_level1);

		// Question & Options TextViews
		tv_questions = v.findViewById(R.id.tv_quetions_level1);
		// Lets a long question text scroll inside its TextView instead of being cut off.
		tv_questions.setMovementMethod(new ScrollingMovementMethod());
		tv_op1 = v.findViewById(R.id.txt1_option_level1);
		tv_op2 = v.findViewById(R.id.txt2_option_level1);
		tv_op3 = v.findViewById(R.id.txt3_option_level1);
		tv_op4 = v.findViewById(R.id.txt4_option_level1);

		// Help Buttons
		use50Help = v.findViewById(R.id.help_fifty_level1);
		alterQuestion = v.findViewById(R.id.help_alter_level1);
		cheatHelp = v.findViewById(R.id.help_cheat_level1);
		shareFacebook = v.findViewById(R.id.help_facebook_level1);
		// Click Listeners
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		use50Help.setOnClickListener(this);
		alterQuestion.setOnClickListener(this);
		cheatHelp.setOnClickListener(this);
		shareFacebook.setOnClickListener(this);
		// Adview
		mAdView = v.findViewById(R.id.adView_level1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Status of Help Options
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);
		alterValue = globalVariable.getAlterQuestionVal();
		fiftyValue = globalVariable.getFiftyHelpVal();
		useCheat = globalVariable.getUseCheat();

		// A flag above zero means that help was already used this level, so the icon is disabled
		// and drawn with the active drawable; zero re-enables it.
		if (alterValue > 0) {
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
		} else {
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}

		if (fiftyValue > 0) {
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		} else {
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
		}

		if (useCheat > 0) {
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		} else {
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);
		}

		// An index at or past ten fills nothing and only logs, leaving the layout's own texts in
		// place.
		if (optionArraysDouble.length > qval) {
			
			// Example: qval 2 shows "3." followed by two spaces and the third question, since the
			// number is one-based.
			tv_questions.setText(String.valueOf(qval + 1) + ". " + " " + questionsArray[qval]);
			// Every row has four entries, so j runs from 0 to 3 and each entry goes to its own row
			// and makes that row visible.
			for (int j = 0; j < optionArraysDouble[qval].length; j++) {

				System.out.println(optionArraysDouble[qval][j]);

				if (j == 0) {
					tv_op1.setText(optionArraysDouble[qval][0]);
					op1.setVisibility(View.VISIBLE);
				}
				if (j == 1) {
					tv_op2.setText(optionArraysDouble[qval][1]);
					op2.setVisibility(View.VISIBLE);
				}
				if (j == 2) {
					tv_op3.setText(optionArraysDouble[qval][2]);
					op3.setVisibility(View.VISIBLE);
				}
				if (j == 3) {
					tv_op4.setText(optionArraysDouble[qval][3]);
					op4.setVisibility(View.VISIBLE);

				}
			} // Looping Ends
			System.out.println("********************");

		} else {

			System.out.println("Overlaps!!");

		}

		return v;
	}

	/**
	 * Reads the index and help flags fresh from Beans on each tap, so a tap after a help sees the
	 * flag that help stored.
	 */
	@Override
	public void onClick(View v) {
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		alterValue = globalVariable.getAlterQuestionVal();
		fiftyValue = globalVariable.getFiftyHelpVal();

		// A question takes one answer: after it, only the share help works until the next question
		// replaces this fragment.
		if (!ansValue.isEmpty() && v.getId() != R.id.help_facebook_level1) {
			return;
		}
		// Option cases record the answer, light the badges and score; help cases change the screen
		// or the flags; the share case leaves the quiz state alone.
		switch (v.getId()) {

			// The tapped letter gets the correct badge when its row holds the answer; otherwise it
			// gets the wrong badge and the letter holding the answer gets the correct one.
			case R.id.ll_option1_level1:

				ansValue = tv_op1.getText().toString();
				// The flag alone is not enough, because it stays set in Beans for later questions
				// while each new fragment starts with an empty list; both together mean the
				// alternative question is showing and "Heathman" is the answer.
				if (alterValue != 0 && lstAlternet.size() != 0) {

					if (alterValue == 1 && lstAlternet.size() > 0) {

						System.out.println("Alternet Button In-Active");
						System.out.println("List Val: " + lstAlternet);

						if (tv_op1.getText().toString() == "Heathman") {
							a_op.setBackgroundResource(R.drawable.a_correct);
						} else if (tv_op2.getText().toString() == "Heathman") {
							a_op.setBackgroundResource(R.drawable.a_wrong);
							b_op.setBackgroundResource(R.drawable.b_correct);
						} else if (tv_op3.getText().toString() == "Heathman") {
							a_op.setBackgroundResource(R.drawable.a_wrong);
							c_op.setBackgroundResource(R.drawable.c_correct);
						} else if (tv_op4.getText().toString() == "Heathman") {
							a_op.setBackgroundResource(R.drawable.a_wrong);
							d_op.setBackgroundResource(R.drawable.d_correct);
						}
					}
				} else {
					// Normal question: the answer is ansKey at the stored index.
					System.out.println("Alternet Button Active");
					if (tv_op1.getText().toString() == ansKey[ques_Position]) {
						a_op.setBackgroundResource(R.drawable.a_correct);
					} else if (tv_op2.getText().toString() == ansKey[ques_Position]) {
						a_op.setBackgroundResource(R.drawable.a_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					} else if (tv_op3.getText().toString() == ansKey[ques_Position]) {
						a_op.setBackgroundResource(R.drawable.a_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					} else if (tv_op4.getText().toString() == ansKey[ques_Position]) {
						a_op.setBackgroundResource(R.drawable.a_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
				}
				// Scoring comes after the badges are set, so they stay visible during the
				// two-second delay before the next question.
				go2NextQuestion();
				break;

			// Same steps as the first option, with b as the tapped letter.
			case R.id.ll_option2_level1:

				ansValue = tv_op2.getText().toString();

				if (alterValue != 0 && lstAlternet.size() != 0) {

					if (alterValue == 1 && lstAlternet.size() > 0) {

						System.out.println("Alternet Button In-Active");
						System.out.println("List Val: " + lstAlternet);

						if (tv_op1.getText().toString() == "Heathman") {
							b_op.setBackgroundResource(R.drawable.b_wrong);
							a_op.setBackgroundResource(R.drawable.a_correct);
						} else if (tv_op2.getText().toString() == "Heathman") {
							b_op.setBackgroundResource(R.drawable.b_correct);
						} else if (tv_op3.getText().toString() == "Heathman") {
							b_op.setBackgroundResource(R.drawable.b_wrong);
							c_op.setBackgroundResource(R.drawable.c_correct);
						} else if (tv_op4.getText().toString() == "Heathman") {
							b_op.setBackgroundResource(R.drawable.b_wrong);
							d_op.setBackgroundResource(R.drawable.d_correct);
						}
					}

				} else {
					System.out.println("Alternet Button Active");
					if (tv_op1.getText().toString() == ansKey[ques_Position]) {
						b_op.setBackgroundResource(R.drawable.b_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					} else if (tv_op2.getText().toString() == ansKey[ques_Position]) {
						b_op.setBackgroundResource(R.drawable.b_correct);
					} else if (tv_op3.getText().toString() == ansKey[ques_Position]) {
						b_op.setBackgroundResource(R.drawable.b_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					} else if (tv_op4.getText().toString() == ansKey[ques_Position]) {
						b_op.setBackgroundResource(R.drawable.b_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
				}
				go2NextQuestion();
				break;

			// Same steps as the first option, with c as the tapped letter.
			case R.id.ll_option3_level1:

				ansValue = tv_op3.getText().toString();

				if (alterValue != 0 && lstAlternet.size() != 0) {

					if (alterValue == 1 && lstAlternet.size() > 0) {

						System.out.println("Alternet Button In-Active");
						System.out.println("List Val: " + lstAlternet);

						if (tv_op1.getText().toString() == "Heathman") {
							c_op.setBackgroundResource(R.drawable.c_wrong);
							a_op.setBackgroundResource(R.drawable.a_correct);
						} else if (tv_op2.getText().toString() == "Heathman") {
							c_op.setBackgroundResource(R.drawable.c_wrong);
							b_op.setBackgroundResource(R.drawable.b_correct);
						} else if (tv_op3.getText().toString() == "Heathman") {
							c_op.setBackgroundResource(R.drawable.c_correct);
						} else if (tv_op4.getText().toString() == "Heathman") {
							c_op.setBackgroundResource(R.drawable.c_wrong);
							d_op.setBackgroundResource(R.drawable.d_correct);
						}
					}

				} else {
					System.out.println("Alternet Button Active");
					if (tv_op1.getText().toString() == ansKey[ques_Position]) {
						c_op.setBackgroundResource(R.drawable.c_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					} else if (tv_op2.getText().toString() == ansKey[ques_Position]) {
						c_op.setBackgroundResource(R.drawable.c_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					} else if (tv_op3.getText().toString() == ansKey[ques_Position]) {
						c_op.setBackgroundResource(R.drawable.c_correct);
					} else if (tv_op4.getText().toString() == ansKey[ques_Position]) {
						c_op.setBackgroundResource(R.drawable.c_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
				}
				go2NextQuestion();
				break;

			// Same steps as the first option, with d as the tapped letter.
			case R.id.ll_option4_level1:

				ansValue = tv_op4.getText().toString();

				if (alterValue != 0 && lstAlternet.size() != 0) {

					if (alterValue == 1 && lstAlternet.size() > 0) {

						System.out.println("Alternet Button In-Active");
						System.out.println("List Val: " + lstAlternet);

						if (tv_op1.getText().toString() == "Heathman") {
							d_op.setBackgroundResource(R.drawable.d_wrong);
							a_op.setBackgroundResource(R.drawable.a_correct);
						} else if (tv_op2.getText().toString() == "Heathman") {
							d_op.setBackgroundResource(R.drawable.d_wrong);
							b_op.setBackgroundResource(R.drawable.b_correct);
						} else if (tv_op3.getText().toString() == "Heathman") {
							d_op.setBackgroundResource(R.drawable.d_wrong);
							c_op.setBackgroundResource(R.drawable.c_correct);
						} else if (tv_op4.getText().toString() == "Heathman") {
							d_op.setBackgroundResource(R.drawable.d_correct);
						}
					}

				} else {
					System.out.println("Alternet Button Active");
					if (tv_op1.getText().toString() == ansKey[ques_Position]) {
						d_op.setBackgroundResource(R.drawable.d_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					} else if (tv_op2.getText().toString() == ansKey[ques_Position]) {
						d_op.setBackgroundResource(R.drawable.d_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					} else if (tv_op3.getText().toString() == ansKey[ques_Position]) {
						d_op.setBackgroundResource(R.drawable.d_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					} else if (tv_op4.getText().toString() == ansKey[ques_Position]) {
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
				}

				go2NextQuestion();
				break;
			// Hides and disables two rows, keeping the answer and one other: answer in a keeps a
			// and c, in b keeps b and c, in c keeps a and c, in d keeps b and d.
			case R.id.help_fifty_level1:

				System.out.println("wht qposition:" + ansKey[ques_Position]);

				// Normal question path; the else branch applies the same row choice to the
				// alternative question with "Heathman" as the answer.
				if (alterValue == 0 || lstAlternet.size() == 0) {

					String st1 = tv_op1.getText().toString();
					String st2 = tv_op2.getText().toString();
					String st3 = tv_op3.getText().toString();
					String st4 = tv_op4.getText().toString();

					if (st1 == ansKey[ques_Position]) {
						System.out.println("One");
						op2.setEnabled(false);
						op4.setEnabled(false);
						op2.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);
					} else if (st2 == ansKey[ques_Position]) {
						System.out.println("Two");
						op1.setEnabled(false);
						op4.setEnabled(false);
						op1.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);
					} else if (st3 == ansKey[ques_Position]) {
						System.out.println("Three");
						op4.setEnabled(false);
						op2.setEnabled(false);
						op4.setVisibility(View.INVISIBLE);
						op2.setVisibility(View.INVISIBLE);
					} else if (st4 == ansKey[ques_Position]) {
						System.out.println("Four");
						op1.setEnabled(false);
						op3.setEnabled(false);
						op1.setVisibility(View.INVISIBLE);
						op3.setVisibility(View.INVISIBLE);
					}
					// The flag is stored even if no row matched, so the help counts as used either
					// way.
					globalVariable.setFiftyHelpVal(1);
					use50Help.setEnabled(false);
					updateUIHelpOptions();

				} else {
					if (alterValue == 1 && lstAlternet.size() > 0) {
						String st1 = tv_op1.getText().toString();
						String st2 = tv_op2.getText().toString();
						String st3 = tv_op3.getText().toString();
						String st4 = tv_op4.getText().toString();

						if (st1 == "Heathman") {
							op2.setEnabled(false);
							op4.setEnabled(false);
							op2.setVisibility(View.INVISIBLE);
							op4.setVisibility(View.INVISIBLE);
						} else if (st2 == "Heathman") {
							op1.setEnabled(false);
							op4.setEnabled(false);
							op1.setVisibility(View.INVISIBLE);
							op4.setVisibility(View.INVISIBLE);
						} else if (st3 == "Heathman") {
							op4.setEnabled(false);
							op2.setEnabled(false);
							op2.setVisibility(View.INVISIBLE);
							op4.setVisibility(View.INVISIBLE);
						} else if (st4 == "Heathman") {
							op1.setEnabled(false);
							op3.setEnabled(false);
							op1.setVisibility(View.INVISIBLE);
							op3.setVisibility(View.INVISIBLE);
						}
						globalVariable.setFiftyHelpVal(1);
						use50Help.setEnabled(false);
						updateUIHelpOptions();
					}
				}

				break;

			// Swaps in the fixed alternative question and its four options in place, keeping the
			// question number, and records the options so later taps in this instance check
			// against "Heathman".
			case R.id.help_alter_level1:

				System.out.println("prevQues:" + questionsArray[ques_Position]);

				tv_questions.setText(String.valueOf(ques_Position + 1) + "." + " What hotel does Christian take Anastasia to?");

				tv_op1.setText("Heathman");
				lstAlternet.add("Heathman");
				tv_op2.setText("Hilton");
				lstAlternet.add("Hilton");
				tv_op3.setText("Honors");
				lstAlternet.add("Honors");
				tv_op4.setText("Holden");
				lstAlternet.add("Holden");

				// If fifty-fifty was already used, rows it hid are shown and enabled again, since
				// the new question needs all four.
				if (fiftyValue == 1) {
					op1.setVisibility(View.VISIBLE);
					op2.setVisibility(View.VISIBLE);
					op3.setVisibility(View.VISIBLE);
					op4.setVisibility(View.VISIBLE);
					op1.setEnabled(true);
					op2.setEnabled(true);
					op3.setEnabled(true);
					op4.setEnabled(true);
				}

				// Stored in Beans so the help stays used for the rest of the level, not just this
				// question.
				globalVariable.setAlterQuestionVal(1);
				alterQuestion.setEnabled(false);
				updateUIHelpOptions();
				break;

			// Marks the answer's badge and sets ansValue to its text, then goes through
			// go2NextQuestion like a picked answer, which also locks further option taps.
			case R.id.help_cheat_level1:

				if (alterValue == 1 && lstAlternet.size() > 0) {


					if (tv_op1.getText().toString() == "Heathman") {
						a_op.setBackgroundResource(R.drawable.a_correct);
						ansValue = tv_op1.getText().toString();
					} else if (tv_op2.getText().toString() == "Heathman") {
						b_op.setBackgroundResource(R.drawable.b_correct);
						ansValue = tv_op2.getText().toString();
					} else if (tv_op3.getText().toString() == "Heathman") {
						c_op.setBackgroundResource(R.drawable.c_correct);
						ansValue = tv_op3.getText().toString();
					} else if (tv_op4.getText().toString() == "Heathman") {
						d_op.setBackgroundResource(R.drawable.d_correct);
						ansValue = tv_op4.getText().toString();
					}

				} else {

					if (tv_op1.getText().toString() == ansKey[ques_Position]) {
						a_op.setBackgroundResource(R.drawable.a_correct);
						ansValue = tv_op1.getText().toString();
					} else if (tv_op2.getText().toString() == ansKey[ques_Position]) {
						b_op.setBackgroundResource(R.drawable.b_correct);
						ansValue = tv_op2.getText().toString();
					} else if (tv_op3.getText().toString() == ansKey[ques_Position]) {
						c_op.setBackgroundResource(R.drawable.c_correct);
						ansValue = tv_op3.getText().toString();
					} else if (tv_op4.getText().toString() == ansKey[ques_Position]) {
						d_op.setBackgroundResource(R.drawable.d_correct);
						ansValue = tv_op4.getText().toString();
					}

				}

				// updateUIHelpOptions runs after go2NextQuestion; on the last question the flags
				// in Beans are already reset by then, so the icons are redrawn from the reset
				// values.
				cheatHelp.setEnabled(false);
				globalVariable.setUseCheat(1);
				go2NextQuestion();
				updateUIHelpOptions();
				break;

			// Sharing needs a connected WIFI or MOBILE network; without the Facebook app it opens
			// the store page, and the caught ActivityNotFoundException covers devices with nothing
			// to handle that link.
			case R.id.help_facebook_level1:
				if (!checkNetwork()) {
					Toast.makeText(getActivity().getApplicationContext(), "You Have No Internet Connection.",
									Toast.LENGTH_SHORT).show();
					break;
				} else {
					if (!checkFbInstalled()) {
						Toast.makeText(getActivity().getApplicationContext(),
										"Facebook Not Installed.Download it From Play-Store", Toast.LENGTH_SHORT).show();
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"));
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							// no app store on this device
						}
					} else {
						Toast.makeText(getActivity().getApplicationContext(), "Wait....", Toast.LENGTH_SHORT).show();
						// The dialog is built only when the installed app supports the share
						// dialog; otherwise nothing follows the "Wait...." toast.
						if (FacebookDialog.canPresentShareDialog(getActivity(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
							FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
											.setName("Puzzle For Fifty Shades of Gray")
											.setLink("https://play.google.com/store/apps/details?id=shades.grey.quiz")
											.setDescription("Fifty Shades of Gray Quiz!!")
											.setPicture(
															"http://quizapps.example/2014/fiftyshades/icon.png").build();
							// Tracking the pending call lets uiHelper match the result later
							// passed to onActivityResult.
							uiHelper.trackPendingDialogCall(shareDialog.present());

						}
					}
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Scores the current ansValue against the stored index; an empty answer only shows a prompt,
	 * and an index at or past ten does nothing.
	 */
	public void go2NextQuestion() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		System.out.println("Answer Value: " + ansValue);

		if (optionArraysDouble.length > ques_Position) {

			if (ansValue == "") {

				Toast.makeText(getActivity().getApplicationContext(), "Please Choose an Answer", Toast.LENGTH_SHORT).show();

			} else if (ansValue == (ansKey[ques_Position])
					// the alternative question's answer is "Heathman"
					|| (alterValue == 1 && lstAlternet.size() > 0 && "Heathman".equals(ansValue))) {
				scoreCorrectAnswer();
			} else {

				scoreWrongAnswer();

			}
		}
	}

	/**
	 * Adds 10 points and one correct answer in Beans, then advances the index; for example score
	 * 20 with 2 correct and index 3 becomes score 30, 3 correct, index 4.
	 */
	public void scoreCorrectAnswer() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;

		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);

		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged.
		globalVariable.setCountWrongAnswer(countWrong);
		score = score + 10;
		globalVariable.setScore_value(score);
		System.out.println("Current Score: " + score);
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		// Reaching ten ends the level: every Beans value is reset so a new run starts at question
		// 0 with all helps free, and LevelComplete gets the counts held in locals and the score
		// read before the reset.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			// Stops the audio service and the host activity's timer; the cast means this fragment
			// must be hosted by Level3.
			getActivity().stopService(objIntent);
			((Level3) getActivity()).cancelTimer();
			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);
		} else {
			// Before the last question, a background thread waits two seconds, then replaces the
			// container content with a new instance, whose onCreateView reads the advanced index;
			// any exception in the thread is dropped.
			Thread background = new Thread() {
				public void run() {
					try {
						// Thread will sleep for 2 seconds
						sleep(2 * 1000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						Level3Fragment fragment = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level1, fragment, "Page-Replace");
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
					}
				}
			};

			// start thread
			background.start();
		}
	}

	/**
	 * Mirrors scoreCorrectAnswer with a 5 point penalty. Only this path shows the "Level
	 * Complete" toast.
	 */
	public void scoreWrongAnswer() {

		// Example: score 10 becomes 5 and the wrong count rises by one; the score can go below
		// zero, as a first wrong answer from 0 gives -5.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;

		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		score = score - 5;

		globalVariable.setScore_value(score);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + score);
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		// Same level-end reset, service and timer stop, and LevelComplete start as in
		// scoreCorrectAnswer, plus the toast.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity().getApplicationContext(), "Level Complete", Toast.LENGTH_SHORT).show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level3) getActivity()).cancelTimer();
			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);

		} else {
			// Same two-second delayed replacement with a new instance as in scoreCorrectAnswer.
			Thread background = new Thread() {
				public void run() {
					try {
						// Thread will sleep for 2 seconds
						sleep(2 * 1000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						Level3Fragment fragment = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level1, fragment, "Page-Replace");
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
					}
				}
			};

			// start thread
			background.start();
		}
	}

	/**
	 * Rereads the three flags from Beans and redraws the help icons with the same rule as
	 * onCreateView; called after each help so the icon follows the stored flag.
	 */
	public void updateUIHelpOptions() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		alterValue = globalVariable.getAlterQuestionVal();
		fiftyValue = globalVariable.getFiftyHelpVal();
		useCheat = globalVariable.getUseCheat();

		if (alterValue > 0) {
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
		} else {
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}

		if (fiftyValue > 0) {
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		} else {
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
		}

		if (useCheat > 0) {
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		} else {
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);

		}

	}

	/**
	 * Built with the instance, so it exists before onCreate hands it to UiLifecycleHelper; session
	 * changes only reach onSessionStateChange.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	/**
	 * Scans every network ConnectivityManager reports and returns true if any of type WIFI or
	 * MOBILE is connected; other network types never count.
	 */
	private boolean checkNetwork() {
		boolean wifiAvailable = false;
		boolean mobileAvailable = false;
		ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
		for (NetworkInfo netInfo : networkInfo) {
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					wifiAvailable = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					mobileAvailable = true;
		}
		return wifiAvailable || mobileAvailable;
	}

	/**
	 * Only logs whether the session opened or closed; no quiz state depends on it.
	 */
	private void onSessionStateChange(Session session, SessionState state, Exception exception) {
		if (state.isOpened()) {
			System.out.println("Logged in...");

		} else if (state.isClosed()) {

			System.out.println("Logged out...");
		}
	}

	/**
	 * Forwards results to uiHelper so a tracked share dialog call can complete; errors and success
	 * are only logged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
				Log.e("Activity", String.format("Error: %s", error.toString()));
			}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
				Log.i("Activity", "Success!");
			}
		});
	}

	/**
	 * Shows a long-duration toast using the activity as context.
	 */
	private void showToast(String string) {

		Toast.makeText(getActivity(), string, Toast.LENGTH_LONG).show();

	}

	/**
	 * Asks PackageManager for the Facebook app package; NameNotFoundException is the not-installed
	 * case and gives false.
	 */
	public Boolean checkFbInstalled() {

		boolean app_installed = false;
		PackageManager pm = getActivity().getPackageManager();
		try {
			pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {

			app_installed = false;
		}

		return app_installed;
	}

	/**
	 * This and the lifecycle methods below forward to uiHelper, as UiLifecycleHelper needs to keep
	 * its session and pending dialog state in step; here the helper is destroyed before super.
	 */
	@Override
	public void onDestroy() {
		uiHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		uiHelper.onStop();
	}

	/**
	 * Saving the helper state lets a pending share call survive the fragment being recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

}
