package com.valnetix.accmiddle.model;

/**
 * One question. position is its id, title the question text, content the right answer, link the
 * parse, date the note, count the type (1 single choice, 2 true or false), width the chapter id,
 * flag the book id and imageUrl the answer the user chose.
 */
public class Item {
	int position;
	String title;
	String content;
	String link;
	String date;
	int count;
	int width;
	int flag;
	String imageUrl;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
