/*
 * Runs one question of the first quiz level. onCreateView reads the current question index and the
 * used-help flags from the shared Beans application object, then fills the question and the four
 * option rows from three parallel arrays. onClick handles a tapped option or one of four helps
 * (fifty-fifty, alternative question, cheat, Facebook share) and marks the chosen and correct
 * letter badges. go2NextQuestion then scores the answer through scoreCorrectAnswer or
 * scoreWrongAnswer, which advance the shared index. After that the level either ends with
 * LevelComplete or, two seconds later, a fresh Level1Fragment shows the next question; progress
 * lives in Beans, so each instance keeps only its own answer and alternative-question state.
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
 * The fragment is its own click listener, so every option row and help icon goes through the
 * single onClick dispatcher, which switches on the clicked view's id.
 */
public class Level1Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Whole option rows are the tap targets; fifty-fifty hides two of them with INVISIBLE, which
	 * keeps their space in the layout so the remaining rows do not shift.
	 */
	LinearLayout op1,op2,op3,op4;
	ImageView use50Help,alterQuestion,cheatHelp,shareFacebook;
	/**
	 * Letter badges beside each option; their backgrounds switch to a correct or wrong drawable to
	 * show how an answer turned out.
	 */
	ImageButton  a_op,b_op,c_op,d_op;
	AdView mAdView;
	/**
	 * Created in onCreate and fed every lifecycle call below; it carries the Facebook session and
	 * the share dialog's result.
	 */
	private UiLifecycleHelper uiHelper;
	TextView tv_op1,tv_op2,tv_op3,tv_op4,tv_questions;
	/**
	 * Stays at its initial empty string until an option tap or the cheat sets it; go2NextQuestion
	 * scores it, and the guard at the top of onClick reads it.
	 */
	String ansValue="";
	/**
	 * Filled with the four alternative options only when the alternative help is used in this
	 * instance, so a non-empty list means the question on screen is the alternative one; a new
	 * fragment starts with an empty list even when the shared flag says the help was used on an
	 * earlier question.
	 */
	List<String> lstAlternet = new ArrayList<String>();	
	/**
	 * Local copies of the Beans help flags, 0 while unused and 1 once used; onCreateView and
	 * updateUIHelpOptions re-read all three, while onClick re-reads only the alternative and
	 * fifty-fifty flags.
	 */
	private int alterValue=0; 
	private int fiftyValue=0;
	private int useCheat=0;
	
	/**
	 * Builds the screen for the question whose index Beans holds: it binds the widgets, wires the
	 * listeners and the ad, restores the three help icons from the shared flags, and fills in the
	 * question and its options.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.level1_fragment, container, false);
		
		op1 = v.findViewById(R.id.ll_option1_level1);
		op2= v.findViewById(R.id.ll_option2_level1);
		op3= v.findViewById(R.id.ll_option3_level1);
		op4= v.findViewById(R.id.ll_option4_level1);		
		
		a_op = v.findViewById(R.id.img1_option_level1);
        b_op = v.findViewById(R.id.img2_option_level1);
        c_op = v.findViewById(R.id.img3_option_level1);
        d_op = v.findViewById(R.id.img4_option_level1);
        
        tv_questions = v.findViewById(R.id.tv_quetions_level1);
        // Lets a long question scroll inside its own TextView.
        tv_questions.setMovementMethod(new ScrollingMovementMethod());
        
        tv_op1 = v.findViewById(R.id.txt1_option_level1);
        tv_op2 = v.findViewById(R.id.txt2_option_level1);
        tv_op3 = v.findViewById(R.id.txt3_option_level1);
        tv_op4 = v.findViewById(R.id.txt4_option_level1);
        
        use50Help = v.findViewById(R.id.help_fifty_level1);        
        alterQuestion= v.findViewById(R.id.help_alter_level1);
        cheatHelp= v.findViewById(R.id.help_cheat_level1);
        shareFacebook = v.findViewById(R.id.help_facebook_level1);
		
        op1.setOnClickListener(this);
        op2.setOnClickListener(this);
        op3.setOnClickListener(this);
        op4.setOnClickListener(this);
        use50Help.setOnClickListener(this);
        alterQuestion.setOnClickListener(this);
        cheatHelp.setOnClickListener(this);
        shareFacebook.setOnClickListener(this);
        
        
        mAdView = v.findViewById(R.id.adView_level1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // The application context is the app's Beans instance, which carries the question index,
        // score, answer counts and help flags across fragment instances and activities.
        Beans globalVariable =(Beans)getActivity().getApplicationContext();
        int qval=globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		
		alterValue=globalVariable.getAlterQuestionVal();
		fiftyValue=globalVariable.getFiftyHelpVal();
		useCheat=globalVariable.getUseCheat();		
		
		//Check Alternet Value
		if(alterValue>0)
		{
			// A flag above 0 means the help was already used this level, so the icon is disabled
			// and drawn with its _active drawable; 0 leaves it tappable with _deactive. The same
			// rule appears for all three helps and again in updateUIHelpOptions.
			alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
		}
		else
		{
			alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
		}
		
		//Check Fifty Values
		if(fiftyValue>0)
		{
			use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
		}
		else
		{
			use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
		}
		
		//Check Cheat Value
		if(useCheat>0)
		{
			cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
		}
		else
		{
			cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);
		}
			
		// The index is checked against the ten questions; an index of 10 or more only logs and
		// leaves the views as the layout defines them.
		if(optionArraysDouble.length > qval)
		{
			// The number shown is one above the zero-based index: for qval 2 the text reads "3.
			// What book does Christian Grey send to Ana?", with two spaces after the dot.
			tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
			
				// A row becomes visible only if the question has an option at that position, so a
				// question with fewer than four entries would leave the rest of the rows as the
				// layout sets them.
				for(int j=0;j < optionArraysDouble[qval].length;j++)
				{
					System.out.println(optionArraysDouble[qval][j]);					
					if(j==0)
					{
						tv_op1.setText(optionArraysDouble[qval][0]);
						op1.setVisibility(View.VISIBLE);						
					}
					if(j==1)
					{
						tv_op2.setText(optionArraysDouble[qval][1]);
						op2.setVisibility(View.VISIBLE);						
					}
					if(j==2)
					{
						tv_op3.setText(optionArraysDouble[qval][2]);
						op3.setVisibility(View.VISIBLE);						
					}
					if(j==3)
					{
						tv_op4.setText(optionArraysDouble[qval][3]);
						op4.setVisibility(View.VISIBLE);						
					}					
				}
				System.out.println("********************");
		
			}
			else
			{
				System.out.println("Overlaps!!");
			}
		return v;
	}
	
	/**
	 * Questions, options and answers are parallel by index, and each ansKey entry repeats one
	 * option from the same row. The ten rows of optionArraysDouble also set the level length that
	 * the scoring methods test.
	 */
	String [] questionsArray ={
		"Fifty Shades of Grey\u00a0takes place in",
		"Where does Ana work?",
		"What book does Christian Grey send to Ana?",
		"Ana has a male friend who is interested in her. What was his name?",
		"Christian Grey lost his virginity at the age of 15 to:",
		"Christian Grey\u2019s brother is named:",
		"Which of these is NOT a gift that Grey gives Ana?",
		"Who penned\u00a0Fifty Shades of Grey?",
		"What is the name of Christian's personal body guard?",
		"Why does Ana interview Christian Grey?"		
	};
	
	String[][] optionArraysDouble = 
		{{"Vancouver","Seattle","London","New York City"},
		{"A nail salon","A coffee shop","A dressmaker\u2019s","A Hardware store"},
		{"Wuthering Heights","Pride and Prejudice","Tess of the d'Urbervilles","Twilight"},
		{"Henry","Jose","Ethan","Jacob"},
		{"A prostitute","A classmate","His Stepmother","His mother\u2019s friend"},
		{"Jasper","Rory","Elliot","John"},
		{"A laptop","A car","Clothes","Handcuffs"},
		{"J.K.Rowling","E.L.James","Stephanie Meyer","Jane Austen"},
		{"Taylor","John","Smith","Paul"},
		{"She needed extra credit","To fill in for Jose","Writing a paper on him","Kate was sick"}};
	
	String [] ansKey = {"Seattle","A Hardware store","Tess of the d'Urbervilles",
		"Jose","His mother\u2019s friend","Elliot","Handcuffs","E.L.James","Taylor","Kate was sick"};
	
	/**
	 * Reads the current index and the alternative and fifty-fifty flags from Beans before any
	 * branch uses them; the cheat flag is not re-read here.
	 */
	public void onClick(View v) {
		
		Beans globalVariable =(Beans)getActivity().getApplicationContext();
		int ques_Position=globalVariable.getQ_number();
		
		alterValue=globalVariable.getAlterQuestionVal();
		fiftyValue=globalVariable.getFiftyHelpVal();
		
		// A question takes one answer: after it, only the share help works until the next question
		// replaces this fragment.
		if(!ansValue.isEmpty() && v.getId() != R.id.help_facebook_level1)
			return;
		switch (v.getId()) {
		
		//Get Alternet Questions
		case R.id.help_alter_level1:
				// Replaces the question on screen in place and keeps its number; the index in
				// Beans is not changed, so answering the alternative still moves on to the next
				// regular question.
				System.out.println("prevQues:" + questionsArray[ques_Position]);
				
				tv_questions.setText((ques_Position+1)+"."+"What does Anastasia drink when she first meets Christian at his office?" );
				
				tv_op1.setText("Coffee");
				// Adding the options marks this instance as showing the alternative question; the
				// fifty-fifty, cheat and option branches all test this list.
				lstAlternet.add("Coffee");
				
				tv_op2.setText("Tea");
				lstAlternet.add("Tea");
				
				tv_op3.setText("Water");
				lstAlternet.add("Water");
				
				tv_op4.setText("Soda");
				lstAlternet.add("Soda");
				
				// The alternative question replaces all four option texts, so any options hidden
				// by an earlier fifty-fifty are shown and usable again.
				if(fiftyValue==1)
				{
					// Rows hidden or disabled by a fifty-fifty earlier on this question are shown
					// and enabled again.
					op1.setVisibility(View.VISIBLE);
					op2.setVisibility(View.VISIBLE);
					op3.setVisibility(View.VISIBLE);
					op4.setVisibility(View.VISIBLE);
					op1.setEnabled(true);
					op2.setEnabled(true);
					op3.setEnabled(true);
					op4.setEnabled(true);
				}
				
				// The flag is set in Beans before the icons are refreshed, so the icon shows as
				// used at once and stays unusable until the flags are reset at level end.
				globalVariable.setAlterQuestionVal(1);
				alterQuestion.setEnabled(false);
				updateUIHelpOptions();	
				
				break;
				
		// There are two paths. With the alternative question on this instance, the rows around
		// Water are hidden; otherwise the ansKey entry for the current index decides which two
		// rows go.
		case R.id.help_fifty_level1:
			
			System.out.println("wht qposition:"+ansKey[ques_Position]);
			
			// alterValue alone is not enough, because it stays 1 on every later question once the
			// help has been used; the non-empty list confirms the alternative is on this fragment.
			if(alterValue!=0 && lstAlternet.size()!=0)
			{				
				if(alterValue==1 && lstAlternet.size()>0)
				{					
					String st1 = tv_op1.getText().toString();
					String st2 = tv_op2.getText().toString();
					String st3 = tv_op3.getText().toString();
					String st4 = tv_op4.getText().toString();
					
					if(st1 == "Water")
					{
						op2.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);							
					}
					else if(st2 == "Water")
					{
						op1.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);							
					}
					else if(st3 == "Water")
					{
						op2.setVisibility(View.INVISIBLE);
						op4.setVisibility(View.INVISIBLE);							
					}
					else if(st4 == "Water")
					{
						op1.setVisibility(View.INVISIBLE);
						op3.setVisibility(View.INVISIBLE);							
					}
					
					globalVariable.setFiftyHelpVal(1);
					use50Help.setEnabled(false);				
					updateUIHelpOptions();
				}				
			}
			else
			{
				// Each branch keeps the matching row plus one fixed other row, and both hides and
				// disables the remaining two. For question 1 Seattle is in row 2, so rows 1 and 4
				// go and rows 2 and 3 stay. If no branch matches, nothing is hidden, but the help
				// is still recorded as used.
				String st1 = tv_op1.getText().toString();
				String st2 = tv_op2.getText().toString();
				String st3 = tv_op3.getText().toString();
				String st4 = tv_op4.getText().toString();						
				
				if(st1 == ansKey[ques_Position])
				{
					System.out.println("One");
					op2.setEnabled(false);
					op4.setEnabled(false);
					op2.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);							
				}
				else if(st2 == ansKey[ques_Position])
				{
					System.out.println("Two");
					op1.setEnabled(false);
					op4.setEnabled(false);
					op1.setVisibility(View.INVISIBLE);
					op4.setVisibility(View.INVISIBLE);							
				}
				else if(st3 == ansKey[ques_Position])
				{
					System.out.println("Three");
					op4.setEnabled(false);
					op2.setEnabled(false);
					op4.setVisibility(View.INVISIBLE);
					op2.setVisibility(View.INVISIBLE);							
				}
				else if(st4 == ansKey[ques_Position])
				{
					System.out.println("Four");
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
			
		// Marks the correct badge and records its text as the answer, so go2NextQuestion scores
		// the question as correct; because ansValue is now set, the guard ignores further option
		// taps.
		case R.id.help_cheat_level1:
			
			// This uses the same list test as the other branches: the alternative question is
			// judged by Water, a regular one by the ansKey entry for the current index.
			if(alterValue==1 && lstAlternet.size()>0)
			{
				
				
					if(tv_op1.getText().toString() == "Water")
					{
						a_op.setBackgroundResource(R.drawable.a_correct);
						ansValue=tv_op1.getText().toString();
					}
					else if(tv_op2.getText().toString() == "Water")
					{
						b_op.setBackgroundResource(R.drawable.b_correct);
						ansValue=tv_op2.getText().toString();						
					}
					else if(tv_op3.getText().toString() == "Water")
					{
						c_op.setBackgroundResource(R.drawable.c_correct);
						ansValue=tv_op3.getText().toString();							
					}
					else if(tv_op4.getText().toString() == "Water")
					{
						d_op.setBackgroundResource(R.drawable.d_correct);
						ansValue=tv_op4.getText().toString();						
					}
				
			}
			else if(tv_op1.getText().toString() == ansKey[ques_Position])
			{
				a_op.setBackgroundResource(R.drawable.a_correct);
				ansValue=tv_op1.getText().toString();						
			}
			else if(tv_op2.getText().toString() == ansKey[ques_Position])
			{
				b_op.setBackgroundResource(R.drawable.b_correct);
				ansValue=tv_op2.getText().toString();						
			}
			else if(tv_op3.getText().toString() == ansKey[ques_Position])
			{
				c_op.setBackgroundResource(R.drawable.c_correct);
				ansValue=tv_op3.getText().toString();						
			}
			else if(tv_op4.getText().toString() == ansKey[ques_Position])
			{
				d_op.setBackgroundResource(R.drawable.d_correct);
				ansValue=tv_op4.getText().toString();						
			}			
			
			// The cheat flag is stored in Beans before updateUIHelpOptions runs so the icon
			// reflects it.
			cheatHelp.setEnabled(false);
			globalVariable.setUseCheat(1);
			go2NextQuestion();
			updateUIHelpOptions();			
				
			break;
			
		// Sharing needs a connection and the Facebook app; with both, the share dialog opens if
		// the SDK can present it, otherwise only the "Wait...." toast appears. Sharing never sets
		// ansValue, which is why the guard lets it through after an answer.
		case R.id.help_facebook_level1:
			
			if(checkNetwork() == true)
			{
				if(checkFbInstalled()==true)
				{
					Toast.makeText(getActivity().getApplicationContext(), "Wait....", Toast.LENGTH_SHORT).show();
					if (FacebookDialog.canPresentShareDialog(getActivity(), 
							FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
						FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
						.setName("Puzzle For Fifty Shades of Gray")
						.setLink("https://play.google.com/store/apps/details?id=shades.grey.quiz")
						.setDescription("Fifty Shades of Gray Quiz!!")
						.setPicture("http://apps.example/2014/fiftyshades/icon.png")
						.build();
						// Tracking the call lets uiHelper match the activity result that comes
						// back through onActivityResult to this dialog.
						uiHelper.trackPendingDialogCall(shareDialog.present());
					} 
				}
				else
				{
					Toast.makeText(getActivity().getApplicationContext(), "Facebook Not Installed.Download it From Play-Store", Toast.LENGTH_SHORT).show();

					// Without the app, a store intent for its package is sent instead; a device
					// with nothing to handle it only shows the toast.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id=com.facebook.katana"));
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// no app store on this device
					}
				}										

			}
			else
			{
				Toast.makeText(getActivity().getApplicationContext(), "You Have No Internet Connection.", Toast.LENGTH_SHORT).show();
			}
			
				
			break;
			
		// The tapped text is recorded first, which also makes the guard ignore later taps. If the
		// tapped row is the correct one, only its badge turns correct; otherwise its badge turns
		// wrong and the correct row's badge turns correct. go2NextQuestion then scores the answer.
		case R.id.ll_option1_level1:				
			
			ansValue=tv_op1.getText().toString();
			
			// As in the fifty-fifty branch, the list test tells the alternative question on this
			// instance apart from a regular question that follows an earlier use of the help.
			if(alterValue!=0 && lstAlternet.size()!=0)
			{
				
				if(alterValue==1 && lstAlternet.size()>0)
				{
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					
					if(tv_op1.getText().toString() == "Water")
					{
						a_op.setBackgroundResource(R.drawable.a_correct);											
					}
					else if(tv_op2.getText().toString() == "Water")
					{
						a_op.setBackgroundResource(R.drawable.a_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);						
					}
					else if(tv_op3.getText().toString() == "Water")
					{
						a_op.setBackgroundResource(R.drawable.a_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);						
					}
					else if(tv_op4.getText().toString() == "Water")
					{
						a_op.setBackgroundResource(R.drawable.a_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);						
					}							
					
				}
			}
			else
			{
			System.out.println("Alternet Button Active");
				if(tv_op1.getText().toString() == ansKey[ques_Position])
				{
					a_op.setBackgroundResource(R.drawable.a_correct);											
				}
				else if(tv_op2.getText().toString() == ansKey[ques_Position])
				{
					a_op.setBackgroundResource(R.drawable.a_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);						
				}
				else if(tv_op3.getText().toString() == ansKey[ques_Position])
				{
					a_op.setBackgroundResource(R.drawable.a_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);						
				}
				else if(tv_op4.getText().toString() == ansKey[ques_Position])
				{
					a_op.setBackgroundResource(R.drawable.a_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);						
				}					
			}
			go2NextQuestion();		
				
			break;
			
		// Same as option 1, with row 2's badge b as the chosen one.
		case R.id.ll_option2_level1:
			
			ansValue=tv_op2.getText().toString();
					
			if(alterValue!=0 && lstAlternet.size()!=0)
			{
				if(alterValue==1 && lstAlternet.size()>0)
				{
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					
					if(tv_op1.getText().toString() == "Water")
					{
						b_op.setBackgroundResource(R.drawable.b_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);											
					}
					else if(tv_op2.getText().toString() == "Water")
					{
						b_op.setBackgroundResource(R.drawable.b_correct);
					}
					else if(tv_op3.getText().toString() == "Water")
					{
						b_op.setBackgroundResource(R.drawable.b_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);						
					}
					else if(tv_op4.getText().toString() == "Water")
					{
						b_op.setBackgroundResource(R.drawable.b_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);						
					}
					
				}				
			}
			else
			{
				System.out.println("Alternet Button Active");
				if(tv_op1.getText().toString() == ansKey[ques_Position])
				{
					b_op.setBackgroundResource(R.drawable.b_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);											
				}
				else if(tv_op2.getText().toString() == ansKey[ques_Position])
				{
					b_op.setBackgroundResource(R.drawable.b_correct);
				}
				else if(tv_op3.getText().toString() == ansKey[ques_Position])
				{
					b_op.setBackgroundResource(R.drawable.b_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);						
				}
				else if(tv_op4.getText().toString() == ansKey[ques_Position])
				{
					b_op.setBackgroundResource(R.drawable.b_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);						
				}					
			}
			
			go2NextQuestion();	
			
			break;
			
		// Same as option 1, with row 3's badge c as the chosen one.
		case R.id.ll_option3_level1:
			
			ansValue=tv_op3.getText().toString();
				
			if(alterValue!=0 && lstAlternet.size()!=0)
			{
				if(alterValue==1 && lstAlternet.size()>0)
				{
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					
					if(tv_op1.getText().toString() == "Water")
					{
						c_op.setBackgroundResource(R.drawable.c_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);											
					}
					else if(tv_op2.getText().toString() == "Water")
					{
						c_op.setBackgroundResource(R.drawable.c_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					}
					else if(tv_op3.getText().toString() == "Water")
					{
						c_op.setBackgroundResource(R.drawable.c_correct);						
					}
					else if(tv_op4.getText().toString() == "Water")
					{
						c_op.setBackgroundResource(R.drawable.c_wrong);
						d_op.setBackgroundResource(R.drawable.d_correct);						
					}					
					
				}				
			}
			else
			{
				System.out.println("Alternet Button Active");
				if(tv_op1.getText().toString() == ansKey[ques_Position])
				{
					c_op.setBackgroundResource(R.drawable.c_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);											
				}
				else if(tv_op2.getText().toString() == ansKey[ques_Position])
				{
					c_op.setBackgroundResource(R.drawable.c_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				}
				else if(tv_op3.getText().toString() == ansKey[ques_Position])
				{
					c_op.setBackgroundResource(R.drawable.c_correct);						
				}
				else if(tv_op4.getText().toString() == ansKey[ques_Position])
				{
					c_op.setBackgroundResource(R.drawable.c_wrong);
					d_op.setBackgroundResource(R.drawable.d_correct);						
				}					
			}			
			go2NextQuestion();			
			
			break;
			
		// Same as option 1, with row 4's badge d as the chosen one.
		case R.id.ll_option4_level1:
			
			ansValue=tv_op4.getText().toString();
			
			if(alterValue!=0 && lstAlternet.size()!=0)
			{
				if(alterValue==1 && lstAlternet.size()>0)
				{
					System.out.println("Alternet Button In-Active");
					System.out.println("List Val: "+lstAlternet);
					
					if(tv_op1.getText().toString() == "Water")
					{
						d_op.setBackgroundResource(R.drawable.d_wrong);
						a_op.setBackgroundResource(R.drawable.a_correct);											
					}
					else if(tv_op2.getText().toString() == "Water")
					{
						d_op.setBackgroundResource(R.drawable.d_wrong);
						b_op.setBackgroundResource(R.drawable.b_correct);
					}
					else if(tv_op3.getText().toString() == "Water")
					{
						d_op.setBackgroundResource(R.drawable.d_wrong);
						c_op.setBackgroundResource(R.drawable.c_correct);						
					}
					else if(tv_op4.getText().toString() == "Water")
					{
						d_op.setBackgroundResource(R.drawable.d_correct);						
					}					
					
				}				
			}
			else
			{
				System.out.println("Alternet Button Active");
				if(tv_op1.getText().toString() == ansKey[ques_Position])
				{
					d_op.setBackgroundResource(R.drawable.d_wrong);
					a_op.setBackgroundResource(R.drawable.a_correct);											

				}
				else if(tv_op2.getText().toString() == ansKey[ques_Position])
				{
					d_op.setBackgroundResource(R.drawable.d_wrong);
					b_op.setBackgroundResource(R.drawable.b_correct);
				}
				else if(tv_op3.getText().toString() == ansKey[ques_Position])
				{
					d_op.setBackgroundResource(R.drawable.d_wrong);
					c_op.setBackgroundResource(R.drawable.c_correct);						
				}
				else if(tv_op4.getText().toString() == ansKey[ques_Position])
				{
					d_op.setBackgroundResource(R.drawable.d_correct);						
				}						
			}					
			go2NextQuestion();
			
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Scores ansValue for the current question without changing the screen; the scoring methods
	 * are what advance the index. An index at or past the ten questions does nothing, and ansValue
	 * still at its initial empty string only prompts the player.
	 */
	public void go2NextQuestion()
	{
		Beans globalVariable =(Beans)getActivity().getApplicationContext();
		int ques_Position=globalVariable.getQ_number();
		
		System.out.println("Answer Value: "+ansValue);
		
		if(optionArraysDouble.length > ques_Position)
		{
			if(ansValue == "")
			{
				Toast.makeText(getActivity().getApplicationContext(), "Please Choose an Answer", Toast.LENGTH_SHORT).show();
			}
			else if(ansValue == ansKey[ques_Position]
					// the alternative question's answer is "Water"
					|| (alterValue==1 && lstAlternet.size()>0 && "Water".equals(ansValue)))
			{
				scoreCorrectAnswer();
			}
			else
			{
				scoreWrongAnswer();
			}				
		}			
	}
	
	/**
	 * Adds 10 points and one correct answer, then advances the shared index. For example, 7 right
	 * and 3 wrong over the ten questions give 7 * 10 - 3 * 5 = 55.
	 */
	public void scoreCorrectAnswer()
	{
		Beans globalVariable =(Beans)getActivity().getApplicationContext();
		int score=globalVariable.getScore_value();
		int countCorrect =globalVariable.getCountCorrectAnswer();
		int countWrong =globalVariable.getCountWrongAnswer();
		
		countCorrect++;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged; only the correct count moves here.
		globalVariable.setCountWrongAnswer(countWrong);		
		
		score=score+10;
		globalVariable.setScore_value(score);
		System.out.println("Current Score: "+score);	
		
		// The index moves on before the next fragment is built, so that fragment's onCreateView
		// shows the following question.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);		
		
		// The index reaches 10 only after the last question is answered. The final score and
		// counts are read into locals before every shared value is reset to 0, so they still reach
		// LevelComplete while the next play starts fresh; countCorrect already includes this
		// answer.
		if(globalVariable.getQ_number() == optionArraysDouble.length)
		{			
			System.out.println("Completed Level");			
			int final_score=globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			
			/*Stop BG Audio Service */
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			// Stops the background music service and the host activity's timer; the cast requires
			// this fragment to be hosted by Level1.
			getActivity().stopService(objIntent);
			
			((Level1) getActivity()).cancelTimer();
			
			Intent it=new Intent(globalVariable,LevelComplete.class);
			// With CLEAR_TOP, if LevelComplete is already in the task, the activities above it are
			// closed rather than a second copy being stacked.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			
		}
		else
		{
			//Wait for 2 Seconds to back to Quiz		        
	        Thread background = new Thread() 
	        {
	            // The two-second sleep keeps the marked badges on screen. Then a new
	            // Level1Fragment replaces this one in the same container and reads the advanced
	            // index. commitAllowingStateLoss lets the commit go through even after the
	            // activity has saved its state, and any exception is dropped, so the thread simply
	            // ends.
	            public void run() {
				    try 
				    {  	sleep(2000);
				      
				    	FragmentManager manager = getFragmentManager();
		    			 
				    	FragmentTransaction transaction = manager.beginTransaction();        				      
		          
		    			Level1Fragment fragment = new Level1Fragment();        			 
		    			transaction.replace(R.id.fg_replace_level1, fragment,"Page-Replace");
		  			          
		    			transaction.commitAllowingStateLoss();
		    			
				    } 
				    catch (Exception e) 
				    {	}
	            }
	      };
	      background.start();
	    }	
	}
	
	/**
	 * Takes 5 points and counts one wrong answer. The score is not floored, so ten wrong answers
	 * in a row leave it at -50.
	 */
	public void scoreWrongAnswer()
	{
		Beans globalVariable =(Beans)getActivity().getApplicationContext();
		int score=globalVariable.getScore_value();
		int countCorrect =globalVariable.getCountCorrectAnswer();
		int countWrong =globalVariable.getCountWrongAnswer();
		
		countWrong++;
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		 
		// The correct count is written back unchanged while the wrong count and score change.
		score=score-5;
		globalVariable.setScore_value(score);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: "+score);	
		
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);		
		
		// Same end-of-level handling as for a correct answer.
		if(globalVariable.getQ_number() == optionArraysDouble.length)
		{			
			System.out.println("Completed Level");
			
			// Unlike the correct-answer path, this ending also shows a "Level Complete" toast
			// before LevelComplete opens.
			Toast.makeText(getActivity().getApplicationContext(),"Level Complete",Toast.LENGTH_SHORT).show();
			
			int final_score=globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			
			globalVariable.setAlterQuestionVal(0);
			globalVariable.setFiftyHelpVal(0);
			globalVariable.setUseCheat(0);
			
			/*Stop BG Audio Service */
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level1) getActivity()).cancelTimer();
			
			Intent it=new Intent(globalVariable,LevelComplete.class);		
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			
		}
		else
		{
			//Wait for 2 Seconds to back to Quiz		        
	        Thread background = new Thread() 
	        {
	            // Same delayed replacement as in scoreCorrectAnswer: wait two seconds, then swap
	            // in a fresh fragment for the advanced index.
	            public void run() {
				    try 
				    {  	sleep(2000);
				      
				    	FragmentManager manager = getFragmentManager();
		    			 
				    	FragmentTransaction transaction = manager.beginTransaction();        				      
		          
		    			Level1Fragment fragment = new Level1Fragment();        			 
		    			transaction.replace(R.id.fg_replace_level1, fragment,"Page-Replace");
		  			          
		    			transaction.commitAllowingStateLoss();
		    			
				    } 
				    catch (Exception e) 
				    {	}
	            }
	      };
	      background.start();
	    }
	}
	
	/**
	 * Re-reads all three help flags from Beans and applies the same enable-and-drawable rule as
	 * onCreateView. Callers store their flag in Beans first, so the icon they just used changes
	 * right away.
	 */
	public void updateUIHelpOptions()
	{
		/*Check Alternet Question Status */
		
		Beans globalVariable=(Beans)getActivity().getApplicationContext();        
        alterValue =globalVariable.getAlterQuestionVal();
	    fiftyValue =globalVariable.getFiftyHelpVal();
	    useCheat=globalVariable.getUseCheat();
        
        if(alterValue>0)
        {
        	alterQuestion.setEnabled(false);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_active);
        }
        else
        {
        	alterQuestion.setEnabled(true);
			alterQuestion.setBackgroundResource(R.drawable.help_alternative_deactive);
        }
        
        /*Check Fifty-Fifty Question Status */
        if(fiftyValue>0)
        {
        	use50Help.setEnabled(false);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_active);
        }
        else
        {
        	use50Help.setEnabled(true);
			use50Help.setBackgroundResource(R.drawable.help_fifty_fifty_deactive);
        }
        
        /*Check Cheat Status */
        if(useCheat>0)
        {
        	cheatHelp.setEnabled(false);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_active);
        }
        else
        {
        	cheatHelp.setEnabled(true);
			cheatHelp.setBackgroundResource(R.drawable.help_cheat_deactive);
        }
        
	}
	
	/**
	 * Returns true when any network that ConnectivityManager lists as WIFI or MOBILE is connected;
	 * other types are ignored, and an empty list gives false.
	 */
	private boolean checkNetwork()
	{
		boolean wifiAvailable = false;
		boolean mobileAvailable = false;
		ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
		for (NetworkInfo netInfo : networkInfo)
		{
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					wifiAvailable = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					mobileAvailable = true;
		}
		return wifiAvailable||mobileAvailable;
	}
	
	/**
	 * UiLifecycleHelper calls this on Facebook session changes; the handler below only logs opened
	 * and closed states and ignores the exception.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};
	
	private void onSessionStateChange(Session session,
			SessionState state, Exception exception) {
		if (state.isOpened()) {
			System.out.println("Logged in...");
		} else if (state.isClosed()) {
			System.out.println("Logged out...");
		}
	}
	
	/**
	 * The result must be forwarded to uiHelper so the share dialog started in onClick can report
	 * its outcome; both callbacks only log it.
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
	 * Long toast shown on the host activity.
	 */
	private void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException when the Facebook app's package is not on the
	 * device, and that exception turns into false.
	 */
	public Boolean checkFbInstalled() {
		Boolean isInstalled = false;
		PackageManager pm = getActivity().getPackageManager();
		try {
			pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// uiHelper must exist before onActivityResult, onResume, onPause, onStop, onSaveInstanceState
		// and onDestroy run, since they all forward to it.
		uiHelper = new UiLifecycleHelper(getActivity(), callback);
		uiHelper.onCreate(savedInstanceState);
		// Prints a Base64 SHA digest of each certificate this app is signed with; a failed lookup
		// or a missing algorithm skips the printing and leaves the fragment unaffected.
		try {
			PackageInfo info = getActivity().getPackageManager().getPackageInfo("shades.grey.quiz", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				System.out.println("KeyHash : "+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	}
	
	/**
	 * uiHelper is shut down before the fragment's own teardown, while the other hooks forward to
	 * it after calling super.
	 */
	@Override
	public void onDestroy() {
		uiHelper.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onResume() 
	{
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
