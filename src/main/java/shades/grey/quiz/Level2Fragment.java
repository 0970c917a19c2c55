/*
 * Runs one question of a ten-question multiple-choice quiz level inside its host activity, with
 * three single-use helps (fifty-fifty, swap to an alternative question, reveal the answer) and a
 * share button backed by the Facebook SDK. Progress is kept in the application object cast to
 * Beans: question index, score, right and wrong counts, and one flag per help. onCreateView reads
 * that state to show the current question and help buttons. onClick records an answer, colours the
 * option badges and hands off to go2NextQuestion, which scores through scoreCorrectAnswer or
 * scoreWrongAnswer. Each of those two either ends the level, resetting all shared state and
 * opening LevelComplete, or swaps in a fresh instance of this fragment after a two-second pause.
 * The Facebook lifecycle helper built in onCreate is fed every later lifecycle call and activity
 * result.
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
import android.content.pm.PackageManager.NameNotFoundException;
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
import android.view.View.OnClickListener;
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
 * Each instance shows exactly one question: answering never redraws it in place, a new instance
 * replaces it, so per-instance fields such as ansValue and lstAlternet start over for every
 * question.
 */
public class Level2Fragment extends Fragment implements OnClickListener{
	
	/**
	 * Clickable option rows; their text lives in tv_op1..tv_op4 and their letter badge in
	 * a_op..d_op, in the same order.
	 */
	LinearLayout op1,op2,op3,op4;
	/**
	 * Letter badges whose backgrounds switch to the correct or wrong drawables once an answer is
	 * marked.
	 */
	ImageButton a_op,b_op,c_op,d_op;
	TextView tv_questions,tv_op1,tv_op2,tv_op3,tv_op4;
	/**
	 * Holds the chosen option text; it stays empty until the player answers or uses the cheat, and
	 * once set the guard at the top of onClick ignores every button except share.
	 */
	String ansValue = "";
	
	/**
	 * Filled with the four alternative options when the swap-question help is pressed; it is empty
	 * in every other instance, so a shared alterValue of 1 left over from an earlier question does
	 * not make this instance expect the alternative answer.
	 */
	List<String> lstAlternet = new ArrayList<String>();
	
	// help buttons
	private int alterValue = 0;
	/**
	 * Local copies of the Beans help flags, where 0 means the help is unused and a value above 0
	 * means spent; they are reloaded from Beans in onCreateView, onClick and updateUIHelpOptions.
	 */
	private int fiftyValue = 0;
	private int useCheat = 0;
	
	/**
	 * Help and share buttons, all routed to onClick on this fragment.
	 */
	ImageView use50Help,alterQuestion,cheatHelp,shareFacebook;
	
	AdView mAdView;
	
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel arrays indexed by the Beans
	 * question number, each with ten entries; the options row for a question must hold its ansKey
	 * text as one of its four entries, or no badge is marked correct.
	 */
	String[] questionsArray =
		{
			"What is the name of the sex room?",
			"What part of Christian does Anastasia make twitch?",
			"Where did Christian first kiss Ana?",
			"What is the name of Christian's helicopter?",
			"What does the 'T' stand for in Christian T. Grey?",
			"How old was Christian when 'Mrs. Robinson' first seduced him?",
			"What does the word 'yellow' mean to Christian?",
			"How does Christian react to Ana's pregnancy announcement in 'Fifty Shades Freed'?",
			"What's Christian's birth place?",
			"What was Ana's favourite tea?"
			};
	
