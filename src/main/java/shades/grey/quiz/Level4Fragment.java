/*
 * Runs one question of a ten-question quiz level as a fragment. onCreateView reads the current
 * question index from the application object Beans and fills the question and four options from
 * three parallel arrays, where ansKey[i] is the right text for questionsArray[i] and
 * optionArraysDouble[i]. onClick handles the four option rows and four help icons. An answer
 * colours the letter images, then go2NextQuestion compares the chosen text with the key and calls
 * scoreCorrectAnswer or scoreWrongAnswer. Those update the score, counts and index in Beans, then
 * either swap in a new instance of this fragment for the next question or, after the last one,
 * reset the level and open LevelComplete. Help flags also live in Beans, so a used help stays
 * disabled on later questions, and a UiLifecycleHelper fed by the lifecycle overrides carries the
 * Facebook share dialog.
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
 * A new instance is created for every question, so per-question fields such as ansValue and
 * lstAlternet start empty each time, while level-wide state is read from and written to Beans.
 */
public class Level4Fragment extends Fragment implements View.OnClickListener {
	/**
	 * Clickable option rows; fifty-fifty hides and disables two of them, and the
	 * alternative-question help can restore them.
	 */
	LinearLayout op1, op2, op3, op4;
	ImageView use50Help, alterQuestion, cheatHelp,shareFacebook;
	/**
	 * Letter images A to D whose backgrounds switch to a correct or wrong drawable once the
	 * question is answered or the cheat is used.
	 */
	ImageButton a_op, b_op, c_op, d_op;
	TextView tv_op1, tv_op2, tv_op3, tv_op4, tv_questions;
	/**
	 * Text of the chosen option for this question; empty means unanswered, which go2NextQuestion
	 * treats as no choice and answers with a prompt.
	 */
	String ansValue = "";
	/**
	 * Gets the four alternative option texts when the alternative-question help is used. A
	 * non-empty list together with alterValue == 1 marks the shown question as the alternative
	 * one, whose right answer is "Claire". Because the list belongs to this instance, the next
	 * question's fragment starts with it empty and goes back to ansKey even though the Beans flag
	 * stays 1.
	 */
	List <String> lstAlternet = new ArrayList<String>();
	/**
	 * Cached help flags from Beans, 0 for unused and 1 for used; they are reloaded from Beans
	 * before each use rather than trusted across calls.
	 */
	private int alterValue = 0, fiftyValue = 0, useCheat = 0;
	AdView mAdView;
				
	//------Shades Of Grey Level 4 Question
			String[] questionsArray = new String[] { "At what price did Ana buy Christian's house in Aspen during auction?",
					"Whats Elena's ex husband's name?",
					"What in the trilogy is related to 'tango'?",
					"From where does Mia gets kidnapped?",
					"How many men did Carla marry?",
					"What was the name of Christian's birth mom?",
					"Who in the second book cuts Ana's hair?",
					"What does Christian wear at Ana's graduation ceremony that catches her eye?",
					"What does Christian give Ana to road-map him?",
					"What is Leila's last name?"};

			
	//------Shades Of Grey Level 4 Option
			String[][] optionArraysDouble = new String[][] {
					{ "$ 50000", "$ 24000",
							"$ 100000", "$ 5000" },
					{ "Jack", "Christian",
							"Isaac", "Linc" },
					{ "Christian's helicopter", "Christian's favourite dancing style",
							"A Boat", "A Plane" },
					{ "A bar", "Home",
							"Gym", "Escala" },
					{ "1", "4",
							"3", "2" },
					{ "Grace", "Carla",
							"Gail", "Ella" },
					{ "Christian", "Kate",
							"Franco", "Paul" },
					{ "Silver Tie", "Faded Jeans",
							"Cap", "Cuffs with Her Initials" },
					{ "Marker", "Pen",
							"Lipstick", "Tattoo making machine" },
					{ "Greene", "Flynn",
							"Williams", "Jones" }		
			};
			
			//------Shades Of Grey Level 4 Answer
			String[] ansKey = new String[] { "$ 24000", "Linc",
					"Christian's helicopter", "Gym",
					"4", "Ella",
					"Franco", "Silver Tie", "Lipstick", "Williams" };

