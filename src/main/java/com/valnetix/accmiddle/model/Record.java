/*
 * A plain data holder for one chapter row and its reading state in three groups. Each group keeps
 * its own scale, scroll position and percent, so progress saved in one group leaves the others
 * unchanged. In MainPointsTest, saving in group 1 fills the qh fields.
 */
package com.valnetix.accmiddle.model;

/**
 * One chapter row, with the scale, scroll position and percent read that each of the three
 * main-point groups (jc, qh, dg) keeps for it.
 */
public class Record {
	int id;
	/**
	 * Public, so it can be read directly as well as through getTitle.
	 */
	public String title;
	String chapterId;
	int bookId;
	/**
	 * The chapter's begin and end values can be set here but have no getters.
	 */
	int chapterBegin;
	int chapterEnd;
	int questionCount;
	/**
	 * Numbers are kept as strings; in MainPointsTest, scale 1 is stored as "100", a scroll of 100
	 * px as "100" and 25 percent as "25".
	 */
	String jcScale;
	String jcScrollY;
	String jcPercent;
	String qhScale;
	String qhScrollY;
	String qhPercent;
	String dgScale;
	String dgScrollY;
	String dgPercent;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setChapterBegin(int chapterBegin) {
		this.chapterBegin = chapterBegin;
	}

	public void setChapterEnd(int chapterEnd) {
		this.chapterEnd = chapterEnd;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public String getJcScale() {
		return jcScale;
	}

	public void setJcScale(String jcScale) {
		this.jcScale = jcScale;
	}

	public String getJcScrollY() {
		return jcScrollY;
	}

	public void setJcScrollY(String jcScrollY) {
		this.jcScrollY = jcScrollY;
	}

	public String getJcPercent() {
		return jcPercent;
	}

	public void setJcPercent(String jcPercent) {
		this.jcPercent = jcPercent;
	}

	public String getQhScale() {
		return qhScale;
	}

	public void setQhScale(String qhScale) {
		this.qhScale = qhScale;
	}

	public String getQhScrollY() {
		return qhScrollY;
	}

	public void setQhScrollY(String qhScrollY) {
		this.qhScrollY = qhScrollY;
	}

	public String getQhPercent() {
		return qhPercent;
	}

	public void setQhPercent(String qhPercent) {
		this.qhPercent = qhPercent;
	}

	public String getDgScale() {
		return dgScale;
	}

	public void setDgScale(String dgScale) {
		this.dgScale = dgScale;
	}

	public String getDgScrollY() {
		return dgScrollY;
	}

	public void setDgScrollY(String dgScrollY) {
		this.dgScrollY = dgScrollY;
	}

	public String getDgPercent() {
		return dgPercent;
	}

	public void setDgPercent(String dgPercent) {
		this.dgPercent = dgPercent;
	}
}