	/**
	 * Only the first four entries of each row are shown, since the layout has four option rows;
	 * the array length (10) also serves as the end-of-level count.
	 */
	String[][] optionArraysDouble = 
		{
			{
			  "Red Room of Lust",	  
			  "Red Room of Pain",
			  "Red Room of Pleasure",
			  "Red Room of Torture"
			},
			{
			 "His palm",
			 "His eye",
			 "His tongue",
			 "His leg"
			},
			{
			"Red Room of Pain",
			 "An Elevator",
			 "His Car",
			 "His Kitchen"
			
			},
			{
			"Charlie Tango",
			 "Joe Mango",
			 "Chris Rango",
			 "John Wango"
			},
			{
			"Trevor",
			"Thomas",
			"Trevelyan",
			"Theodore"
			},
			{
			"13",
			"15",
			"18",
			"31"
			},
			{
			"Caution",
			"Fear",
			"Romance",
			"Hatred"
			},
			{
			"He's overjoyed.",
			"He's nervous.",
			"He punishes her in the bedroom.",
			"He gets angry and walks out."
			},
			{
			"Detroit",
			"Seattle",
			"Aspen",
			"Portland"
			},
			{
			"Whittard of Chelsea",
			"Typhoo",
			"Twinings",
			"PG Tips"
			}
		};
	
	/**
	 * Each key is the exact text of one option in the same-index row of optionArraysDouble.
	 */
	String[] ansKey =
		{
			"Red Room of Pain",
			"His palm",
			"An Elevator",
			"Charlie Tango",
			"Trevelyan",		
			"15",
			"Caution",
			"He gets angry and walks out.",
			"Detroit",
			"Twinings"
		 };

	// Face-book
	private UiLifecycleHelper uiHelper;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // The helper must exist before onResume, onPause, onStop, onActivityResult,
        // onSaveInstanceState and onDestroy forward to it. All six use this field.
        this.uiHelper = new UiLifecycleHelper(getActivity(), callback);
        uiHelper.onCreate(savedInstanceState);
        
