/*
 * A plain data holder for one mode's saved place, set and read only through its accessors.
 */
package com.valnetix.accmiddle.model;

/**
 * A remembered position of one mode: the question index, the label (a chapter id), the title and
 * the answers given so far.
 */
public class Profile {
	int mode;
	/**
	 * A position within that mode's question list.
	 */
	int currentQuestionIndex;
	String questionLabel;
	String title;
	/**
	 * The answers given so far, kept together as one string.
	 */
	String answer;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getCurrentQuestionIndex() {
		return currentQuestionIndex;
	}

	public void setCurrentQuestionIndex(int currentQuestionIndex) {
		this.currentQuestionIndex = currentQuestionIndex;
	}

	public String getQuestionLabel() {
		return questionLabel;
	}

	public void setQuestionLabel(String questionLabel) {
		this.questionLabel = questionLabel;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
