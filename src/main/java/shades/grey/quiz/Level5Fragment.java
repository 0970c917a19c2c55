/*
 * Runs one question of a ten-question quiz level, and a new instance is created for each question.
 * The question index, score, right and wrong counts and the three help flags live in the Beans
 * application object, so they carry over from one instance to the next. onCreateView reads the
 * index and fills the question and its four option rows. onClick handles an answer or a help: the
 * 50/50, the alternative question, the cheat, or a share dialog. After an answer, go2NextQuestion
 * scores it (+10 or −5) and moves the index on. It then either replaces this fragment after a
 * pause or, after the last question, resets the level state and opens LevelComplete.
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

public class Level5Fragment extends Fragment implements View.OnClickListener {

	/**
	 * The four clickable option rows, all routed to onClick; the 50/50 help hides and disables two
	 * of them.
	 */
	LinearLayout op1, op2, op3, op4;
	/**
	 * Letter buttons for the four slots, whose backgrounds switch to the correct or wrong
	 * drawables once an answer is given.
	 */
	ImageButton a_op, b_op, c_op, d_op;
	TextView tv_questions, tv_op1, tv_op2, tv_op3, tv_op4;
	ImageView use50Help, alterQuestion, cheatHelp,shareFacebook;
	/**
	 * Text of the chosen option. It stays empty until an answer or the cheat sets it, and onClick
	 * treats any non-empty value as "already answered". Each question gets a new instance, so it
	 * starts empty again.
	 */
	String ansValue = "";
	/**
	 * Filled only by the alternative-question help, four entries per press. While it is non-empty
	 * and alterValue is 1, checks use "Soaring" instead of the ansKey entry. A new instance starts
	 * with it empty, so a later question falls back to ansKey even though alterValue stays 1.
	 */
	List<String> lstAlternet = new ArrayList<String>();
	/**
	 * Local copies of the help flags held in Beans, re-read in onCreateView, onClick and
	 * updateUIHelpOptions; 0 means unused and any positive value disables the button.
	 */
	private int alterValue = 0;
	private int fiftyValue = 0;
	private int useCheat=0;

	AdView mAdView;
	
	/**
	 * Indexed by the same question number as optionArraysDouble and ansKey, so the three arrays
	 * must stay the same length and in the same order.
	 */
	String[] questionsArray = { 
			"At which company does Ana start working in after finishing college?",
			"Whom did Gia have a fling with?",
			"What's the name of Taylor's daughter?",
			"What's Christian's birth place?",
			"What is Christian holding in his childhood photograph that is given to him by Welch?",
			"What's the name of Flynn's wife?",
			"Where were Jose, his dad and Ray going on fishing when they met with an accident?",
			"What does Anastasia call the car brought by her stepfather Ray?",
			"What is Anastasia's surname?",
			"How much money did Jack demand from Ana?"
	};// 10 Questions

	/**
	 * Each row has four entries, one per option slot. The outer length (10) is the level size,
	 * used both as the range guard and as the test for level completion.
	 */
	String optionArraysDouble[][] = {
			{ "GEH", "Clayton's", "SIP", "Nowhere" },// Q1
			{ "Elliot", "Ethan", "Jose", "Christian" },// Q2
			{ "Kate", "Sophie", "Lilly", "Phoebe" },// Q3
			{ "Detroit", "Seattle", "Aspen", "Portland" },// Q4
			{ "A car", "A toy", "A phtotograph", "A blankie" },// Q5
			{ "Sussanah", "Greta", "Rhian", "Lily" },// Q6
			{ "Seattle", "Portland", "Aspen", "Astoria" },// Q7
			{ "Tony", "Juno", "Wanda", "Herbie" },// Q8
			{ "Swan", "Kavanagh", "Steele", "Cullen" },// Q9
			{ "$5 million", "$3 million", "$2 million", "$4 million" }// Q10
	};
	
	/**
	 * The expected answer per question, kept in the same order as questionsArray.
	 */
	String[] ansKey = {
			"SIP","Elliot","Sophie","Detroit","A blankie",
			"Rhian","Astoria","Wanda","Steele","$5 million"
	};
	
	private UiLifecycleHelper uiHelper;
	/**
	 * Forwards session changes to onSessionStateChange, which only logs them.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be created here, because every lifecycle override below calls into uiHelper.
		uiHelper = new UiLifecycleHelper(getActivity(), callback);
		uiHelper.onCreate(savedInstanceState);
		
		// Print the key hash of the app's signing certificate
		try {
			// Looks up this app's own package with signatures and prints a Base64 SHA digest of
			// each signing certificate. If the lookup or the algorithm fails, the exception is
			// swallowed and nothing is printed.
			PackageInfo info = getActivity().getPackageManager().getPackageInfo("shades.grey.quiz",PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				System.out.println("KeyHash : "+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
 
		} catch (NoSuchAlgorithmException e) {
 
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates the level1 layout; every view id below carries the same level1 suffix.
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
		// Lets a long question text scroll inside its TextView instead of being cut off.
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		tv_op1 = v.findViewById(R.id.txt1_option_level1);
		tv_op2 = v.findViewById(R.id.txt2_option_level1);
		tv_op3 = v.findViewById(R.id.txt3_option_level1);
		tv_op4 = v.findViewById(R.id.txt4_option_level1);
		
		use50Help= v.findViewById(R.id.help_fifty_level1);
		alterQuestion= v.findViewById(R.id.help_alter_level1);
		cheatHelp= v.findViewById(R.id.help_cheat_level1);
		shareFacebook= v.findViewById(R.id.help_facebook_level1);
		
		// Options and helps all share this fragment as their listener, so onClick tells them apart
		// by view id.
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		use50Help.setOnClickListener(this);
		alterQuestion.setOnClickListener(this);
		cheatHelp.setOnClickListener(this);
		shareFacebook.setOnClickListener(this);
		
		
		
		mAdView= v.findViewById(R.id.adView_level1);
	    AdRequest adRequest = new AdRequest.Builder()
	            .build();
	    // A new ad request is made each time the view is built, that is, once per question.
	    mAdView.loadAd(adRequest);
	    
	    // Beans is the application context cast to its own type; state read here was written by
	    // earlier instances of this fragment.
	    Beans globalVariable = (Beans) getActivity().getApplicationContext();
		
		int qval = globalVariable.getQ_number();System.out.println("qqqvall: "+qval);
		
		alterValue=globalVariable.getAlterQuestionVal();
		fiftyValue=globalVariable.getFiftyHelpVal();
		useCheat=globalVariable.getUseCheat();
		
		// Same rule as updateUIHelpOptions: a used help stays disabled with its "active" drawable.
		// The flags are reset only at level end, so each help works once per level.
		if(alterValue > 0)
		{	
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
		}else{
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}
		
		
		if(fiftyValue > 0)
		{	
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		}else{
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);		
		}
		
		if(useCheat > 0)
		{	
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		}else{
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);		
		}
		
		// Shows the question only while qval is below 10; otherwise the views keep their layout
		// text. Example: qval 3 gives "4.  What's Christian's birth place?", with two spaces
		// because ". " and " " are both appended.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);
			
				// Slot j goes to tv_op(j+1), and that row is made visible. Rows past the length of
				// the row array keep their layout visibility.
				for (int j = 0; j < optionArraysDouble[qval].length; j++) {
				System.out.println(optionArraysDouble[qval][j]);
				if (j == 0) {
					tv_op1.setText(optionArraysDouble[qval][j]);
					op1.setVisibility(View.VISIBLE);
				}
				if (j == 1) {
					tv_op2.setText(optionArraysDouble[qval][j]);
					op2.setVisibility(View.VISIBLE);
				}
				if (j == 2) {
					tv_op3.setText(optionArraysDouble[qval][j]);
					op3.setVisibility(View.VISIBLE);
				}
				if (j == 3) {
					tv_op4.setText(optionArraysDouble[qval][j]);
					op4.setVisibility(View.VISIBLE);
				}
			}
			System.out.println("********************");
		} else {
			System.out.println("Overlaps!!");
		}
		
		return v;
	}

	@Override
	public void onClick(View v) {
		// Position and flags are re-read on every click, because a help earlier in this instance
		// may have changed them in Beans.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		final int ques_Position = globalVariable.getQ_number();
		alterValue=globalVariable.getAlterQuestionVal();
		fiftyValue=globalVariable.getFiftyHelpVal();
		
		
		// A question takes one answer: after it, only the share help works until the next question
		// replaces this fragment.
		if(!ansValue.isEmpty() && v.getId() != R.id.help_facebook_level1)
			return;
		switch (v.getId()) {

		case R.id.help_fifty_level1:
			System.out.println("wht qposition:" + ansKey[ques_Position]);
			// Selects the original question unless the alternative help ran in this instance.
			// Example: alterValue 1 carried over from an earlier question, but lstAlternet is
			// empty, so this first branch still applies.
			if((alterValue == 0) || (lstAlternet.size() == 0))
			{
				String st1 = tv_op1.getText().toString();
				String st2 = tv_op2.getText().toString();
				String st3 = tv_op3.getText().toString();
				String st4 = tv_op4.getText().toString();
				
				// The first of the four tests that passes decides what is hidden: slot 1 hides 2
				// and 4, slot 2 hides 1 and 4, slot 3 hides 2 and 4, slot 4 hides 1 and 3. If none
				// passes, nothing is hidden, but the help is still spent below.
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
				// Storing the flag in Beans keeps the 50/50 disabled on later questions;
				// updateUIHelpOptions then redraws all three help buttons from Beans.
				globalVariable.setFiftyHelpVal(1);
				use50Help.setEnabled(false);
				updateUIHelpOptions();
			}else if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				String st1 = tv_op1.getText().toString();
				String st2 = tv_op2.getText().toString();
				String st3 = tv_op3.getText().toString();
				String st4 = tv_op4.getText().toString();
				
				if (st1 == "Soaring") {
					op2.setEnabled(false);
					op4.setEnabled(false);
					op2.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st2 == "Soaring") {
					op1.setEnabled(false);
					op4.setEnabled(false);
					op1.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st3 == "Soaring") {
					op4.setEnabled(false);
					op2.setEnabled(false);
					op2.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);
				} else if (st4 == "Soaring") {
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
			// Replaces the question and options in place without changing Q_number, so the shown
			// number stays at the current position.
			System.out.println("prevQues:" + questionsArray[ques_Position]);
			
			
			tv_questions.setText((ques_Position+1)+"."+" What is Christian's second favorite hobbie?");
			
			tv_op1.setText("Sex with Ana");
			// Each add makes lstAlternet non-empty, which later branches read as "alternative
			// question showing".
			lstAlternet.add("Sex with Ana");
			tv_op2.setText("Flying his helicopter");
			lstAlternet.add("Flying his helicopter");
			tv_op3.setText("Being in his playroom");
			lstAlternet.add("Being in his playroom");
			tv_op4.setText("Soaring");
			lstAlternet.add("Soaring");
			
			// If the 50/50 help was used, show all options again
			if(fiftyValue == 1)
			{
				op1.setVisibility(View.VISIBLE);
				op2.setVisibility(View.VISIBLE);
				op3.setVisibility(View.VISIBLE);
				op4.setVisibility(View.VISIBLE);
				op1.setEnabled(true);
				op2.setEnabled(true);
				op3.setEnabled(true);
				op4.setEnabled(true);
			}
			
			// The flag in Beans keeps this help disabled for the rest of the level; the local
			// alterValue is refreshed by updateUIHelpOptions and on the next click.
			globalVariable.setAlterQuestionVal(1);
			alterQuestion.setEnabled(false);
			updateUIHelpOptions();
			break;

			
		case R.id.help_cheat_level1:
			
			// The cheat marks the right letter and sets ansValue to that slot's text, then scores
			// it through go2NextQuestion. If no test passes, ansValue stays empty, so
			// go2NextQuestion shows the "choose an answer" toast while the cheat is still spent.
			if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				
				if(tv_op1.getText().toString() == "Soaring") {
					a_op.setBackgroundResource(R.drawable.a_correct);
					ansValue=tv_op1.getText().toString();
				}else if(tv_op2.getText().toString() == "Soaring") {
					b_op.setBackgroundResource(R.drawable.b_correct);
					ansValue=tv_op2.getText().toString();
				}
				else if(tv_op3.getText().toString() == "Soaring") {
					c_op.setBackgroundResource(R.drawable.c_correct);
					ansValue=tv_op3.getText().toString();
				}
				else if(tv_op4.getText().toString() == "Soaring") {
					d_op.setBackgroundResource(R.drawable.d_correct);
					ansValue=tv_op4.getText().toString();
				}
			}else
			{
				if(tv_op1.getText().toString() == ansKey[ques_Position]) {
					a_op.setBackgroundResource(R.drawable.a_correct);
					ansValue=tv_op1.getText().toString();
				}else if(tv_op2.getText().toString() == ansKey[ques_Position]) {
					b_op.setBackgroundResource(R.drawable.b_correct);
					ansValue=tv_op2.getText().toString();
				}
				else if(tv_op3.getText().toString() == ansKey[ques_Position]) {
					c_op.setBackgroundResource(R.drawable.c_correct);
					ansValue=tv_op3.getText().toString();
				}
				else if(tv_op4.getText().toString() == ansKey[ques_Position]) {
					d_op.setBackgroundResource(R.drawable.d_correct);
					ansValue=tv_op4.getText().toString();
				}
			}
			
			
			// The cheat flag is stored before go2NextQuestion runs, so a level-end reset inside
			// that call clears it as well.
			cheatHelp.setEnabled(false);
			globalVariable.setUseCheat(1);
			go2NextQuestion(); //go for correct answer button
			updateUIHelpOptions();
		break;
		
		// Allowed even after an answer, because the guard above exempts this id. A missing
		// connection gives a toast; a missing app opens its store page, and a device with no store
		// is silently ignored.
		case R.id.help_facebook_level1:
			if (!checkNetwork()) {
				Toast.makeText(getActivity().getApplicationContext(),
						"You Have No Internet Connection.",Toast.LENGTH_SHORT).show();
			} else {
				if (checkFbInstalled() == false) {
					Toast.makeText(getActivity().getApplicationContext(),
							"Facebook Not Installed.Download it From Play-Store",
							Toast.LENGTH_SHORT).show();
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
							.setData(Uri.parse("market://details?id=com.facebook.katana"));
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// no app store on this device
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							"Wait....",Toast.LENGTH_SHORT).show();
					// The dialog is built only when the SDK reports it can be shown; otherwise
					// nothing happens after the "Wait...." toast.
					if (FacebookDialog.canPresentShareDialog(getActivity(),FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
						FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
						.setName("Puzzle For Fifty Shades of Gray")
						.setLink("https://play.google.com/store/apps/details?id=shades.grey.quiz")
						.setDescription("Fifty Shades of Gray Quiz!!")
						.setPicture("http://quizapps.example/2014/fiftyshades/icon.png")
						.build();
						// Tracking the pending call lets onActivityResult route the dialog's
						// result back through uiHelper.
						uiHelper.trackPendingDialogCall(shareDialog.present());
					}
				}
			}		
			break;
			
		case R.id.ll_option1_level1:
			// ansValue is set first, so the guard blocks further answers and go2NextQuestion has a
			// value to score. Slot 1 gets the wrong drawable unless its own test passes. Example:
			// if the slot 2 test passes, a is marked wrong and b correct.
			ansValue=tv_op1.getText().toString();
			if((alterValue == 0) || (lstAlternet.size() == 0))
			{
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
			}else if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);				
				
				if (tv_op1.getText().toString() == "Soaring") {
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Soaring") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Soaring") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Soaring") {
					a_op.setBackgroundResource(R.drawable.a_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;

		case R.id.ll_option2_level1:
			// Same marking as for slot 1, with b as the chosen letter, which is marked wrong
			// unless slot 2 itself passes.
			ansValue=tv_op2.getText().toString();
			if((alterValue == 0) || (lstAlternet.size() == 0))
			{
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
			}else if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);				
				
				if (tv_op1.getText().toString() == "Soaring") {
					b_op.setBackgroundResource(R.drawable.b_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Soaring") {
					b_op.setBackgroundResource(R.drawable.b_correct);
					} else if (tv_op3.getText().toString() == "Soaring") {
						b_op.setBackgroundResource(R.drawable.b_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Soaring") {
					b_op.setBackgroundResource(R.drawable.b_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;

		case R.id.ll_option3_level1:
			// Same marking with c as the chosen letter.
			ansValue=tv_op3.getText().toString();
			
			if((alterValue == 0) || (lstAlternet.size() == 0))
			{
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
			}else if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);				
				
				if (tv_op1.getText().toString() == "Soaring") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Soaring") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Soaring") {
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Soaring") {
					c_op.setBackgroundResource(R.drawable.c_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;

		case R.id.ll_option4_level1:
			// Same marking with d as the chosen letter; the final test marks only d correct.
			ansValue=tv_op4.getText().toString();
			
			if((alterValue == 0) || (lstAlternet.size() == 0))
			{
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
			}else if((alterValue == 1) && (lstAlternet.size() > 0) )
			{
				System.out.println("Alternet Button In-Active");
				System.out.println("List Val: "+lstAlternet);				
				
				if (tv_op1.getText().toString() == "Soaring") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);
				} else if (tv_op2.getText().toString() == "Soaring") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				} else if (tv_op3.getText().toString() == "Soaring") {
					d_op.setBackgroundResource(R.drawable.d_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				} else if (tv_op4.getText().toString() == "Soaring") {
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}
			go2NextQuestion();
			break;
			
		}
	}
	
	
	
	/**
	 * Empty ansValue gives a toast and no move forward. An answer counts as correct if it is the
	 * ansKey entry or, in alternative mode, equals "Soaring"; anything else scores as wrong.
	 * Positions of 10 or more do nothing.
	 */
	public void go2NextQuestion()
	{
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position=globalVariable.getQ_number();
		System.out.println("Answer Value: "+ansValue);
		if(optionArraysDouble.length > ques_Position) {
			if(ansValue=="")
			{
				Toast.makeText(getActivity().getApplicationContext(), "Please Choose an Answer", Toast.LENGTH_SHORT).show();
			}else if(ansValue==ansKey[ques_Position]
					// the alternative question's answer is "Soaring"
					|| (alterValue==1 && lstAlternet.size()>0 && "Soaring".equals(ansValue))){
				
				scoreCorrectAnswer();
			}else{
				
				scoreWrongAnswer();
			}
		}
		
	}
	
	/**
	 * Adds one to the right count and 10 to the score, then moves the question number on. Example:
	 * score 20 and Q_number 4 become 30 and 5. The wrong count is written back unchanged.
	 */
	public void scoreCorrectAnswer()
	{
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score=globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countCorrect++;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		score=score+10;
		globalVariable.setScore_value(score);
		System.out.println("Current Score: "+score);
		
		// The index moves forward before the completion test, so answering the last question
		// (index 9) makes it 10, which equals the level size.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);				
		
						
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			// The final score is read before the reset below sets it to 0, so this order must be
			// kept.
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			
			// Resets every value the level uses, including the three help flags, so the next level
			// starts fresh.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
								
			// Stop the background music
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);  
	        getActivity().stopService(objIntent);
	        ((Level5) getActivity()).cancelTimer();
			  
			//****************GO to Level Complete when completed Level************************//
			Intent it = new Intent(globalVariable,LevelComplete.class);
	        
			// Clears any activities above LevelComplete if it is already in the task, then passes
			// the counts, the score and the startLevel marker as extras.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel","startLevelFinish");
	        startActivity(it);
		}else {
			// A new Level5Fragment reads the already advanced Q_number in onCreateView, so the
			// replacement shows the next question. Any exception in the thread is swallowed, and
			// the quiz then stays on this question.
			Thread background = new Thread() {
				public void run() {
						try {
							// Wait two seconds before loading the next question
							sleep(2000);
							FragmentManager manager = getFragmentManager();
							FragmentTransaction transaction = manager.beginTransaction();
							Level5Fragment fragment = new Level5Fragment();
							// Replaces whatever sits in the level1 container, tagged
							// "Page-Replace".
							transaction.replace(R.id.fg_replace_level1, fragment,"Page-Replace");
							// Lets the commit go through even if the activity saved its state
							// during the two-second wait.
							transaction.commitAllowingStateLoss();
						} catch (Exception e) 
						{
						}
				}
				};
				background.start();
			}
	
	}
	
	/**
	 * Adds one to the wrong count and takes 5 off the score, which can go below zero: a score of 0
	 * becomes −5. Otherwise it follows the same advance, reset and replacement steps as
	 * scoreCorrectAnswer, plus a "Level Complete" toast.
	 */
	public void scoreWrongAnswer()
	{
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int score=globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countWrong++;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		score=score-5;
		globalVariable.setScore_value(score);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: "+score);
		
		// Moves forward before the test, exactly as on a correct answer, so a wrong last answer
		// also ends the level.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		
		if (globalVariable.getQ_number() ==  optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity().getApplicationContext(), "Level Complete", Toast.LENGTH_SHORT).show();
			// Read before the reset, as in scoreCorrectAnswer.
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			
			// Stop the background music
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);  
	        getActivity().stopService(objIntent);
	        ((Level5) getActivity()).cancelTimer();
					  
			//****************GO to Level Complete when completed Level************************//
			Intent it = new Intent(globalVariable,LevelComplete.class);
	        
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel","startLevelFinish");
	        startActivity(it);
			
		}else {
			// Same delayed replacement as after a correct answer; the new instance picks up the
			// incremented index.
			Thread background = new Thread() {
					public void run() {
						try {
							// Wait two seconds before loading the next question
							sleep(2000);
							FragmentManager manager = getFragmentManager();
							FragmentTransaction transaction = manager.beginTransaction();
							Level5Fragment fragment = new Level5Fragment();
							transaction.replace(R.id.fg_replace_level1, fragment,"Page-Replace");
							transaction.commitAllowingStateLoss();
							} catch (Exception e) {
							}

						}
					};
			
			background.start();
		}
	}
	
	
	// Refresh the help buttons from the stored help state
	public void updateUIHelpOptions()
	{
		// Re-reads all three flags from Beans and redraws each button: a positive flag disables it
		// with the "active" drawable, and zero enables it with the "deactive" one.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		alterValue=globalVariable.getAlterQuestionVal();
		fiftyValue=globalVariable.getFiftyHelpVal();
		useCheat=globalVariable.getUseCheat();
		
		if(alterValue > 0)
		{	
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
		}else{
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}
		
		if(fiftyValue > 0)
		{	
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		}else{
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);		
		}
		
		if(useCheat > 0)
		{	
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		}else{
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);		
		}
	}
	
	/**
	 * Scans every network the ConnectivityManager reports and returns true if any WIFI or MOBILE
	 * one is connected; other network types are ignored.
	 */
	private boolean checkNetwork() {
		boolean wifiAvailable = false;
		boolean mobileAvailable = false;
		ConnectivityManager conManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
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
	 * Only logs open and closed states; other session states print nothing.
	 */
	private void onSessionStateChange(Session session, SessionState state,Exception exception) {
		if (state.isOpened()) {
			System.out.println("Logged in...");
		} else if (state.isClosed()) {
			System.out.println("Logged out...");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Must be forwarded so uiHelper can match the result to the pending share call; errors go
		// to Log.e and success to Log.i.
		uiHelper.onActivityResult(requestCode, resultCode, data,new FacebookDialog.Callback() {
			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error,Bundle data) {
				Log.e("Activity",
						String.format("Error: %s", error.toString()));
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
	 * Returns true if the package manager finds the app's package, and false when the lookup
	 * throws NameNotFoundException.
	 */
	public Boolean checkFbInstalled() {
		PackageManager pm = getActivity().getPackageManager();
		try {
			pm.getPackageInfo("com.facebook.katana",PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void onDestroy() {
		// uiHelper is torn down before super.onDestroy(), while the other forwarders below call
		// super first.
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
		// Saves the helper's state so a pending share call can be restored if the fragment is
		// recreated.
		uiHelper.onSaveInstanceState(outState);
	}

}