        // Hash-Key in Debug-Mode
        try {
	        // Prints a base64 SHA digest of each signing certificate of this package to standard
	        // output; lookup or digest failures are caught and ignored, so they never stop the
	        // fragment from being created.
	        PackageInfo info = getActivity().getPackageManager().getPackageInfo("shades.grey.quiz", PackageManager.GET_SIGNATURES);
	        for (Signature signature : info.signatures) {
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	            System.out.println("KeyHash : "+Base64.encodeToString(md.digest(), Base64.DEFAULT));
	        }
    } catch (NameNotFoundException e) {
    	
    } catch (NoSuchAlgorithmException e) {

    }
    }


	/**
	 * Reuses the level-one layout and view ids; the container id fg_replace_level1 used by the
	 * later fragment swap refers to the same layout family.
	 */
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.level1_fragment, container,false);
		
		op1 = v.findViewById(R.id.ll_option1_level1);
		op2 = v.findViewById(R.id.ll_option2_level1);
		op3 = v.findViewById(R.id.ll_option3_level1);
		op4 = v.findViewById(R.id.ll_option4_level1);
		
		a_op = v.findViewById(R.id.img1_option_level1);
		b_op = v.findViewById(R.id.img2_option_level1);
		c_op = v.findViewById(R.id.img3_option_level1);
		d_op = v.findViewById(R.id.img4_option_level1);
		
		tv_questions = v.findViewById(R.id.tv_quetions_level1);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());
		
		tv_op1 = v.findViewById(R.id.txt1_option_level1);	
		tv_op2 = v.findViewById(R.id.txt2_option_level1);		
		tv_op3 = v.findViewById(R.id.txt3_option_level1);		
		tv_op4 = v.findViewById(R.id.txt4_option_level1);
		
		// help buttons
		use50Help = v.findViewById(R.id.help_fifty_level1);
		alterQuestion = v.findViewById(R.id.help_alter_level1);
		cheatHelp = v.findViewById(R.id.help_cheat_level1);
		
		
		// share-facebook
		shareFacebook = v.findViewById(R.id.help_facebook_level1);
	
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		
		// use help
		use50Help.setOnClickListener(this);
		alterQuestion.setOnClickListener(this);
		cheatHelp.setOnClickListener(this);
		
		// facebook
		shareFacebook.setOnClickListener(this);
		
		mAdView = v.findViewById(R.id.adView_level1);
        
		AdRequest adRequest = 
        						new AdRequest.Builder()
        						.build();
        mAdView.loadAd(adRequest);
		
		// The application context is cast to Beans, so the app's manifest must declare Beans as
		// the application class or this cast throws.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		//global Variable
		int qval = globalVariable.getQ_number();
		
		System.out.println("qqqvall: "+qval);
		
		 // A help whose flag is above 0 is shown disabled with its active drawable, otherwise
		 // enabled with its deactive drawable; updateUIHelpOptions repeats the same mapping after
		 // a help is used.
		 alterValue = globalVariable.getAlterQuestionVal();
		
		 fiftyValue= globalVariable.getFiftyHelpVal();
	
		useCheat = globalVariable.getUseCheat();
		
		// alternet
		if(alterValue > 0){
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);	
		}else{
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}
		
		// fifty help
		if(fiftyValue > 0){
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		}else{
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
		}
		
		// cheat Help
		if(useCheat > 0){
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		}else{
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);
		}
		
		
		
		// An index at or past the end of the arrays leaves the question and option views as
		// inflated and only logs; scoring resets the index to 0 on reaching 10, so this branch is
		// not reached by normal play.
		if(optionArraysDouble.length > qval){
			
			// The label is 1-based with an extra space: index 4 shows "5.  What does the 'T' stand
			// for in Christian T. Grey?".
			tv_questions.setText((qval+1)+". "+" "+
							questionsArray[qval]);
			
				// Fills option row j from entry j and makes it visible; a row with fewer than four
				// entries would leave the remaining rows as the layout defines them.
				for (int j = 0 ; j < optionArraysDouble[qval].length ; j++){
					System.out.println(optionArraysDouble[qval][j]);
					
					if( j == 0){
					tv_op1.setText(optionArraysDouble[qval][0]);
					op1.setVisibility(View.VISIBLE);
					}
					if( j == 1){
					tv_op2.setText(optionArraysDouble[qval][1]);
					op2.setVisibility(View.VISIBLE);
					}
					if( j == 2){
					tv_op3.setText(optionArraysDouble[qval][2]);
					op3.setVisibility(View.VISIBLE);
					}
					if( j == 3){
					tv_op4.setText(optionArraysDouble[qval][3]);
					op4.setVisibility(View.VISIBLE);
					}
				}
			System.out.println("********************");
			
		}else{
			
			System.out.println("Overlaps!!");
		}
	
		return v;
	}

	/**
	 * Handles every click: four option rows, three helps and the share button, all sharing the
	 * same answer lock and the same Beans state.
	 */
	@Override
	public void onClick(View v) {
		
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		// The current index is read from Beans on each click, not cached, because scoring
		// increments it before the fragment is replaced.
		int ques_Position = globalVariable.getQ_number();
		
		// help options
		 alterValue = globalVariable.getAlterQuestionVal();
		 fiftyValue= globalVariable.getFiftyHelpVal();
	     
		// A question takes one answer: after it, only the share help works until the next question
		// replaces this fragment.
		if(!ansValue.isEmpty() && v.getId() != R.id.help_facebook_level1){
			return;
		}
		switch(v.getId()){
		case R.id.ll_option1_level1:
			
			// The chosen text is stored before marking so that go2NextQuestion can score it;
			// marking below only decides which badges turn green or red.
			ansValue = tv_op1.getText().toString();
		
			// Normal question path: the chosen badge turns correct if its row text tests ==
			// against the key, otherwise it turns wrong and the row whose text tests == against
			// the key is marked correct; the first matching row wins.
			if(alterValue == 0 || lstAlternet.size() == 0){
				
				System.out.println("Alternet Button Active");
			
				
				if(tv_op1.getText().toString() == ansKey[ques_Position]){
					a_op.setBackgroundResource(R.drawable.a_correct);
				}else if(tv_op2.getText().toString() == ansKey[ques_Position]){
					a_op.setBackgroundResource(R.drawable.a_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				}else if(tv_op3.getText().toString() == ansKey[ques_Position]){
					a_op.setBackgroundResource(R.drawable.a_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);
				}else if(tv_op4.getText().toString() == ansKey[ques_Position]){
					a_op.setBackgroundResource(R.drawable.a_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);
				}
			}else{
				// Alternative-question path: the same marking, but against the fixed alternative
				// answer instead of ansKey, used only when this instance swapped its question.
				if(alterValue == 1 && lstAlternet.size() > 0) {
					
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					if(tv_op1.getText().toString() == "Wanda"){
						a_op.setBackgroundResource(R.drawable.a_correct);
					}else if(tv_op2.getText().toString() == "Wanda"){
						a_op.setBackgroundResource(R.drawable.a_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					}else if(tv_op3.getText().toString() == "Wanda"){
						a_op.setBackgroundResource(R.drawable.a_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					}else if(tv_op4.getText().toString() == "Wanda"){
						a_op.setBackgroundResource(R.drawable.a_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
					
				}
			}
			
			
			
			// Scoring happens right after marking; the marked badges stay visible for the two
			// seconds before the next fragment replaces this one.
			go2NextQuestion();

			break;

		// Same as the first option, with badge b as the chosen one.
		case R.id.ll_option2_level1:

			ansValue = tv_op2.getText().toString();
			
			if(alterValue == 0 || lstAlternet.size() == 0){
			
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
			
			}else{
				if(alterValue == 1 && lstAlternet.size() > 0) {
					
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					if(tv_op1.getText().toString() == "Wanda"){
						b_op.setBackgroundResource(R.drawable.b_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					}else if(tv_op2.getText().toString() == "Wanda"){
						b_op.setBackgroundResource(R.drawable.b_correct);
					}else if(tv_op3.getText().toString() == "Wanda"){
						b_op.setBackgroundResource(R.drawable.b_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					}else if(tv_op4.getText().toString() == "Wanda"){
						b_op.setBackgroundResource(R.drawable.b_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
					
				}
			}
			
			go2NextQuestion();

			break;

		// Same as the first option, with badge c as the chosen one.
		case R.id.ll_option3_level1:

			ansValue = tv_op3.getText().toString();
	
			if(alterValue == 0 || lstAlternet.size() == 0){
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
			
			}else{
				if(alterValue == 1 && lstAlternet.size() > 0) {
					
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					if(tv_op1.getText().toString() == "Wanda"){
						c_op.setBackgroundResource(R.drawable.c_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					}else if(tv_op2.getText().toString() == "Wanda"){
						c_op.setBackgroundResource(R.drawable.c_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					}else if(tv_op3.getText().toString() == "Wanda"){
						c_op.setBackgroundResource(R.drawable.c_correct);
					}else if(tv_op4.getText().toString() == "Wanda"){
						c_op.setBackgroundResource(R.drawable.c_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
					
				}
			}
			
			go2NextQuestion();

			break;

		// Same as the first option, with badge d as the chosen one.
		case R.id.ll_option4_level1:

			ansValue = tv_op4.getText().toString();
		
			if(alterValue == 0 || lstAlternet.size() == 0){
				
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
			}else{
				if(alterValue == 1 && lstAlternet.size() > 0) {
					
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					if(tv_op1.getText().toString() == "Wanda"){
						d_op.setBackgroundResource(R.drawable.d_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);
					}else if(tv_op2.getText().toString() == "Wanda"){
						d_op.setBackgroundResource(R.drawable.d_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					}else if(tv_op3.getText().toString() == "Wanda"){
						d_op.setBackgroundResource(R.drawable.d_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);
					}else if(tv_op4.getText().toString() == "Wanda"){
						d_op.setBackgroundResource(R.drawable.d_correct);
					}
					
				}
			}
			
			go2NextQuestion();

			break;
			
			// help options
			
		case R.id.help_fifty_level1:
			
			// The fifty-fifty help hides two rows and keeps the row that matches the answer plus
			// one other; it sets the shared flag so it stays spent until the level ends.
			System.out.println("wht qposition:"+ansKey[ques_Position]);
			
			// check from alter-options
			if(alterValue != 0 && lstAlternet.size() != 0){
				
				// After a question swap the rows are only hidden, not disabled, and the answer
				// looked for is the alternative one.
				if(alterValue == 1 && lstAlternet.size() > 0) {
					
					String st1 = tv_op1.getText().toString();
					String st2 = tv_op2.getText().toString();
					String st3 = tv_op3.getText().toString();
					String st4 = tv_op4.getText().toString();
					
					if(st1 == "Wanda"){
						op2.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);
					}else if(st2 == "Wanda"){
						op1.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);
					}else if(st3 == "Wanda"){
						op2.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);
					}else if(st4 == "Wanda"){
						op1.setVisibility(View.INVISIBLE);
						op3.setVisibility(View.INVISIBLE);
					}
					
					globalVariable.setFiftyHelpVal(1);
					use50Help.setEnabled(false);
					
					updateUIHelpOptions();
				}
				
				
			}else{

			String st1 = tv_op1.getText().toString();
			String st2 = tv_op2.getText().toString();
			String st3 = tv_op3.getText().toString();
			String st4 = tv_op4.getText().toString();

			// Example: if the key matches row 3, rows 2 and 4 are disabled and hidden, leaving
			// rows 1 and 3; the first matching row in order 1 to 4 decides which pair goes.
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
			
			globalVariable.setFiftyHelpVal(1);
			use50Help.setEnabled(false);
			
			// update UI
			updateUIHelpOptions();
			}
			
			

			break;

		// The swap-question help replaces the question and all four options in place with a fixed
		// alternative and records those options in lstAlternet, which switches this instance's
		// marking, fifty-fifty, cheat and scoring to the alternative answer.
		case R.id.help_alter_level1:
			
			// previous question
			System.out.println("prevQues:" + questionsArray[ques_Position]);
			
			
			// Unlike onCreateView, this label has no space after the number.
			tv_questions.setText((ques_Position+1)+"."+"What is the name of Anastasia's VW Beetle?");
			
			tv_op1.setText("Patty");
			lstAlternet.add("Patty");
			tv_op2.setText("Wanda");
			lstAlternet.add("Wanda");
			tv_op3.setText("Margaret");
			lstAlternet.add("Margaret");
			tv_op4.setText("Betty");
			lstAlternet.add("Betty");
			
			// if disable Fifty
			if(fiftyValue == 1){
				// If fifty-fifty was already spent, the two rows it hid or disabled are restored,
				// since the alternative question needs all four options.
				op1.setVisibility(View.VISIBLE);
				op2.setVisibility(View.VISIBLE);
				op3.setVisibility(View.VISIBLE);
				op4.setVisibility(View.VISIBLE);
				op1.setEnabled(true);
				op2.setEnabled(true);
				op3.setEnabled(true);
				op4.setEnabled(true);
			}
			
			
			// Setting the shared flag before updateUIHelpOptions lets that method read it back and
			// show this help as spent.
			globalVariable.setAlterQuestionVal(1);
			alterQuestion.setEnabled(false);
			
			// update UI 
			updateUIHelpOptions();
			
			break;

		case R.id.help_cheat_level1:

			// The cheat marks the correct row green and stores its text as the answer, so the
			// go2NextQuestion call below scores it like a correct pick when the text matches; no
			// wrong badge is ever set.
			if(alterValue == 1 && lstAlternet.size() > 0){
				
				
				// repeated Correct-code for Alter-Help
				if(tv_op1.getText().toString() == "Wanda"){
					a_op.setBackgroundResource(R.drawable.a_correct);
					ansValue = tv_op1.getText().toString();
				}else if(tv_op2.getText().toString() == "Wanda"){
					b_op.setBackgroundResource(R.drawable.b_correct);
					ansValue = tv_op2.getText().toString();
				}else if(tv_op3.getText().toString() == "Wanda"){
					c_op.setBackgroundResource(R.drawable.c_correct);
					ansValue = tv_op3.getText().toString();
				}else if(tv_op4.getText().toString() == "Wanda"){
					d_op.setBackgroundResource(R.drawable.d_correct);
					ansValue = tv_op4.getText().toString();
				}
				
			}else{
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

			// The flag is written to Beans before updateUIHelpOptions, which rereads it; the cheat
			// therefore stays spent for the rest of the level.
			cheatHelp.setEnabled(false);
			globalVariable.setUseCheat(1);
			
			// calling Next-Question
			go2NextQuestion();
			
			// update UI 
			updateUIHelpOptions();

			break;
			
		case R.id.help_facebook_level1: 
			
			// Sharing needs a connected Wi-Fi or mobile network and the Facebook app; it does not
			// touch ansValue, so it works before and after an answer.
			if (!checkNetwork()) {
				Toast.makeText(getActivity().getApplicationContext(), "You Have No Internet Connection.",
								Toast.LENGTH_SHORT).show();
			} else {

				if (!checkFbInstalled()) {
					Toast.makeText(getActivity().getApplicationContext(),
							"Facebook Not Installed.Download it From Play-Store",
							Toast.LENGTH_SHORT).show();

					// Opens the app-store page for the Facebook app; a device with no activity for
					// that link throws, which is caught so the click does nothing more.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"));
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// no app store on this device
					}

				} else {
					
					Toast.makeText(getActivity().getApplicationContext(), "Wait....", Toast.LENGTH_SHORT).show();
					
					// The share dialog is shown only when the installed app supports it; otherwise
					// the click ends after the wait toast.
					if (FacebookDialog.canPresentShareDialog(getActivity(),
							FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
						// Publish the post using the Share Dialog
						FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
								.setName("Puzzle For Fifty Shades of Gray")
								.setLink(
												"https://play.google.com/store/apps/details?id=shades.grey.quiz")
								.setDescription(
										"Fifty Shades of Gray Quiz!!")
								.setPicture(
										"http://quizapps.example/2014/fiftyshades/icon.png")
								.build();
						// Registering the pending call with the helper lets onActivityResult match
						// the dialog's result to it and run the success or error callback.
						uiHelper.trackPendingDialogCall(shareDialog.present());
					}
				}
			}

			break;

		}	
	}
	
	/**
	 * Scores the held answer for the current index; it does not change views or advance on its
	 * own, the scoring methods do that.
	 */
	public void go2NextQuestion(){
		
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();

		int ques_Position = globalVariable.getQ_number();
		
		System.out.println("Answer Value: "+ansValue);
		
		// An index of 10 or more is ignored, so nothing is scored past the last question.
		if(optionArraysDouble.length > ques_Position){
			
			// An empty answer only shows a prompt; the player stays on the same question.
			if(ansValue == ""){
				Toast.makeText(getActivity().getApplicationContext(),
						"Please Choose an Answer",
						Toast.LENGTH_SHORT).show();
				
			}else{
			// The key check is the == test against ansKey; the second clause accepts the
			// alternative answer only in an instance whose question was swapped.
			if(ansValue == ansKey[ques_Position]
					// the alternative question's answer is "Wanda"
					|| (alterValue == 1 && lstAlternet.size() > 0 && "Wanda".equals(ansValue))){
				scoreCorrectAnswer();
			}else{
				scoreWrongAnswer();
			}
			}
		}
		
	}
	
	/**
	 * Adds one to the correct count and 10 to the score, then advances the index; example: score
	 * 30 with index 4 becomes score 40 with index 5, and the next fragment loads question 6.
	 */
	public void scoreCorrectAnswer(){
		
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int score = globalVariable.getScore_value();
		
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		
		// The wrong count is read and written back unchanged, so both counts stay consistent in
		// Beans when they are passed on at level end.
		countCorrect++;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
				score += 10;
					globalVariable.setScore_value(score);
				System.out.println("Current Score: "+score);
				
		//		update for next question
				globalVariable.setQ_number(globalVariable.getQ_number() + 1);
				
				// check for end of last question
				
				if( globalVariable.getQ_number() == optionArraysDouble.length){
					// Reached when the incremented index equals 10, that is right after the tenth
					// question; all shared progress and help flags go back to 0 so the next run
					// starts clean, after the final score has been copied out.
					System.out.println("Completed Level");
					int final_score = globalVariable.getScore_value();
					System.out.println("Final Score: "+final_score);
					
					// setValues
					globalVariable.setQ_number(0);
					globalVariable.setScore_value(0);
					
					
					
					globalVariable.setCountWrongAnswer(0);
					globalVariable.setCountCorrectAnswer(0);
					
					globalVariable.setAlterQuestionVal(0);
					globalVariable.setFiftyHelpVal(0);
					globalVariable.setUseCheat(0);
	
					//Intent for service
					Intent objIntent = new Intent(getActivity(),PlayAudio.class);
					// The music service is stopped and the host activity, cast to Level2, cancels
					// its timer before the results screen opens; the cast fails if this fragment
					// sits in any other activity.
					getActivity().stopService(objIntent);
					((Level2) getActivity()).cancelTimer();
					
					// The results screen receives the counts including this answer, the final
					// score and a fixed startLevel string; FLAG_ACTIVITY_CLEAR_TOP brings an
					// existing LevelComplete instance forward and closes activities above it.
					Intent it = new Intent(globalVariable,LevelComplete.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					it.putExtra("correctAns", countCorrect);
					it.putExtra("wrongAns", countWrong);
					it.putExtra("totalscore", final_score);
					it.putExtra("startLevel", "startLevelThree");
					
					
					startActivity(it);
					
				}else{
				
				// Waits two seconds on a background thread so the marked badges stay visible, then
				// replaces this fragment with a new instance that reads the advanced index; any
				// exception, including an interrupted sleep, is caught and ignored and leaves the
				// current question on screen.
				Thread background = new Thread() {
		         public void run() {

		            try {
		               // Thread will sleep for 2 seconds
		               sleep(2*1000);

		               Fragment fragment = new Level2Fragment();
		   			FragmentManager fragmentManager = getFragmentManager();
		   			FragmentTransaction transaction = fragmentManager
		   					.beginTransaction();

		   			transaction.replace(R.id.fg_replace_level1,fragment,"Page-Replace");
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
	 * Mirror of scoreCorrectAnswer: adds one to the wrong count and subtracts 5, so the score can
	 * drop below zero; example: score 0 after a wrong first answer becomes -5.
	 */
	public void scoreWrongAnswer(){

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int score = globalVariable.getScore_value();
		
		
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
	
		countWrong++;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		
		score -= 5;
		globalVariable.setScore_value(score);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+score);
		
		// update for next question
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		
		// check for end of last question
		
		if( globalVariable.getQ_number() == optionArraysDouble.length){
			// Level-end handling matches scoreCorrectAnswer, with an extra "Level Complete" toast
			// before the results screen opens.
			System.out.println("Completed Level");
			Toast.makeText(getActivity().getApplicationContext(), "Level Complete",
					Toast.LENGTH_SHORT).show();
			
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			
			// setValues
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			
			//Intent for service
			Intent objIntent = new Intent(getActivity(),PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level2) getActivity()).cancelTimer();
			
			Intent it = new Intent(globalVariable,LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelThree");
			
			startActivity(it);
		}else{
		
		// Same two-second delayed swap to a new instance as after a correct answer.
		Thread background = new Thread() {
	         public void run() {

	            try {
	               // Thread will sleep for 2 seconds
	               sleep(2*1000);

	               Fragment fragment = new Level2Fragment();
	   			FragmentManager fragmentManager = getFragmentManager();
	   			FragmentTransaction transaction = fragmentManager
	   					.beginTransaction();

	   			transaction.replace(R.id.fg_replace_level1,fragment,"Page-Replace");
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
	 * Rereads the three help flags from Beans into the fields and redraws each help button,
	 * disabled with its active drawable once spent and enabled with its deactive drawable
	 * otherwise.
	 */
	public void updateUIHelpOptions(){
		
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		// help options
		 alterValue = globalVariable.getAlterQuestionVal();
		 fiftyValue= globalVariable.getFiftyHelpVal();
	     useCheat = globalVariable.getUseCheat();
	     
	  // alternet
			if(alterValue > 0){
				alterQuestion.setEnabled(false);
				alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);	
			}else{
				alterQuestion.setEnabled(true);
				alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
			}	
	
		
		// fifty help
		if(fiftyValue > 0){
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		}
		else{
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
		}
		
		// cheat Help
		if(useCheat > 0){
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		}
		else{
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);
		}
		
	}

	
     // check Network
     private boolean checkNetwork() {
 		// Returns true when any network whose type name is WIFI or MOBILE, compared without case,
 		// reports connected; other network types never count.
 		boolean wifiAvailable = false;
 		boolean mobileAvailable = false;
 		ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
 		NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
 		for (NetworkInfo netInfo : networkInfo) {
 			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
 				if (netInfo.isConnected())
 					wifiAvailable = true;
 			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
 				if (netInfo.isConnected())
 					mobileAvailable = true;
 		}
 		return (wifiAvailable || mobileAvailable);
 	}
     
     // facebook -share
     
     private void onSessionStateChange(Session session,SessionState state, Exception exception) {
 		// Only logs session changes; sharing does not depend on the session being open.
 		if (state.isOpened()) {
 			System.out.println("Logged in...");
 		} else if (state.isClosed()) {
 			System.out.println("Logged out...");
 		}
 	}

 	/**
 	 * Built as a field initializer, so it already exists when onCreate passes it to the
 	 * UiLifecycleHelper constructor.
 	 */
 	private Session.StatusCallback callback = new Session.StatusCallback() {
 		@Override
 		public void call(Session session, SessionState state,Exception exception) {
 			onSessionStateChange(session, state, exception);
 		}
 	};

 	@Override
 	public void onActivityResult(int requestCode, int resultCode, Intent data) {
 		super.onActivityResult(requestCode, resultCode, data);

 		// Hands the result to the helper, which completes any share dialog recorded by
 		// trackPendingDialogCall and reports it through these callbacks, which only log.
 		uiHelper.onActivityResult(requestCode, resultCode, data,
 				new FacebookDialog.Callback() {
 					@Override
 					public void onError(FacebookDialog.PendingCall pendingCall,
 							Exception error, Bundle data) {
 						Log.e("Activity",
 								String.format("Error: %s", error.toString()));
 					}

 					@Override
 					public void onComplete(
 							FacebookDialog.PendingCall pendingCall, Bundle data) {
 						Log.i("Activity", "Success!");
 					}
 				});
 	}

 	/**
 	 * Shows a long toast tied to the activity context, not the application context used by the
 	 * other toasts.
 	 */
 	private void showToast(String msg){
 		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
 	}
 	
 	/**
 	 * Reports whether the Facebook app package exists on the device: getPackageInfo throws
 	 * NameNotFoundException when the package is absent, which maps to false.
 	 */
 	public Boolean checkFbInstalled(){
 		Boolean isInstalled = false;
 			PackageManager pm = getActivity().getPackageManager();
 			try {
 		        pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
 		     return isInstalled = true;
 		    } catch (NameNotFoundException e) {
 		         return isInstalled = false;
 		    }
 		        
 	}
 	
 	/**
 	 * The helper is torn down before the superclass call; the other lifecycle forwards run after
 	 * it.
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

 	@Override
 	public void onSaveInstanceState(Bundle outState) {
 	    super.onSaveInstanceState(outState);
 	    uiHelper.onSaveInstanceState(outState);
 	}

}