		/**
		 * Null until onCreate runs; it must receive every lifecycle call forwarded below for the
		 * share dialog's result to reach onActivityResult.
		 */
		private UiLifecycleHelper uiHelper;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The helper is created here and given onResume, onPause, onStop, onSaveInstanceState,
		// onActivityResult and onDestroy below. Those calls let the result of the share dialog come back through the
		// callback.
		uiHelper = new UiLifecycleHelper(getActivity(), callback);
        uiHelper.onCreate(savedInstanceState);
        // Prints to standard output a Base64 SHA-1 digest of each signing certificate of the
        // package; a missing package or digest algorithm is ignored and onCreate carries on.
        try {
	           PackageInfo info = getActivity().getPackageManager().getPackageInfo("shades.grey.quiz", 
	                    PackageManager.GET_SIGNATURES);
	           for (Signature signature : info.signatures) {
	                MessageDigest md = MessageDigest.getInstance("SHA");
	                md.update(signature.toByteArray());
	               System.out.println("KeyHash : "+Base64.encodeToString(md.digest(), Base64.DEFAULT));
	               }
	           } catch (PackageManager.NameNotFoundException e) {

	           } catch (NoSuchAlgorithmException e) {

	           }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflates the layout named for level one; every view id looked up below comes from that
		// layout.
		View v = inflater.inflate(R.layout.level1_fragment, container, false);

		op1 = v.findViewById(R.id.ll_option1_level1);
		op2 = v.findViewById(R.id.ll_option2_level1);
		op3 = v.findViewById(R.id.ll_option3_level1);
		op4 = v.findViewById(R.id.ll_option4_level1);
		
		a_op = v.findViewById(R.id.img1_option_level1);
		b_op = v.findViewById(R.id.img2_option_level1);
		c_op = v.findViewById(R.id.img3_option_level1);
		d_op = v.findViewById(R.id.img4_option_level1);

		tv_questions = v.findViewById(R.id.tv_quetions_level1);
		// Lets a question longer than its TextView scroll inside it.
		tv_questions.setMovementMethod(new ScrollingMovementMethod());
		tv_op1 = v.findViewById(R.id.txt1_option_level1);
		tv_op2 = v.findViewById(R.id.txt2_option_level1);
		tv_op3 = v.findViewById(R.id.txt3_option_level1);
		tv_op4 = v.findViewById(R.id.txt4_option_level1);
		use50Help = v.findViewById(R.id.help_fifty_level1);
		alterQuestion = v.findViewById(R.id.help_alter_level1);
		cheatHelp = v.findViewById(R.id.help_cheat_level1);
		shareFacebook = v.findViewById(R.id.help_facebook_level1);

		// All eight clickable views share onClick, which dispatches on the view id.
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		use50Help.setOnClickListener(this);
		alterQuestion.setOnClickListener(this);
		cheatHelp.setOnClickListener(this);
		shareFacebook.setOnClickListener(this);
		//------------AdView Code
        mAdView = v.findViewById(R.id.adView_level1);
        // An ad request with default settings, loaded into the banner at the bottom of this
        // layout.
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        mAdView.loadAd(adRequest);
        //-----------AdView Code
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		// qval is the 0-based question index. It lives in Beans because each answer creates a new
		// fragment, and it is advanced only by scoreCorrectAnswer and scoreWrongAnswer.
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		// Each help icon is disabled and shows its "active" drawable once its flag is above zero,
		// the same rule updateUIHelpOptions applies later.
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
		//------Setting Drawable according to Help Values
		
