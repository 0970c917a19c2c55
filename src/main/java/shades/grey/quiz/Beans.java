/*
 * Holds the quiz's running state for the whole process as an Application subclass, so every screen
 * reaches the same fields by casting getApplicationContext(). The level screens reset all seven
 * values to zero on the back button and when time runs out. Setters store values as given, with no
 * range checks.
 */
package shades.grey.quiz;

import android.app.Application;

public class Beans extends Application{
	/**
	 * Every field starts at zero, the same value the level screens restore on reset.
	 */
	private int q_number=0;
	private int score_value=0;
	private int countWrongAnswer=0;
	private int countCorrectAnswer=0;
	private int alterQuestionVal=0;
	private int fiftyHelpVal=0;
	private int useCheat=0;
	public int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}
	public void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}
	public int getCountWrongAnswer() {
		return countWrongAnswer;
	}
	public void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}
	
	public int getScore_value() {
		return score_value;
	}
	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}
	public int getQ_number() {
		return q_number;
	}
	public void setQ_number(int q_number) {
		this.q_number = q_number;
	}
	public int getAlterQuestionVal() {
		return alterQuestionVal;
	}
	public void setAlterQuestionVal(int alterQuestionVal) {
		this.alterQuestionVal = alterQuestionVal;
	}
	public int getFiftyHelpVal() {
		return fiftyHelpVal;
	}
	public void setFiftyHelpVal(int fiftyHelpVal) {
		this.fiftyHelpVal = fiftyHelpVal;
	}
	public int getUseCheat() {
		return useCheat;
	}
	public void setUseCheat(int useCheat) {
		this.useCheat = useCheat;
	}
}
