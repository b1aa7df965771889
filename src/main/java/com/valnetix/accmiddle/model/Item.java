/*
 * A plain data holder for one question, filled through its setters and read through its getters;
 * it has no logic of its own.
 */
package com.valnetix.accmiddle.model;

/**
 * One question: its text, right answer, parse and note as in the book's question table, its type
 * (1 single choice, 2 true or false), and the answer the user chose.
 */
public class Item {
	int id;
	String content;
	String answer;
	String parse;
	String note;
	int type;
	int chapterId;
	int bookId;
	/**
	 * Stays null until setUserAnswer is called, so a null here marks a question that has not been
	 * answered.
	 */
	String userAnswer;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getParse() {
		return parse;
	}

	public void setParse(String parse) {
		this.parse = parse;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}
}