		if (optionArraysDouble.length > qval) {
			// The shown number is one-based and has two spaces after the dot; for qval 3 the text
			// begins "4.  " and then the fourth question.
			tv_questions.setText(String.valueOf(qval + 1) + ". "
					+ " " + questionsArray[qval]);
			// The index picks which row to fill; only rows for indexes 0 to 3 exist, and each
			// filled row is made visible.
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
			}
			System.out.println("********************");
			return v;
		} else {
			// When qval has reached the question count, the view is returned with its question and
			// option texts unset.
			System.out.println("Overlaps!!");
			return v;
		}

	}

	@Override
	public void onClick(View v) {

		// The index and two help flags are read fresh on every click because other handlers, and
		// earlier fragments, change them in Beans.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		alterValue = globalVariable.getAlterQuestionVal();
		fiftyValue = globalVariable.getFiftyHelpVal();
		// A question takes one answer: after it, only the share help works until the next question
		// replaces this fragment.
		if (!ansValue.isEmpty() && v.getId() != R.id.help_facebook_level1) {
			return;
		}
		switch (v.getId()) {
		case R.id.help_fifty_level1:
			System.out.println("wht qposition:" + ansKey[ques_Position]);
			// Fifty-fifty on an original question: the branch whose label holds the key keeps that
			// row and one other and hides the remaining two. For example, with the key in row 3,
			// rows 2 and 4 are hidden and rows 1 and 3 remain.
			if (alterValue == 0 || lstAlternet.size() == 0) {

			String st1,st2,st3,st4;
					st1 = tv_op1.getText().toString();
					st2 = tv_op2.getText().toString();
					st3 = tv_op3.getText().toString();
					st4 = tv_op4.getText().toString();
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

				// Recording the flag in Beans keeps the help used for the rest of the level;
				// updateUIHelpOptions then redraws all three icons.
				globalVariable.setFiftyHelpVal(1);
				use50Help.setEnabled(false);
				updateUIHelpOptions();
			} else if (alterValue == 1 && lstAlternet.size()> 0) {
				String st1,st2,st3,st4;
				st1 = tv_op1.getText().toString();
				st2 = tv_op2.getText().toString();
				st3 = tv_op3.getText().toString();
				st4 = tv_op4.getText().toString();
				if (st1 == "Claire") {
					op2.setEnabled(false);
					op4.setEnabled(false);
					op2.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st2 == "Claire") {
					op1.setEnabled(false);
					op4.setEnabled(false);
					op1.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st3 == "Claire") {
					op4.setEnabled(false);
					op2.setEnabled(false);
					op2.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st4 == "Claire") {
					op1.setEnabled(false);
					op3.setEnabled(false);
					op1.setVisibility(View.INVISIBLE);
					op3.setVisibility(View.INVISIBLE);
				}

				globalVariable.setFiftyHelpVal(1);
				use50Help.setEnabled(false);
				updateUIHelpOptions();
			}

			break;
		case R.id.help_alter_level1:
			System.out.println("prevQues:" + questionsArray[ques_Position]);

			// Question and options are replaced in place without touching the index in Beans, so
			// scoring still advances past the original question.
			tv_questions.setText(String.valueOf(ques_Position + 1) + "."
					+ " Who is the receptionist at SIP?");
			tv_op1.setText("Claire");
			lstAlternet.add("Claire");
			tv_op2.setText("Alice");
			lstAlternet.add("Alice");
			tv_op3.setText("Evie");
			lstAlternet.add("Evie");
			tv_op4.setText("Erica");
			lstAlternet.add("Erica");
			// Once fifty-fifty has been used, all four rows are shown and enabled again so none of
			// the new options stays hidden.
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
			// Only the flag in Beans and lstAlternet mark the question as replaced; alterValue
			// itself is not updated here until updateUIHelpOptions reloads it.
			globalVariable.setAlterQuestionVal(1);
			alterQuestion.setEnabled(false);
			updateUIHelpOptions();
			break;
		case R.id.help_cheat_level1:
			// The cheat marks the right letter and stores its text in ansValue. The
			// go2NextQuestion call below then scores it as an answer and moves on, so using the
			// cheat answers the question.
			if (alterValue != 1 || lstAlternet.size() == 0) {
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
			} else {
					tv_op1.getText().toString();
					tv_op2.getText().toString();
					tv_op3.getText().toString();
					tv_op4.getText().toString();
				if (tv_op1.getText().toString() == "Claire") {
					a_op.setBackgroundResource(R.drawable.a_correct);
					ansValue = tv_op1.getText().toString();
				} else if (tv_op2.getText().toString() == "Claire") {
					b_op.setBackgroundResource(R.drawable.b_correct);
					ansValue = tv_op2.getText().toString();
				} else if (tv_op3.getText().toString() == "Claire") {
					c_op.setBackgroundResource(R.drawable.c_correct);
					ansValue = tv_op3.getText().toString();
				} else if (tv_op4.getText().toString() == "Claire") {
					d_op.setBackgroundResource(R.drawable.d_correct);
					ansValue = tv_op4.getText().toString();
				}
		}
			// The flag is stored in Beans before scoring starts, so the next question's
			// onCreateView already sees it as used.
			cheatHelp.setEnabled(false);
			globalVariable.setUseCheat(1);
			go2NextQuestion();
				updateUIHelpOptions();

			break;
			
			//--------Share Facebook Code
			case R.id.help_facebook_level1:
				
				// Without a connected Wi-Fi or mobile network only a toast appears. Without the
				// Facebook app its store page is opened, and a device with no store app is
				// ignored. Otherwise the share dialog is shown only when the SDK reports it can be
				// presented.
				if(!checkNetwork()){
					Toast.makeText(getActivity().getApplicationContext(), "You Have No Internet Connection.", Toast.LENGTH_SHORT).show();
				}else if (!checkFbInstalled()){
					 Toast.makeText(getActivity().getApplicationContext(), "Facebook Not Installed.Download it From Play-Store", Toast.LENGTH_SHORT).show();
					 final Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				     .setData(Uri.parse("market://details?id=com.facebook.katana"));
					 try {
					 	startActivity(goToMarket);
					 } catch (ActivityNotFoundException e) {
					 	// no app store on this device
					 }
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "Wait....", Toast.LENGTH_SHORT).show();
				 if (FacebookDialog.canPresentShareDialog(getActivity(), 
				         FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) { 
				 FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
			     .setName("Puzzle For Fifty Shades of Gray")
			     .setLink("https://play.google.com/store/apps/details?id=shades.grey.quiz")
			     .setDescription("Fifty Shades of Gray Quiz!!")
			     .setPicture("http://images.example/2014/fiftyshades/icon.png")
			     .build();
				     // Registers the dialog's pending call with uiHelper so the result arriving in
				     // onActivityResult can be matched to it.
				     uiHelper.trackPendingDialogCall(shareDialog.present());
				 
			}
			}
			break;
		case R.id.ll_option1_level1:
			// Row A: the branch that finds the key colours A correct, or A wrong and the keyed
			// letter correct. For the question whose options are Jack, Christian, Isaac and Linc,
			// with the key "Linc" in row D, tapping A shows A wrong and D correct.
			ansValue = tv_op1.getText().toString();
			if (alterValue == 0 || lstAlternet.size() == 0) {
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
			} else if (alterValue == 1 && lstAlternet.size()> 0) {
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);
				if (tv_op1.getText().toString() == "Claire") {
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Claire") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Claire") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Claire") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			// Both question kinds are scored through go2NextQuestion, which also schedules the
			// next question.
			go2NextQuestion();
			break;
		case R.id.ll_option2_level1:
			// Same pattern as row A, with B as the chosen letter.
			ansValue = tv_op2.getText().toString();
			if (alterValue == 0 || lstAlternet.size() == 0) {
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
			} else if(alterValue == 1 && lstAlternet.size()> 0){
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);
				if (tv_op1.getText().toString() == "Claire") {
					b_op.setBackgroundResource(R.drawable.b_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Claire") {
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Claire") {
					b_op.setBackgroundResource(R.drawable.b_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Claire") {
					b_op.setBackgroundResource(R.drawable.b_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;
		case R.id.ll_option3_level1:
			// Same pattern as row A, with C as the chosen letter.
			ansValue = tv_op3.getText().toString();
			if (alterValue == 0 || lstAlternet.size() == 0) {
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
			} else if(alterValue == 1 && lstAlternet.size()> 0){
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);
				if (tv_op1.getText().toString() == "Claire") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Claire") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Claire") {
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Claire") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;
		case R.id.ll_option4_level1:
			// Same pattern as row A, with D as the chosen letter.
			ansValue = tv_op4.getText().toString();
			if (alterValue == 0 || lstAlternet.size() == 0) {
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
			} else if(alterValue == 1 && lstAlternet.size()> 0) {
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);
				if (tv_op1.getText().toString() == "Claire") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Claire") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Claire") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Claire") {
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;

		}
	}

	/**
	 * Scores ansValue against the current question: an empty answer only shows a prompt, a
	 * matching answer goes to scoreCorrectAnswer and anything else to scoreWrongAnswer. Nothing
	 * happens when the index is already past the last question.
	 */
	public void go2NextQuestion() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		System.out.println("Answer Value: "+ansValue);
		if (optionArraysDouble.length > ques_Position) {
			if (ansValue == "") {
				Toast.makeText(getActivity().getApplicationContext(),
						"Please Choose an Answer", Toast.LENGTH_SHORT).show();

			} else {
				if (ansValue == ansKey[ques_Position]
						// the alternative question's answer is "Claire"
						|| (alterValue == 1 && lstAlternet.size() > 0 && "Claire".equals(ansValue))) {
					scoreCorrectAnswer();
				} else {
					scoreWrongAnswer();
				}
			}
		}
	}

	/**
	 * Adds 10 to the score and one to the correct count, then advances the index in Beans. When
	 * the index reaches the question count of ten, the level ends. For example, seven right and
	 * three wrong answers give 7*10 - 3*5 = 55.
	 */
	public void scoreCorrectAnswer() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect += 1;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		score = score + 10;
		globalVariable.setScore_value(score);
		System.out.println("Current Score: "+score);
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			// The final score and the local counts are read before the resets below set the Beans
			// values back to zero, so the intent still carries this level's results.
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);
			// Index, score, both counts and all three help flags are cleared so the next level
			// starts fresh.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
		    getActivity().stopService(objIntent);
		    ((Level4) getActivity()).cancelTimer();
			Intent it = new Intent(globalVariable, LevelComplete.class);
			// CLEAR_TOP closes any activities above an existing LevelComplete instead of stacking
			// a second one.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
		} else {
			// A new thread waits two seconds, during which the coloured letters stay on screen,
			// then replaces this fragment with a new instance that reads the advanced index in
			// onCreateView. Any exception in the thread is swallowed.
			Thread background = new Thread() {
				public void run() {

					try {
						// Thread will sleep for 2 seconds
						sleep(2 * 1000);

						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager
								.beginTransaction();
						Fragment fragment = new Level4Fragment();
						fragmentTransaction.replace(R.id.fg_replace_level1, fragment,
								"Page-Replace");
						// commitAllowingStateLoss lets the replace go through even after the
						// activity has saved its state.
						fragmentTransaction.commitAllowingStateLoss();
					} catch (Exception e) {

					}
				}
			};

			// start thread
			background.start();
		}

	}

	/**
	 * A wrong answer subtracts 5, so the score can go below zero; ten wrong answers give -50.
	 * Level completion works as in scoreCorrectAnswer, with an extra "Level Complete" toast.
	 */
	public void scoreWrongAnswer() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		// Counters are copied back to Beans unchanged apart from the wrong count.
		countWrong += 1;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		score = score -5;
		globalVariable.setScore_value(score);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: "+score);
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity().getApplicationContext(),
					"Level Complete", Toast.LENGTH_SHORT).show();
			
			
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
		    ((Level4) getActivity()).cancelTimer();
			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
		} else {
			// Same two-second delayed replacement as in scoreCorrectAnswer.
			Thread background = new Thread() {
				public void run() {

					try {
						// Thread will sleep for 2 seconds
						sleep(2 * 1000);

						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager
								.beginTransaction();
						Fragment fragment = new Level4Fragment();
						fragmentTransaction.replace(R.id.fg_replace_level1, fragment,
								"Page-Replace");
						fragmentTransaction.commitAllowingStateLoss();
					} catch (Exception e) {

					}
				}
			};

			// start thread
			background.start();
		}

	}
			
	/**
	 * Reloads all three help flags from Beans into the cached fields and redraws the icons. A flag
	 * above zero disables its icon and shows the active drawable; zero enables it with the
	 * inactive one.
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
	
	//---------Check Wifi Or Mobile Network Fuction Started
	private boolean checkNetwork(){
        // Returns true when any network whose type name is WIFI or MOBILE, ignoring case, reports
        // connected. Other network types are not counted, and an empty array gives false.
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo =  conManager.getAllNetworkInfo();
        
        for(NetworkInfo netInfo:networkInfo){
            if(netInfo.getTypeName().equalsIgnoreCase("WIFI")){
                if(netInfo.isConnected()){
                    wifiAvailable = true;
                }
            }
            if(netInfo.getTypeName().equalsIgnoreCase("MOBILE")){
                if(netInfo.isConnected()){
                    mobileAvailable = true;
                }
            }    
        }
        if(wifiAvailable){
            return true;
        }else if(mobileAvailable){
            return true;
        }
        return false;
    }
	/**
	 * Status callback handed to uiHelper in onCreate; as a field initializer it already exists
	 * when onCreate runs.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	/**
	 * Open and closed states are only logged; every other state is ignored.
	 */
	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		if (state.isOpened()) {
        	System.out.println("Logged in...");
        } else if (state.isClosed()) {
        	System.out.println("Logged out...");
        }
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to uiHelper so a share dialog tracked with trackPendingDialogCall
        // reports back here; success and error are both only logged.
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
	
	private void showToast(String msg) {
	    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}
	/**
	 * True when the package manager knows the Facebook app package; the NameNotFoundException
	 * thrown for an absent package becomes false.
	 */
	public Boolean checkFbInstalled() {
	      PackageManager pm = getActivity().getPackageManager();
	      boolean app_installed;
	      try {
	         pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
	         app_installed = true;
	         } catch (PackageManager.NameNotFoundException e) { 
	         app_installed = false;
	         }
	      return app_installed;
	}
	
	@Override
	public void onDestroy() {
	    // The helper is released before the fragment's own teardown.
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

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // The helper writes into the same bundle that onCreate later passes back to
	    // uiHelper.onCreate.
	    uiHelper.onSaveInstanceState(outState);
	}
	
}
